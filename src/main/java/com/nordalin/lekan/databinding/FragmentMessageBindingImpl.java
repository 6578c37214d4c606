/*
 * Binds the message screen to a view model and a click handler. The view model's data LiveData is
 * observed through slot 0, so a new value sets a dirty bit and schedules a rebind, just as setVm
 * and setClick do. executeBindings reads the like, attention and comment counts, caps each label
 * at 99, and hides a badge whose count is not positive. It also attaches one shared click listener
 * to the back icon and the three tab rows. The dirty flags are read and reset under a lock on this
 * object, so a change that arrives during a rebind is kept for the next pass.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordalin.lekan.R;

public class FragmentMessageBindingImpl extends FragmentMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 14 are the id-mapped views; slots 1 to 7 are views tagged for binding, and
        // slot 0 is the root LinearLayoutCompat.
        sViewsWithIds.put(R.id.refresh, 8);
        sViewsWithIds.put(R.id.cl_message_replace, 9);
        sViewsWithIds.put(R.id.iv1, 10);
        sViewsWithIds.put(R.id.iv2, 11);
        sViewsWithIds.put(R.id.iv3, 12);
        sViewsWithIds.put(R.id.rv_message_notice, 13);
        sViewsWithIds.put(R.id.rv_message_attention, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @Nullable
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    public FragmentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root, seven tagged views and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the vm.data LiveData, registered as
        // local field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.backIv.setTag(null);
        this.commentLl.setTag(null);
        this.fansLl.setTag(null);
        this.giveLikeLl.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommentRed1.setTag(null);
        this.tvCommentRed2.setTag(null);
        this.tvCommentRed3.setTag(null);
        setRootTag(root);
        // Setting every bit ensures the first pass computes badges and listeners even before a
        // view model or handler is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the "rebind all" bit; it falls inside both the 0xb mask for badges
                // and the 0xc mask for listeners.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the view model and id 1 the click handler; any other id returns false.
        if (5 == variableId) {
            setVm((com.nordalin.lekan.view.message.MessageModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.nordalin.lekan.comon.interfaces.OnBindingOnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.nordalin.lekan.view.message.MessageModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the view model changed; it is part of mask 0xb, so the badges are
            // recomputed and the LiveData registration is moved to the new model's data.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setClick(@Nullable com.nordalin.lekan.comon.interfaces.OnBindingOnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 marks the click handler changed; it is part of mask 0xc only, so a handler
            // change does not recompute the badges.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the vm.data LiveData registered in executeBindings; other ids are not
        // observed and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmData((androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.MessageBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmData(androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.MessageBean> VmData, int fieldId) {
        // Only field id 0, the value of the LiveData itself, counts as a change; returning true
        // tells the base class to schedule a rebind.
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
        java.lang.String vmDataAttentionAmountInt99StringValueOfInt99StringValueOfVmDataAttentionAmount = null;
        int vmDataCommentAmountInt0ViewVISIBLEViewGONE = 0;
        boolean vmDataCommentAmountInt99 = false;
        java.lang.String vmDataCommentAmountStringValueOfVmDataCommentAmount = null;
        int vmDataLikeAmount = 0;
        android.view.View.OnClickListener clickOnClickAndroidViewViewOnClickListener = null;
        int vmDataAttentionAmount = 0;
        boolean vmDataLikeAmountInt99 = false;
        java.lang.String vmDataAttentionAmountStringValueOfVmDataAttentionAmount = null;
        int vmDataLikeAmountInt0ViewVISIBLEViewGONE = 0;
        java.lang.String vmDataLikeAmountInt99StringValueOfInt99StringValueOfVmDataLikeAmount = null;
        java.lang.String vmDataCommentAmountInt99StringValueOfInt99StringValueOfVmDataCommentAmount = null;
        java.lang.String vmDataLikeAmountStringValueOfVmDataLikeAmount = null;
        com.nordalin.lekan.view.message.MessageModel vm = mVm;
        com.nordalin.lekan.bean.MessageBean vmDataGetValue = null;
        int vmDataCommentAmount = 0;
        androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.MessageBean> vmData = null;
        boolean vmDataAttentionAmountInt99 = false;
        int vmDataAttentionAmountInt0ViewVISIBLEViewGONE = 0;
        boolean vmDataLikeAmountInt0 = false;
        boolean vmDataCommentAmountInt0 = false;
        boolean vmDataAttentionAmountInt0 = false;
        com.nordalin.lekan.comon.interfaces.OnBindingOnClick click = mClick;

        // Mask 0xb means the data value, the view model or the full invalidate changed, the cases
        // in which the counts must be read again.
        if ((dirtyFlags & 0xbL) != 0) {


                if (vm != null) {
                    // read vm.data
                    vmData = vm.getData();
                }
                // Registration follows whichever LiveData the current model returns; passing null
                // when there is no model or no data drops the previous observer.
                updateLiveDataRegistration(0, vmData);


                if (vmData != null) {
                    // read vm.data.value
                    vmDataGetValue = vmData.getValue();
                }


                // With no model, data or value, all three counts stay 0, so every badge ends up
                // hidden.
                if (vmDataGetValue != null) {
                    // read vm.data.value.likeAmount
                    vmDataLikeAmount = vmDataGetValue.getLikeAmount();
                    // read vm.data.value.commentAmount
                    vmDataCommentAmount = vmDataGetValue.getCommentAmount();
                    // read vm.data.value.attentionAmount
                    vmDataAttentionAmount = vmDataGetValue.getAttentionAmount();
                }


                // read vm.data.value.likeAmount > 99
                vmDataLikeAmountInt99 = (vmDataLikeAmount) > (99);
                // read vm.data.value.likeAmount > 0
                vmDataLikeAmountInt0 = (vmDataLikeAmount) > (0);
                // read vm.data.value.commentAmount > 99
                vmDataCommentAmountInt99 = (vmDataCommentAmount) > (99);
                // read vm.data.value.commentAmount > 0
                vmDataCommentAmountInt0 = (vmDataCommentAmount) > (0);
                // read vm.data.value.attentionAmount > 99
                vmDataAttentionAmountInt99 = (vmDataAttentionAmount) > (99);
                // read vm.data.value.attentionAmount > 0
                vmDataAttentionAmountInt0 = (vmDataAttentionAmount) > (0);
            // These bits exist only in the local copy of the flags; they record which branch each
            // count took, so later blocks compute String.valueOf only when the uncapped text is
            // used.
            if((dirtyFlags & 0xbL) != 0) {
                if(vmDataLikeAmountInt99) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmDataLikeAmountInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmDataCommentAmountInt99) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmDataCommentAmountInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmDataAttentionAmountInt99) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmDataAttentionAmountInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read vm.data.value.likeAmount > 0 ? View.VISIBLE : View.GONE
                vmDataLikeAmountInt0ViewVISIBLEViewGONE = ((vmDataLikeAmountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.data.value.commentAmount > 0 ? View.VISIBLE : View.GONE
                vmDataCommentAmountInt0ViewVISIBLEViewGONE = ((vmDataCommentAmountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.data.value.attentionAmount > 0 ? View.VISIBLE : View.GONE
                vmDataAttentionAmountInt0ViewVISIBLEViewGONE = ((vmDataAttentionAmountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc means the handler or the full invalidate changed; a null handler leaves the
        // listener null and clears the listeners set below.
        if ((dirtyFlags & 0xcL) != 0) {
                if (click != null) {
                    // read click::onClick
                    clickOnClickAndroidViewViewOnClickListener = (((mClickOnClickAndroidViewViewOnClickListener == null) ? (mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnClickAndroidViewViewOnClickListener).setValue(click));
                }
        }


        // Bit 0x4000 is set only when the comment count is 99 or less, so the count is turned into
        // text only when it is shown as is.
        if ((dirtyFlags & 0x4000L) != 0) {


                // read vm.data.value.commentAmount
                vmDataCommentAmountStringValueOfVmDataCommentAmount = java.lang.String.valueOf(vmDataCommentAmount);
        }
        if ((dirtyFlags & 0x1000L) != 0) {


                // read vm.data.value.likeAmount
                vmDataLikeAmountStringValueOfVmDataLikeAmount = java.lang.String.valueOf(vmDataLikeAmount);
        }
        if ((dirtyFlags & 0x40L) != 0) {


                // read vm.data.value.attentionAmount
                vmDataAttentionAmountStringValueOfVmDataAttentionAmount = java.lang.String.valueOf(vmDataAttentionAmount);
        }

        // Counts above 99 show "99": a like count of 150 gives "99", 42 gives "42", and 0 gives
        // "0" but its badge is hidden.
        if ((dirtyFlags & 0xbL) != 0) {


            // read vm.data.value.attentionAmount > 99 ? String.valueOf(99) : String.valueOf(vm.data.value.attentionAmount)
            vmDataAttentionAmountInt99StringValueOfInt99StringValueOfVmDataAttentionAmount = ((vmDataAttentionAmountInt99) ? (java.lang.String.valueOf(99)) : (vmDataAttentionAmountStringValueOfVmDataAttentionAmount));
            // read vm.data.value.likeAmount > 99 ? String.valueOf(99) : String.valueOf(vm.data.value.likeAmount)
            vmDataLikeAmountInt99StringValueOfInt99StringValueOfVmDataLikeAmount = ((vmDataLikeAmountInt99) ? (java.lang.String.valueOf(99)) : (vmDataLikeAmountStringValueOfVmDataLikeAmount));
            // read vm.data.value.commentAmount > 99 ? String.valueOf(99) : String.valueOf(vm.data.value.commentAmount)
            vmDataCommentAmountInt99StringValueOfInt99StringValueOfVmDataCommentAmount = ((vmDataCommentAmountInt99) ? (java.lang.String.valueOf(99)) : (vmDataCommentAmountStringValueOfVmDataCommentAmount));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // One listener serves the back icon and the three rows, so the handler tells them
            // apart by the View it receives.
            this.backIv.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.commentLl.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.fansLl.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.giveLikeLl.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Badge 1 shows likes, badge 2 attention and badge 3 comments, each with its own
            // visibility from the same count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentRed1, vmDataLikeAmountInt99StringValueOfInt99StringValueOfVmDataLikeAmount);
            this.tvCommentRed1.setVisibility(vmDataLikeAmountInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentRed2, vmDataAttentionAmountInt99StringValueOfInt99StringValueOfVmDataAttentionAmount);
            this.tvCommentRed2.setVisibility(vmDataAttentionAmountInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentRed3, vmDataCommentAmountInt99StringValueOfInt99StringValueOfVmDataCommentAmount);
            this.tvCommentRed3.setVisibility(vmDataCommentAmountInt0ViewVISIBLEViewGONE);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.nordalin.lekan.comon.interfaces.OnBindingOnClick value;
        public OnClickListenerImpl setValue(com.nordalin.lekan.comon.interfaces.OnBindingOnClick value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear the views' listeners with
            // the same assignment.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the handler set most recently; the same listener object is reused across
            // rebinds, so it always forwards to the current handler.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.data
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
