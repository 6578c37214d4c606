/*
 * Binds a VideoBean's frame image and avatar to one row of the item_follow layout. The constructor
 * maps three views, clears their tags and invalidates, which queues a first pass. setData stores
 * the bean, sets bit 0x1 and requests a rebind. executeBindings then takes and clears the flags
 * under the lock and passes both URLs to image-loading adapters. mDirtyFlags is shared by the
 * setters and executeBindings and guarded by this.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFollowBindingImpl extends ItemFollowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView2;

    public ItemFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root RelativeLayout, slot 1 the frame image and slot 2 the circular
        // avatar. No includes or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives no views, so all three are private fields here. A local field
        // count of 0 means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with the invalidate bit. Either bit makes
                // executeBindings reload both images.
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
            // Only variable id 2, the data variable, is accepted. Any other id returns false and
            // leaves the binding unchanged.
            if (2 == variableId) {
                setData((com.nordalin.lekan.bean.VideoBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.nordalin.lekan.bean.VideoBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property-change notice goes out before the rebind is scheduled, and the views change
        // only when executeBindings runs.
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
            // Taking and clearing the flags in one locked step means a setData that arrives during
            // binding queues another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataVideoFrame = null;
        java.lang.String dataAvatar = null;
        com.nordalin.lekan.bean.VideoBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the bean is null, both URLs stay null and are still handed to the adapters.
                if (data != null) {
                    // read data.video_frame
                    dataVideoFrame = data.getVideo_frame();
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // No bit exists per field, so both images reload whenever the bean or the invalidate
            // bit changes. The 2 is passed to roundImg as given.
            com.nordalin.lekan.comon.ktx.GlideBindingAdapterKtx.roundImg(this.mboundView1, dataVideoFrame, 2);
            com.nordalin.lekan.comon.ktx.GlideBindingAdapterKtx.circleImg(this.mboundView2, dataAvatar);
        }
    }
    // dirty flag
    private    long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
