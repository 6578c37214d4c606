package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordalin.lekan.BR;
import com.nordalin.lekan.R;

/**
 * Binds activity_web to a WebModel (vm): the web view gets app:webSetting="@{vm}", and the loading
 * bar follows vm.progress and vm.progressVisibility (shown only while a page is below 100%).
 * Dirty bits: 0x1 vm.progressVisibility, 0x2 vm.progress, 0x4 vm, 0x8 full rebind.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The back button has no expression; WebActivity sets its listener by id.
        sViewsWithIds.put(R.id.back_iv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 vm.progressVisibility, 1 vm.progress.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (com.nordalin.lekan.view.web.view.LollipopFixedWebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.web.setTag(null);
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
            setVm((com.nordalin.lekan.view.web.WebModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordalin.lekan.view.web.WebModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmProgressVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProgressVisibility(androidx.databinding.ObservableBoolean VmProgressVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgress(androidx.databinding.ObservableInt VmProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        androidx.databinding.ObservableBoolean vmProgressVisibility = null;
        androidx.databinding.ObservableInt vmProgress = null;
        boolean vmProgressVisibilityGet = false;
        int vmProgressGet = 0;
        int vmProgressVisibilityAndVmProgressInt100ViewVISIBLEViewGONE = 0;
        com.nordalin.lekan.view.web.WebModel vm = mVm;

        // Every bit touches the loading bar: 0x1 and 0x2 are its two observables, 0x4 and 0x8 a new
        // vm or a full rebind.
        if ((dirtyFlags & 0xfL) != 0) {

                if (vm != null) {
                    // read vm.progressVisibility
                    vmProgressVisibility = vm.getProgressVisibility();
                    // read vm.progress
                    vmProgress = vm.getProgress();
                }
                updateRegistration(0, vmProgressVisibility);
                updateRegistration(1, vmProgress);

                if (vmProgressVisibility != null) {
                    // read vm.progressVisibility.get()
                    vmProgressVisibilityGet = vmProgressVisibility.get();
                }
                if (vmProgress != null) {
                    // read vm.progress.get()
                    vmProgressGet = vmProgress.get();
                }

                // read vm.progressVisibility.get() && vm.progress.get() < 100 ? View.VISIBLE : View.GONE
                vmProgressVisibilityAndVmProgressInt100ViewVISIBLEViewGONE = ((vmProgressVisibilityGet && vmProgressGet < 100) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.mboundView1.setProgress(vmProgressGet);
            this.mboundView1.setVisibility(vmProgressVisibilityAndVmProgressInt100ViewVISIBLEViewGONE);
        }
        // Mask 0xc is vm (0x4) or a full rebind (0x8): the web view is configured once per vm.
        if ((dirtyFlags & 0xcL) != 0) {

            com.nordalin.lekan.view.web.ktx.WebSetting.webSetting(this.web, vm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.progressVisibility
        flag 1 (0x2L): vm.progress
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
