package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordalin.lekan.R;

/**
 * Binds dialog_detail_comment. The title shows vm.commentCountStr ("N条评论") and the input bar
 * sends its clicks to click. Dirty bits: 0x1 vm.commentCountStr, 0x2 vm, 0x4 click, 0x8 full rebind.
 */
public class DialogDetailCommentBindingImpl extends DialogDetailCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list has no expression, so it takes slot 3 by id.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    public DialogDetailCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogDetailCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0: the vm.commentCountStr LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.commentTotalTv.setTag(null);
        this.inputTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (5 == variableId) {
            setVm((com.nordalin.lekan.view.message.comment.CommentDetailModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.nordalin.lekan.comon.interfaces.OnBindingOnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordalin.lekan.view.message.comment.CommentDetailModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.nordalin.lekan.comon.interfaces.OnBindingOnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCommentCountStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCommentCountStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmCommentCountStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCommentCountStr = null;
        java.lang.String vmCommentCountStrGetValue = null;
        android.view.View.OnClickListener clickOnClickAndroidViewViewOnClickListener = null;
        com.nordalin.lekan.view.message.comment.CommentDetailModel vm = mVm;
        com.nordalin.lekan.comon.interfaces.OnBindingOnClick click = mClick;

        // Mask 0xb covers vm.commentCountStr (0x1), vm (0x2) and a full rebind (0x8).
        if ((dirtyFlags & 0xbL) != 0) {

                if (vm != null) {
                    // read vm.commentCountStr
                    vmCommentCountStr = vm.getCommentCountStr();
                }
                // The dialog sets no lifecycle owner, so this only records the LiveData; the
                // dialog's own observer keeps the title current.
                updateLiveDataRegistration(0, vmCommentCountStr);

                if (vmCommentCountStr != null) {
                    // read vm.commentCountStr.value
                    vmCommentCountStrGetValue = vmCommentCountStr.getValue();
                }
        }
        // Mask 0xc is click (0x4) or a full rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
                if (click != null) {
                    // read click::onClick
                    clickOnClickAndroidViewViewOnClickListener = (((mClickOnClickAndroidViewViewOnClickListener == null) ? (mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnClickAndroidViewViewOnClickListener).setValue(click));
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTotalTv, vmCommentCountStrGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.inputTv.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards view clicks to the bound OnBindingOnClick, which tells the views apart by id.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.nordalin.lekan.comon.interfaces.OnBindingOnClick value;
        public OnClickListenerImpl setValue(com.nordalin.lekan.comon.interfaces.OnBindingOnClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.commentCountStr
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
