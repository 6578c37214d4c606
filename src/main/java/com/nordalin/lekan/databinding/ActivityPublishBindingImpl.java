/*
 * Binds the publish screen to a PublishModel and a click handler. The bean held in model.data
 * drives the introduction text, whether the video preview block is shown and the thumbnail, and
 * edits to the introduction are written back into that bean. Setters and the LiveData observer OR
 * bits into mDirtyFlags and request a rebind: 0x1 for data changed, 0x2 for model replaced, 0x4
 * for click replaced and 0x8 for a full refresh. executeBindings consumes the bits and updates
 * only the affected views, and five views share one click listener built from the handler.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordalin.lekan.R;

public class ActivityPublishBindingImpl extends ActivityPublishBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these two views are found by id, in slots 8 and 9. Slots 0 to 7 hold the tagged
        // bound views, giving 10 slots in all.
        sViewsWithIds.put(R.id.ll_publish_replace, 8);
        sViewsWithIds.put(R.id.tv_edit_number, 9);
    }
    /**
     * The root LinearLayout from slot 0; the base class does not expose it, and it is kept here
     * only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private OnClickListenerImpl clickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etIntroductionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to model.data.value.specialty
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIntroduction);
            // Follows the current model, its data LiveData and that LiveData's current bean. If
            // any of them is null, the edit is discarded.
            com.nordalin.lekan.view.publish.PublishModel model = mModel;
            if (model != null) {
                androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.AddUserVideoBean> modelData = model.getData();
                if (modelData != null) {
                    com.nordalin.lekan.bean.AddUserVideoBean modelDataGet = modelData.getValue();
                    if (modelDataGet != null) {
                        // Changes the bean in place instead of setting a new value on the
                        // LiveData.
                        modelDataGet.setSpecialty(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * Starts at -1, which keeps hasPendingBindings true until the constructor's invalidateAll sets
     * the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: the model.data LiveData, registered as slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.delIv.setTag(null);
        this.etIntroduction.setTag(null);
        this.ivPublishBack.setTag(null);
        this.lookVideoRl.setTag(null);
        // Taken from the bindings array here because the root is not a field of the base class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectVideoLl.setTag(null);
        this.tvPublish.setTag(null);
        this.videoThump.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls within both the 0xb and 0xC masks and alone attaches the text watcher,
                // so this refreshes everything.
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
        // Variable id 4 goes to setModel and id 1 to setClick; any other id returns false.
        if (4 == variableId) {
            setModel((com.nordalin.lekan.view.publish.PublishModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.nordalin.lekan.comon.interfaces.OnBindingOnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.nordalin.lekan.view.publish.PublishModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 makes executeBindings read model.data again, moving the observer to the new
            // model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.nordalin.lekan.comon.interfaces.OnBindingOnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelData((androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.AddUserVideoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelData(androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.AddUserVideoBean> ModelData, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other field ids are ignored and return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so bits set while views update trigger another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.AddUserVideoBean> modelData = null;
        com.nordalin.lekan.bean.AddUserVideoBean modelDataGet = null;
        java.lang.String modelDataGetVideoFilePath = null;
        com.nordalin.lekan.view.publish.PublishModel model = mModel;
        int modelDataGetVideoRlVisibilityVISIBLEVISIBLEGONE = 0;
        com.nordalin.lekan.comon.interfaces.OnBindingOnClick click = mClick;
        boolean modelDataGetVideoRlVisibility = false;
        android.view.View.OnClickListener clickOnClick = null;
        java.lang.String modelDataGetSpecialty = null;


        // 0xb covers data change, model swap and full refresh. The three bean-derived views always
        // update together because they all come from the same bean.
        if ((dirtyFlags & 0xbL) != 0) {


                if (model != null) {
                    // read model.data
                    modelData = model.getData();
                }
                // With a null model, null is registered and the slot stops observing any earlier
                // LiveData.
                updateLiveDataRegistration(0, modelData);


                if (modelData != null) {
                    // read model.data.value
                    modelDataGet = modelData.getValue();
                }


                // When the bean is null, the path and text stay null and the visibility flag stays
                // false, so the preview block is hidden.
                if (modelDataGet != null) {
                    // read model.data.value.videoFilePath
                    modelDataGetVideoFilePath = modelDataGet.getVideoFilePath();
                    // read model.data.value.videoRlVisibility
                    modelDataGetVideoRlVisibility = modelDataGet.getVideoRlVisibility();
                    // read model.data.value.specialty
                    modelDataGetSpecialty = modelDataGet.getSpecialty();
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if (modelDataGetVideoRlVisibility) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.data.value.videoRlVisibility ? View.VISIBLE : View.GONE
                modelDataGetVideoRlVisibilityVISIBLEVISIBLEGONE = ((modelDataGetVideoRlVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xC covers a replaced click handler or a full refresh.
        if ((dirtyFlags & 0xCL) != 0) {

                // A null handler skips this, so the five views below receive a null listener.
                if (click != null) {
                    // read click::clickOnClick
                    clickOnClick = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setValue(click));
                }
        }
        if ((dirtyFlags & 0xCL) != 0) {

            this.delIv.setOnClickListener(clickOnClick);
            this.ivPublishBack.setOnClickListener(clickOnClick);
            this.lookVideoRl.setOnClickListener(clickOnClick);
            this.selectVideoLl.setOnClickListener(clickOnClick);
            this.tvPublish.setOnClickListener(clickOnClick);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIntroduction, modelDataGetSpecialty);
            // Example: videoRlVisibility true gives View.VISIBLE; false, or no bean at all, gives
            // View.GONE, which also frees the block's space in the layout.
            this.lookVideoRl.setVisibility(modelDataGetVideoRlVisibilityVISIBLEVISIBLEGONE);
            // Hands the bean's video file path to the glideFile adapter; the path is null when
            // there is no bean.
            com.nordalin.lekan.comon.ktx.GlideBindingAdapterKtx.glideFile(this.videoThump, modelDataGetVideoFilePath);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full refresh. The listener reads mModel on every edit, so a model
            // swap needs no re-attachment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIntroduction, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIntroductionandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.nordalin.lekan.comon.interfaces.OnBindingOnClick value;
        public OnClickListenerImpl setValue(com.nordalin.lekan.comon.interfaces.OnBindingOnClick value) {
            this.value = value;
            // Returning null for a null handler means the views never receive a listener without a
            // value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, so one handler can serve all five views.
            this.value.onClick(arg0); 
        }
    }

}
