/*
 * Binds a footer row: the FootNode's content text, an expand/collapse arrow chosen from isExpand,
 * and a single tap on the whole row that goes to click.footClick. Dirty bit 0x1 marks a new
 * handler, 0x2 new data and 0x4 a full invalidate. Setters OR in their bit and request a rebind,
 * and executeBindings clears the bits and applies them. The row listener is attached only on the
 * full-invalidate pass and reads the current handler and data at tap time.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordalin.lekan.R;

public class ItemCommentFootBindingImpl extends ItemCommentFootBinding implements com.nordalin.lekan.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is found through binding tags, so no id-only lookup map is needed.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback12;

    public ItemCommentFootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root LinearLayout, 1 the content text, 2 the arrow image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCommentFootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.nordalin.lekan.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 remains after this. Both the 0x6 and 0x4 masks include it, so text,
                // arrow and listener are all applied.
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
        // Unlike the first-node row, here id 1 is click and id 2 is data, matching this class's
        // bit order.
        if (1 == variableId) {
            setClick((com.nordalin.lekan.view.home.comment.OnCommentClick) variable);
        }
        else if (2 == variableId) {
            setData((com.nordalin.lekan.view.home.comment.node.FootNode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.nordalin.lekan.view.home.comment.OnCommentClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 (click) is outside the 0x6 mask, so a new handler changes no views and is
            // simply read on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.nordalin.lekan.view.home.comment.node.FootNode Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Snapshot and reset under the lock, so a setter racing with binding sets its bit for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataContent = null;
        com.nordalin.lekan.view.home.comment.OnCommentClick click = mClick;
        boolean dataIsExpand = false;
        com.nordalin.lekan.view.home.comment.node.FootNode data = mData;
        android.graphics.drawable.Drawable dataIsExpandDrawable = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // Null data leaves the content null and isExpand false, which selects
                // comment_down.
                if (data != null) {
                    // read data.content
                    dataContent = data.content;
                    // read data.isExpand
                    dataIsExpand = data.isExpand;
                }
            if((dirtyFlags & 0x6L) != 0) {
                // Example: isExpand true shows comment_up, and false shows comment_down.
                if(dataIsExpand) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read data.isExpand ? @drawable/comment_up : @drawable/comment_down
                dataIsExpandDrawable = getDrawableFromResource(this.mboundView2, ((dataIsExpand) ? (R.drawable.comment_up) : (R.drawable.comment_down)));
        }
        // The listener is tied to the full-invalidate bit only; setting new data or a new handler
        // does not re-attach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataContent);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, dataIsExpandDrawable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.nordalin.lekan.view.home.comment.OnCommentClick click = mClick;
        // data
        com.nordalin.lekan.view.home.comment.node.FootNode data = mData;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // A single row-wide listener feeds this method, so sourceId is not checked. A missing
        // handler makes the tap do nothing, and null data is passed through as it is.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.footClick(callbackArg_0, data);
        }
    }
}
