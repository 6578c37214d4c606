package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordalin.lekan.R;

/**
 * Binds dialog_invitation_code. The card shows @string/leKanNum + the stored user's invite_code;
 * the save and refresh buttons send their clicks to click. The QR bitmap and the nickname are set
 * by InvitationCodeDialog itself. Dirty bits: 0x1 click, 0x2 vm, 0x4 full rebind.
 */
public class DialogInvitationCodeBindingImpl extends DialogInvitationCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 are the views without expressions, after the root and the tagged views 1
        // to 3.
        sViewsWithIds.put(R.id.ll_invitation, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
        sViewsWithIds.put(R.id.qr_code_tv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    public DialogInvitationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogInvitationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.llSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshIv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setClick((com.nordalin.lekan.comon.interfaces.OnBindingOnClick) variable);
        }
        else if (5 == variableId) {
            setVm((com.nordalin.lekan.view.user.dialog.InvitationCodeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.nordalin.lekan.comon.interfaces.OnBindingOnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.nordalin.lekan.view.user.dialog.InvitationCodeModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // vm.userBean is a plain property read once per vm, so nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordalin.lekan.bean.UserBean vmUserBean = null;
        java.lang.String vmUserBeanInviteCode = null;
        java.lang.String mboundView1AndroidStringLeKanNumVmUserBeanInviteCode = null;
        android.view.View.OnClickListener clickOnClickAndroidViewViewOnClickListener = null;
        com.nordalin.lekan.view.user.dialog.InvitationCodeModel vm = mVm;
        com.nordalin.lekan.comon.interfaces.OnBindingOnClick click = mClick;

        // Mask 0x6 is vm (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                if (vm != null) {
                    // read vm.userBean
                    vmUserBean = vm.getUserBean();
                }
                // With no stored user the line shows the prefix alone.
                if (vmUserBean != null) {
                    // read vm.userBean.invite_code
                    vmUserBeanInviteCode = vmUserBean.getInvite_code();
                }

                // read @string/leKanNum + vm.userBean.invite_code
                mboundView1AndroidStringLeKanNumVmUserBeanInviteCode = (mboundView1.getResources().getString(R.string.leKanNum)) + (vmUserBeanInviteCode == null ? "" : vmUserBeanInviteCode);
        }
        // Mask 0x5 is click (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                if (click != null) {
                    // read click::onClick
                    clickOnClickAndroidViewViewOnClickListener = (((mClickOnClickAndroidViewViewOnClickListener == null) ? (mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnClickAndroidViewViewOnClickListener).setValue(click));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.llSave.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.refreshIv.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringLeKanNumVmUserBeanInviteCode);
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
        flag 0 (0x1L): click
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
