/*
 * Binds the home-screen layout to one click handler. The static table and the constructor resolve
 * the layout's views into slots that the parent binding class exposes as fields. Setting the
 * handler through setClick or setVariable marks a dirty bit and asks for a rebind. executeBindings
 * then wraps the handler in a reusable listener and attaches it to the two image views. The dirty
 * flags are shared between caller threads and the rebind pass, so every read and write of them
 * happens under a lock on this object.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordalin.lekan.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each untagged view id to its slot in the bindings array; slots 1 and 2 are the two
        // image views found through their binding tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp, 3);
        sViewsWithIds.put(R.id.tab_rl, 4);
        sViewsWithIds.put(R.id.tab, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root (0), the two tagged image views (1, 2) and the three id-mapped
        // views (3 to 5); mapBindings fills the array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: this layout observes no LiveData or observable fields,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.androidkun.xtablayout.XTabLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.nordalin.lekan.comon.weight.MyViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags once the views are mapped keeps these views from being matched as
        // binding targets again.
        this.mboundView0.setTag(null);
        this.scanIv.setTag(null);
        this.searchIv.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind attaches listeners even if no click handler
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "rebind all" bit; assigning it replaces any pending bits, and the
                // 0x3 mask in executeBindings still matches it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the click handler; any other id is refused with false so the caller can
        // report an unknown variable.
        if (1 == variableId) {
            setClick((com.nordalin.lekan.comon.interfaces.OnBindingOnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.nordalin.lekan.comon.interfaces.OnBindingOnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // OR-ing bit 0x1 keeps any bits already pending, so a full invalidate queued before
            // this call is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Copying and zeroing the flags under the lock lets new changes that arrive during
            // this pass queue a fresh rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickOnClickAndroidViewViewOnClickListener = null;
        com.nordalin.lekan.comon.interfaces.OnBindingOnClick click = mClick;

        if ((dirtyFlags & 0x3L) != 0) {





                // The listener object is created once and reused with each new handler; if the
                // handler is null the local listener stays null and both views lose their click
                // listener.
                if (click != null) {
                    // read click::onClick
                    clickOnClickAndroidViewViewOnClickListener = (((mClickOnClickAndroidViewViewOnClickListener == null) ? (mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnClickAndroidViewViewOnClickListener).setValue(click));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both image views share one listener, so the handler must tell them apart by the View
            // passed to onClick.
            this.scanIv.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.searchIv.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
        }
    }
    // forwards view clicks to the bound OnBindingOnClick
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.nordalin.lekan.comon.interfaces.OnBindingOnClick value;
        public OnClickListenerImpl setValue(com.nordalin.lekan.comon.interfaces.OnBindingOnClick value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // No null check here: value is only set non-null in practice because a null handler
            // never gets this listener attached.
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
