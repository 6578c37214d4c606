/*
 * Binds the user-introduction layout to a UserIntroduceModel and an OnBindingOnClick handler. The
 * introduction of the UserBean in the model's data LiveData fills an EditText, and typing in it
 * writes the text back into that bean. Clicks on the save view go to the handler. Setters and
 * LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings reads and clears
 * the bits, updates the affected views, and then runs the included title bar binding.
 */
package com.nordalin.lekan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.nordalin.lekan.R;

public class ActivityUserIntroduceBindingImpl extends ActivityUserIntroduceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots; the title bar included under root slot 0 is bound at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_black_title"},
            new int[] {3},
            new int[] {com.nordalin.lekan.R.layout.layout_black_title});
        // ll_publish_replace and tv_edit_number have no binding expressions and are found by id
        // into slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_publish_replace, 4);
        sViewsWithIds.put(R.id.tv_edit_number, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.nordalin.lekan.databinding.LayoutBlackTitleBinding mboundView01;
    // listeners
    private OnClickListenerImpl mClickOnClickListenerImpl;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etIntroductionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // On each text change in etIntroduction, the text is copied into introduction of the
        // current UserBean. If model, data or value is null, the edit is dropped. No setValue call
        // is made on the LiveData here.
        @Override
        public void onChange() {
            // Inverse of model.data.value.introduction
            //         is model.data.value.introduction = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIntroduction);
            // localize variables for thread safety
            // model.data
            androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.UserBean> modelData = null;
            // model.data.value
            com.nordalin.lekan.bean.UserBean modelDataValue = null;
            // model
            com.nordalin.lekan.view.user_details.UserIntroduceModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.data != null
            boolean modelDataJavaLangObjectNull = false;
            // model.data.value != null
            boolean modelDataValueJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelData = model.getData();

                modelDataJavaLangObjectNull = (modelData) != (null);
                if (modelDataJavaLangObjectNull) {


                    modelDataValue = modelData.getValue();

                    modelDataValueJavaLangObjectNull = (modelDataValue) != (null);
                    if (modelDataValueJavaLangObjectNull) {
                        modelDataValue.setIntroduction(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    public ActivityUserIntroduceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the six slots from the inflated root, using the include and id tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUserIntroduceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: model.data. Slot 1 is cast to the introduction EditText and
        // slot 2 to the save TextView.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The views with binding expressions get their tags reset to null once their slots are
        // read.
        this.etIntroduction.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title bar keeps its own binding and is registered as a contained child.
        this.mboundView01 = (com.nordalin.lekan.databinding.LayoutBlackTitleBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.tvSave.setTag(null);
        // finish binding comonents
        setRootTag(root);
        // initiate view invalidation
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        // Sets the flags to 0x8 alone, which every mask in executeBindings matches. The next pass
        // therefore refreshes the text, reattaches the text watcher and rewires the save listener,
        // and the title bar is invalidated too.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A rebind is pending if this binding has any bit set or the title bar has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 4 goes to setModel and id 1 to setClick; other ids return false.
        boolean variableSet = true;
        if (4 == variableId) {
            setModel((com.nordalin.lekan.view.user_details.UserIntroduceModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.nordalin.lekan.comon.interfaces.OnBindingOnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2. The new model's LiveData is registered only on the next executeBindings pass.
     */
    public void setModel(@Nullable com.nordalin.lekan.view.user_details.UserIntroduceModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is tested only by the listener blocks, so changing the handler leaves the text
     * alone.
     */
    public void setClick(@Nullable com.nordalin.lekan.comon.interfaces.OnBindingOnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The title bar shares this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model.data LiveData, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelData((androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.UserBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelData(androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.UserBean> ModelData, int fieldId) {
        // Field id 0 means the LiveData value changed: it marks bit 0x1 and returns true. Other
        // ids are ignored.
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
        // Copying and clearing under the lock keeps changes made during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.UserBean> modelData = null;
        java.lang.String modelDataIntroduction = null;
        com.nordalin.lekan.bean.UserBean modelDataValue = null;
        com.nordalin.lekan.view.user_details.UserIntroduceModel model = mModel;
        com.nordalin.lekan.comon.interfaces.OnBindingOnClick click = mClick;
        android.view.View.OnClickListener clickOnClickListener = null;

        // Example: after setModel the flags are 0x2. Since 0x2 & 0xb = 0x2 the text is reread,
        // while 0x2 & 0xc = 0 leaves the save listener as it was.
        if ((dirtyFlags & 0xbL) != 0) {



                if (model != null) {
                    // read model.data
                    modelData = model.getData();
                }
                // Moves the observer onto the current LiveData, or drops it when modelData is
                // null.
                updateLiveDataRegistration(0, modelData);


                if (modelData != null) {
                    // read model.data.value
                    modelDataValue = modelData.getValue();
                }
                // A null anywhere in the chain leaves the text null, and that null is still
                // written to the EditText below.
                if (modelDataValue != null) {
                    // read model.data.value.introduction
                    modelDataIntroduction = modelDataValue.getIntroduction();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // The listener object is created lazily and reused. A null click leaves it null,
                // which clears the save view's listener.
                if (click != null) {
                    // read click::onClick
                    clickOnClickListener = (((mClickOnClickListenerImpl == null) ? (mClickOnClickListenerImpl = new OnClickListenerImpl()) : mClickOnClickListenerImpl).setValue(click));
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIntroduction, modelDataIntroduction);
        }
        // The inverse text watcher is attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIntroduction, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIntroductionandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.tvSave.setOnClickListener(clickOnClickListener);
        }
        // The title bar's bindings run after this layout's own.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.nordalin.lekan.comon.interfaces.OnBindingOnClick value;
        /**
         * Returns null for a null handler, so no listener is set.
         */
        public OnClickListenerImpl setValue(com.nordalin.lekan.comon.interfaces.OnBindingOnClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the handler last passed to setValue.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.data
        flag 1 (0x2L): model
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
