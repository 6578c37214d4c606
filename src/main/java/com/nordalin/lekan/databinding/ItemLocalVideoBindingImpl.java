/*
 * Binds one LocalVideoBean onto a row: the constructor picks up five views, setData stores the
 * bean and sets dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings later copies the
 * file path, title, size and time into the views. The dirty field is read and written only under a
 * lock on the binding. View writes wait for the scheduled rebind, so a view read right after
 * setData may still show old values.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLocalVideoBindingImpl extends ItemLocalVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemLocalVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLocalVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed up as iv. Slot 0 is the root, and slots 2 to 4 hold the title, size and
        // time text views in that order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x2 alone makes every view rebind.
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
        // Id 2 is the id setData reports through notifyPropertyChanged. Any other id returns false
        // and leaves the binding unchanged, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setData((com.nordalin.lekan.bean.LocalVideoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.nordalin.lekan.bean.LocalVideoBean Data) {
        this.mData = Data;
        synchronized(this) {
            // ORed so that a pending 0x2 is kept; setting the same bean again still rebinds.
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
            // Snapshot and reset happen together under the lock, so a setData that arrives during
            // this pass sets a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFilePath = null;
        java.lang.String dataSize = null;
        java.lang.String dataTitle = null;
        java.lang.String dataTime = null;
        com.nordalin.lekan.bean.LocalVideoBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all four values null, and they are still passed on below.
                if (data != null) {
                    // read data.filePath
                    dataFilePath = data.getFilePath();
                    // read data.size
                    dataSize = data.getSize();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.time
                    dataTime = data.getTime();
                }
        }
        // Either bit rebinds all four views: after invalidateAll the flags are 0x2, and 0x2 & 0x3
        // = 2.
        if ((dirtyFlags & 0x3L) != 0) {

            com.nordalin.lekan.comon.ktx.GlideBindingAdapterKtx.glideFile(this.iv, dataFilePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
