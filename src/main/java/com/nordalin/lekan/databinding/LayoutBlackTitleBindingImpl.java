/*
 * Wires the bound click handler to the back icon of the black title bar. Only ivTitleBack has an
 * expression; the two text views are found by id alone. setClick stores the handler, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then installs a single reused forwarding
 * listener, or a null listener when the handler is null.
 */
package com.nordalin.lekan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick;

public class LayoutBlackTitleBindingImpl extends LayoutBlackTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_content, 2);
        sViewsWithIds.put(R.id.tv_title_right, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    private OnClickListenerImpl mClickListener;

    public LayoutBlackTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, the back icon at 1, and the two id-only text views at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutBlackTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.ivTitleBack.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first bind so the back icon's listener is set from the start, null if no
        // handler was given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the next executeBindings rewrites the
                // listener.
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
        // 1 is the id of the "click" variable
        if (1 == variableId) {
            // A value that is not an OnBindingOnClick throws ClassCastException.
            setClick((OnBindingOnClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable OnBindingOnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // OR preserves a pending invalidate-all bit.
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
            // The flags are taken and cleared under the lock so a setClick made during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickOnClickListener = null;
        OnBindingOnClick click = mClick;

        if ((dirtyFlags & 0x3L) != 0) {



                // When click is null, clickOnClickListener stays null, and the back icon is given
                // a null listener.
                if (click != null) {
                    // reuse one listener instance that forwards to the current click handler
                    clickOnClickListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(click));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on every full or click change, so replacing the handler always replaces what
            // the icon forwards to.
            this.ivTitleBack.setOnClickListener(clickOnClickListener);
        }
    }
    /**
     * Forwarding listener kept in mClickListener and reused across binds; only its target handler
     * changes.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private OnBindingOnClick value;
        public OnClickListenerImpl setValue(OnBindingOnClick value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The value is non-null whenever this listener is installed, because setValue only
            // returns this for a non-null handler.
            this.value.onClick(arg0); 
        }
    }
    /**
     * All bits start set, so the binding reports pending work until invalidateAll narrows the
     * value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
