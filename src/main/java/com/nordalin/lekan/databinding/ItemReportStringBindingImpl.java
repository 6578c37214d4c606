/*
 * Binds a SelectReportBean to one report row. setData (or setVariable) stores the bean and sets
 * dirty bit 0x1, while invalidateAll sets bit 0x2, and each then asks for a rebind.
 * executeBindings later takes a copy of the bits under the object lock, clears them, and copies
 * the bean's str into tvReport when either bit is set. The lock guards only mDirtyFlags, so a
 * setter and a rebind pass can interleave without losing a mark.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordalin.lekan.R;

public class ItemReportStringBindingImpl extends ItemReportStringBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_selector has no binding expression, so it is found by id and placed in slot 2 of the
        // bindings array, which the superclass exposes.
        sViewsWithIds.put(R.id.iv_selector, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvReport;

    public ItemReportStringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 holds the RelativeLayout root and 1 the TextView, both
        // found through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemReportStringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvReport = (android.widget.TextView) bindings[1];
        this.tvReport.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing also replaces the all-ones start value, so after
                // construction only 0x2 is pending.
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
        // Only id 2, the same id that setData passes to notifyPropertyChanged, is accepted; any
        // other id returns false and the object is ignored.
        if (2 == variableId) {
            setData((com.nordalin.lekan.bean.SelectReportBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.nordalin.lekan.bean.SelectReportBean Data) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.nordalin.lekan.bean.SelectReportBean data = mData;
        java.lang.String dataStr = null;

        // The mask 0x3 covers both triggers. For example, setData(bean) leaves the flags at 0x1,
        // and 0x1 & 0x3 is nonzero, so getStr() is read and written. With a null bean dataStr
        // stays null, so the old text is cleared rather than kept.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.str
                    dataStr = data.getStr();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReport, dataStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
