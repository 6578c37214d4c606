/*
 * Renders a CommentListBean into a list row: round avatar, nickname, discussion text, content, a
 * time text from add_time and a media preview in iv. There are no click listeners. Dirty bit 0x1
 * marks new data and 0x2 a full invalidate. setData requests a rebind, and executeBindings reads
 * the bean through its getters and pushes every value when either bit is set.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCommentListBindingImpl extends ItemCommentListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemCommentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root RelativeLayout, 1 avatar, 2 nickname, 3 discuss, 4 content, 5 time
        // text, 6 iv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.civCommentAvatar.setTag(null);
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCommentContent.setTag(null);
        this.tvCommentDiscuss.setTag(null);
        this.tvCommentNickname.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes every view even before any data is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 2 is the only variable this row accepts. Any other id returns false, and a non-bean
        // value fails the cast.
        if (2 == variableId) {
            setData((com.nordalin.lekan.bean.CommentListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.nordalin.lekan.bean.CommentListBean Data) {
        this.mData = Data;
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
            // Taking and zeroing the bits under the lock keeps a setData that arrives during
            // binding from being lost.
            mDirtyFlags = 0;
        }
        int dataAddTime = 0;
        java.lang.String dataContent = null;
        java.lang.String dataMediaUrl = null;
        com.nordalin.lekan.bean.CommentListBean data = mData;
        java.lang.String dataAvatar = null;
        java.lang.String dataNickName = null;
        java.lang.String dataDiscuss = null;

        // Either bit triggers the same full read, since every view here depends only on the bean.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data, add_time stays 0 and every string stays null; those values are
                // still passed to the adapters below.
                if (data != null) {
                    // read data.add_time
                    dataAddTime = data.getAdd_time();
                    // read data.content
                    dataContent = data.getContent();
                    // read data.media_url
                    dataMediaUrl = data.getMedia_url();
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.nick_name
                    dataNickName = data.getNick_name();
                    // read data.discuss
                    dataDiscuss = data.getDiscuss();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.nordalin.lekan.comon.ktx.GlideBindingAdapterKtx.circleImg(this.civCommentAvatar, dataAvatar);
            com.nordalin.lekan.comon.ktx.GlideBindingAdapterKtx.glideVideo(this.iv, dataMediaUrl);
            // add_time is passed as a raw int. yearInit decides how it is formatted into the time
            // text.
            com.nordalin.lekan.comon.ktx.TextKtx.yearInit(this.mboundView5, dataAddTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentContent, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentDiscuss, dataDiscuss);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentNickname, dataNickName);
        }
    }
}
