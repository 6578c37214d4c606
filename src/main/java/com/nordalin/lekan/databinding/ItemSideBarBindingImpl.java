/*
 * Binds a SideBarBean to a side-bar row, writing its name into the left TextView and its right
 * value into the right one. setData sets bit 0x1 and invalidateAll sets bit 0x2, and each is
 * followed by a rebind request. executeBindings takes the bits out under the lock and updates both
 * texts when either bit is set. The image view carries no expression and is only exposed.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordalin.lekan.R;

public class ItemSideBarBindingImpl extends ItemSideBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_item_side_bar is found by id and placed in slot 3. Slots 0 to 2 hold the root
        // RelativeLayout and the left and right texts, found by their tags.
        sViewsWithIds.put(R.id.iv_item_side_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rlItemSideBar;
    @NonNull
    private final android.widget.TextView tvItemSideBarLeft;

    public ItemSideBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSideBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched; onFieldChange always
        // returns false to match.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rlItemSideBar = (android.widget.RelativeLayout) bindings[0];
        this.rlItemSideBar.setTag(null);
        this.tvItemSideBarLeft = (android.widget.TextView) bindings[1];
        this.tvItemSideBarLeft.setTag(null);
        // The superclass constructor has already assigned the right TextView, so only its tag is
        // cleared here.
        this.tvItemSideBarRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops the all-ones start value, leaving only 0x2 pending after
                // construction.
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
        // Id 2 matches the id setData reports; any other id returns false without touching mData.
        if (2 == variableId) {
            setData((com.nordalin.lekan.bean.SideBarBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.nordalin.lekan.bean.SideBarBean Data) {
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
        java.lang.String dataName = null;
        com.nordalin.lekan.bean.SideBarBean data = mData;
        java.lang.String dataRight = null;

        // For example, with name "A" and right null, both texts are written, and the right label
        // goes blank instead of keeping its earlier text. With a null bean, both labels are
        // cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.right
                    dataRight = data.getRight();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSideBarLeft, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSideBarRight, dataRight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
