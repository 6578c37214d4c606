/*
 * Binds an AttentionBean onto a row: avatar goes to headIv through circleImg, and nick_name goes
 * into the text view in slot 2. setData and invalidateAll set dirty bits 0x1 and 0x2 under a lock
 * and schedule executeBindings. executeBindings clears the bits and writes both views whenever
 * either bit was set.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;

public class ItemMyAttentionBindingImpl extends ItemMyAttentionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tv_item_attention is found by its id and stored in slot 3; executeBindings never writes
        // to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_attention, 3);
    }
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMyAttentionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 is headIv, 2 is the nickname text and 3 is
        // tvItemAttention.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMyAttentionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // tvItemAttention is left alone here, since it was found by id.
        this.clItemAttention.setTag(null);
        this.headIv.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending bits, since it already rebinds both views.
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
        // Only id 2, the id passed to notifyPropertyChanged in setData, is accepted; other ids
        // return false.
        if (2 == variableId) {
            setData((com.nordalin.lekan.bean.AttentionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.nordalin.lekan.bean.AttentionBean Data) {
        this.mData = Data;
        synchronized(this) {
            // ORed so that a pending full invalidation survives the new bean.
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
            // Reading and clearing together under the lock keeps a concurrent setData from being
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAvatar = null;
        java.lang.String dataNickName = null;
        com.nordalin.lekan.bean.AttentionBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, both avatar and nick name stay null and are still passed to
                // the views.
                if (data != null) {
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.nick_name
                    dataNickName = data.getNick_name();
                }
        }
        // Example: setData alone gives 0x1, and 0x1 & 0x3 = 1, so avatar and nick name are both
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            com.nordalin.lekan.comon.ktx.GlideBindingAdapterKtx.circleImg(this.headIv, dataAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
