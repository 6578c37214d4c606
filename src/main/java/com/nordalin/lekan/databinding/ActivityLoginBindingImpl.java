/*
 * Binds the login screen's views to a LoginModel and a click handler, and keeps the phone and code
 * fields in two-way sync with the model's LiveData. Setters and observer callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. Bits 0x1 to 0x8 track the four observed model fields,
 * 0x10 the model itself, 0x20 the click handler and 0x40 a full refresh. Text typed into the two
 * EditTexts flows back through the inverse listeners into vm.mobile and vm.verify, which in turn
 * mark bits and rebind.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordalin.lekan.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 7 to 13 of the bindings array, for views that have an id but no
        // bound expression. Slots 0 to 6 hold the views tagged for binding, so there are 14 slots
        // in all, the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_title, 7);
        sViewsWithIds.put(R.id.vi_line, 8);
        sViewsWithIds.put(R.id.vi_line1, 9);
        sViewsWithIds.put(R.id.guideline_vertical, 10);
        sViewsWithIds.put(R.id.guideline_vertical1, 11);
        sViewsWithIds.put(R.id.guideline_horizontal, 12);
        sViewsWithIds.put(R.id.guideline_horizontal1, 13);
    }
    /**
     * Created on first use in executeBindings and reused on later rebinds; one instance serves all
     * four clickable views.
     */
    private OnClickListenerImpl clickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etLoginPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.mobile
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLoginPhone);
            // Reads mVm at the moment of the edit, so after setVm the text goes into the new
            // model. With no model or no mobile LiveData, the edit is dropped.
            com.nordalin.lekan.view.login.LoginModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmMobile = vm.getMobile();
                if (vmMobile != null) {
                    // setValue notifies the registered observer, which marks bit 0x8 and rebinds.
                    // The adapter's setText then finds the same text and leaves the EditText
                    // alone, so the round trip stops after one pass.
                    vmMobile.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etLoginVerificationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.verify
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLoginVerification);
            // Follows the same path as the phone listener but targets vm.verify, whose change
            // marks bit 0x4.
            com.nordalin.lekan.view.login.LoginModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmVerify = vm.getVerify();
                if (vmVerify != null) {
                    vmVerify.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Starts at -1, so hasPendingBindings is true until the constructor's invalidateAll narrows
     * the flags to 0x40. It is read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's views and fills a 14-slot array, placing each view by its
        // binding tag or by the sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields and matches cases 0 to 3 in onFieldChange.
        // Each cast must match the slot that view received in mapBindings.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Clears the tags the layout used to mark these views for mapBindings.
        this.clLogin.setTag(null);
        this.etLoginPhone.setTag(null);
        this.etLoginVerification.setTag(null);
        this.ivSelector.setTag(null);
        this.tvLogin.setTag(null);
        this.tvLoginSendVerification.setTag(null);
        this.tvUserAgreement.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so the next pass refreshes every
                // view and re-attaches the watchers.
                mDirtyFlags = 0x40L;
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
        // Variable id 5 goes to setVm and id 1 to setClick. Any other id returns false, telling
        // the caller this layout has no such variable. A value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (5 == variableId) {
            setVm((com.nordalin.lekan.view.login.LoginModel) variable);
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
    public void setVm(@Nullable com.nordalin.lekan.view.login.LoginModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 makes all four model-backed groups re-read, because a new model brings
            // different LiveData objects to observe.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.nordalin.lekan.comon.interfaces.OnBindingOnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x20 only rebuilds and reassigns the click listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings: 0 is verifyNum, 1 verifyEnable, 2 verify and 3 mobile. The return value
        // tells the base class whether to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVerifyNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmVerifyEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmVerify((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVerifyNum(androidx.lifecycle.MutableLiveData<java.lang.String> VmVerifyNum, int fieldId) {
        // Only fieldId 0 sets this field's bit; any other id leaves the flags untouched and
        // returns false. The three handlers below follow the same rule for their own bits.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmVerifyEnable(androidx.databinding.ObservableBoolean VmVerifyEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmVerify(androidx.lifecycle.MutableLiveData<java.lang.String> VmVerify, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmMobile(androidx.lifecycle.MutableLiveData<java.lang.String> VmMobile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being set marks fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVerifyNum = null;
        androidx.databinding.ObservableBoolean vmVerifyEnable = null;
        java.lang.String vmVerifyNumGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVerify = null;
        com.nordalin.lekan.view.login.LoginModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMobile = null;
        java.lang.String vmVerifyGet = null;
        java.lang.String vmMobileGet = null;
        com.nordalin.lekan.comon.interfaces.OnBindingOnClick click = mClick;
        boolean vmVerifyEnableGet = false;
        android.view.View.OnClickListener clickOnClickAndroidViewViewOnClickListener = null;

        // 0x5f covers the four field bits plus 0x10 and 0x40. Example: a new mobile value sets
        // only 0x8. Then 0x51, 0x52 and 0x54 each AND to 0 while 0x58 gives 0x8, so only vm.mobile
        // is read and only etLoginPhone is updated.
        if ((dirtyFlags & 0x5fL) != 0) {


                if ((dirtyFlags & 0x51L) != 0) {

                        if (vm != null) {
                            // read vm.verifyNum
                            vmVerifyNum = vm.getVerifyNum();
                        }
                        // Registering again on each pass moves the observer to the current model's
                        // LiveData. With a null model the slot is registered with null, and the
                        // text later bound is null.
                        updateLiveDataRegistration(0, vmVerifyNum);

                        if (vmVerifyNum != null) {
                            // read vm.verifyNum.value
                            vmVerifyNumGet = vmVerifyNum.getValue();
                        }
                }
                if ((dirtyFlags & 0x52L) != 0) {

                        if (vm != null) {
                            // read vm.verifyEnable
                            vmVerifyEnable = vm.getVerifyEnable();
                        }
                        // ObservableBoolean uses updateRegistration rather than the LiveData
                        // variant. A missing model or field leaves vmVerifyEnableGet false, which
                        // disables the send-code view.
                        updateRegistration(1, vmVerifyEnable);

                        if (vmVerifyEnable != null) {
                            // read vm.verifyEnable.get()
                            vmVerifyEnableGet = vmVerifyEnable.get();
                        }
                }
                if ((dirtyFlags & 0x54L) != 0) {

                        if (vm != null) {
                            // read vm.verify
                            vmVerify = vm.getVerify();
                        }
                        updateLiveDataRegistration(2, vmVerify);

                        if (vmVerify != null) {
                            // read vm.verify.value
                            vmVerifyGet = vmVerify.getValue();
                        }
                }
                if ((dirtyFlags & 0x58L) != 0) {

                        if (vm != null) {
                            // read vm.mobile
                            vmMobile = vm.getMobile();
                        }
                        updateLiveDataRegistration(3, vmMobile);

                        if (vmMobile != null) {
                            // read vm.mobile.value
                            vmMobileGet = vmMobile.getValue();
                        }
                }
        }
        // Runs when the click handler changed or on a full refresh.
        if ((dirtyFlags & 0x60L) != 0) {

                // With a null click this branch is skipped, so the four views below receive a null
                // listener and lose any earlier one.
                if (click != null) {
                    // read click::clickOnClick
                    clickOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setValue(click));
                }
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginPhone, vmMobileGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The inverse listeners are attached only on a full refresh. Because they read mVm on
            // every edit, a model swap needs no re-attachment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginVerification, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginVerificationandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginVerification, vmVerifyGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.ivSelector.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.tvLogin.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.tvLoginSendVerification.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.tvUserAgreement.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Driven by bit 0x2, or by 0x10 or 0x40 through the 0x52 mask.
            this.tvLoginSendVerification.setEnabled(vmVerifyEnableGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The send-code TextView shows vm.verifyNum as its own text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginSendVerification, vmVerifyNumGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler to which every bound view forwards its clicks.
         */
        private com.nordalin.lekan.comon.interfaces.OnBindingOnClick value;
        public OnClickListenerImpl setValue(com.nordalin.lekan.comon.interfaces.OnBindingOnClick value) {
            this.value = value;
            // Returning null for a null handler means the views never get this instance without a
            // value. executeBindings also calls setValue only with a non-null click, so onClick
            // always has a value to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so the single handler can tell the four views
            // apart.
            this.value.onClick(arg0); 
        }
    }

}
