/*
 * Wires the three views of the more sheet to one shared click handler. mapBindings collects the
 * root and the three tagged views into four slots. The constructor passes them to the parent and
 * clears their tags, and invalidateAll then sets the full-rebind bit so the first executeBindings
 * attaches the listeners. setClick sets bit 0x1 and requests a rebind. executeBindings reads and
 * clears mDirtyFlags under the object's lock, and if either bit is set it installs one
 * OnClickListenerImpl on all three views; that listener object is kept in a field and reused, and
 * only its target changes.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds dialog_more. Report, download and cancel all send their clicks to click; MoreModel (vm)
 * has nothing to show, so it is only stored. Dirty bits: 0x1 click, 0x2 full rebind.
 */
public class DialogMoreBindingImpl extends DialogMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    public DialogMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 iv_report, 2 iv_download, 3 tv_cancel, all found by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find these views, leaving each view's tag free for
        // other uses.
        this.ivDownload.setTag(null);
        this.ivReport.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit 0x2. Because executeBindings tests mask 0x3, this alone
     * re-installs the listeners.
     */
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

    /**
     * Id 1 maps to click and 5 to vm. Any other id returns false, so callers can tell the variable
     * does not belong to this layout; a wrong object type for a known id throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.nordalin.lekan.comon.interfaces.OnBindingOnClick) variable);
        }
        else if (5 == variableId) {
            setVm((com.nordalin.lekan.view.home.dialog.MoreModel) variable);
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
    public void setVm(@Nullable com.nordalin.lekan.view.home.dialog.MoreModel Vm) {
        // No expression reads vm, so nothing is marked dirty.
        this.mVm = Vm;
    }

    /**
     * No observable field is registered (local field count 0), so no change notification can mark
     * anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter running during binding sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickOnClickAndroidViewViewOnClickListener = null;
        com.nordalin.lekan.comon.interfaces.OnBindingOnClick click = mClick;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null click leaves the listener null, which clears it on all three views.
                if (click != null) {
                    // read click::onClick
                    clickOnClickAndroidViewViewOnClickListener = (((mClickOnClickAndroidViewViewOnClickListener == null) ? (mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnClickAndroidViewViewOnClickListener).setValue(click));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivDownload.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.ivReport.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.tvCancel.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards view clicks to the bound OnBindingOnClick, which tells the views apart by id.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.nordalin.lekan.comon.interfaces.OnBindingOnClick value;
        /**
         * Returns null for a null target, so the caller passes null to setOnClickListener rather
         * than a forwarder whose onClick would dereference null.
         */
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
        flag 1 (0x2L): null
    flag mapping end*/
}
