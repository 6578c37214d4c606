/*
 * Binds a GiveLikeBean to one like-notification row. The constructor maps six views, clears their
 * tags and invalidates, which queues a first pass. setData stores the bean, sets bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, reads five bean
 * fields and writes them into five views. mDirtyFlags is the state that setData, invalidateAll,
 * hasPendingBindings and executeBindings share, and it is guarded by this.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemGiveLikeBindingImpl extends ItemGiveLikeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;

    public ItemGiveLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 6 slots: slot 0 is the root, slots 1 to 4 are the public base-class
        // views and slot 5 is the media image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGiveLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed by position, in base-constructor order: 1 becomes civLoveAvatar, 3
        // tvFansLove, 4 tvFansMessage and 2 tvFansNickname. Reordering either side silently swaps
        // views.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.civLoveAvatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvFansLove.setTag(null);
        this.tvFansMessage.setTag(null);
        this.tvFansNickname.setTag(null);
        setRootTag(root);
        // This queues the first pass; with no bean yet, the views receive null strings and an
        // add_time of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits; either bit triggers a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 2, the data variable, is handled; a value that is not a GiveLikeBean fails
            // the cast.
            if (2 == variableId) {
                setData((com.nordalin.lekan.bean.GiveLikeBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.nordalin.lekan.bean.GiveLikeBean Data) {
        this.mData = Data;
        // Only the flag update is locked; the field write before it is not.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared atomically, so any change made during binding sets
            // a new bit and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataAvatar = null;
        java.lang.String dataContent = null;
        java.lang.String dataMediaUrl = null;
        com.nordalin.lekan.bean.GiveLikeBean data = mData;
        java.lang.String dataNickName = null;
        int dataAddTime = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the bean is null, the four strings stay null and add_time stays 0.
                if (data != null) {
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.content
                    dataContent = data.getContent();
                    // read data.add_time
                    dataAddTime = data.getAdd_time();
                    // read data.nick_name
                    dataNickName = data.getNick_name();
                    // read data.media_url
                    dataMediaUrl = data.getMedia_url();
                }
        }
        // The field-to-view mapping crosses names: content goes to tvFansLove, add_time goes
        // through yearInit into tvFansMessage, and media_url goes to glideVideo on the slot-5
        // image.
        if ((dirtyFlags & 0x3L) != 0) {

            com.nordalin.lekan.comon.ktx.GlideBindingAdapterKtx.circleImg(this.civLoveAvatar, dataAvatar);
            com.nordalin.lekan.comon.ktx.GlideBindingAdapterKtx.glideVideo(this.mboundView5, dataMediaUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansLove, dataContent);
            com.nordalin.lekan.comon.ktx.TextKtx.yearInit(this.tvFansMessage, dataAddTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansNickname, dataNickName);
        }
    }
    // dirty flag
    private    long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
