/*
 * Binds the user-details layout to a UserDetailsModel and an OnBindingOnClick handler. Values from
 * the UserBean held in the model's data LiveData fill the avatar, birthday, introduction and
 * nickname views. Edits to the nickname field are written back into that same bean. One listener
 * object forwards clicks from six views to the handler. Setters and LiveData callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits,
 * refreshes only the affected views, and then runs the included title bar binding.
 */
package com.nordalin.lekan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.nordalin.lekan.R;

public class ActivityUserDetailsBindingImpl extends ActivityUserDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 17 binding slots in all. The title bar layout included under the root (slot 0)
        // is bound at slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_black_title"},
            new int[] {10},
            new int[] {com.nordalin.lekan.R.layout.layout_black_title});
        // Views that carry an id but no binding expression are found by id and placed in slots 11
        // to 16, which the constructor passes to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_details_man, 11);
        sViewsWithIds.put(R.id.tv_details_woman, 12);
        sViewsWithIds.put(R.id.tv_details_nickname, 13);
        sViewsWithIds.put(R.id.vi_right1, 14);
        sViewsWithIds.put(R.id.tv_details_introduce_title, 15);
        sViewsWithIds.put(R.id.vi_right2, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.nordalin.lekan.databinding.LayoutBlackTitleBinding mboundView01;
    // listeners
    private OnClickListenerImpl mClickOnClickListenerImpl;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etDetailsNicknameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the nickname field's text changes. It copies the text into nick_name of the
        // current UserBean by walking model, data and value, and drops the edit if any of them is
        // null. The bean is changed in place; no setValue call is made on the LiveData here.
        @Override
        public void onChange() {
            // Inverse of model.data.value.nick_name
            //         is model.data.value.nick_name = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDetailsNickname);
            // localize variables for thread safety
            // model.data
            androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.UserBean> modelData = null;
            // model.data.value
            com.nordalin.lekan.bean.UserBean modelDataValue = null;
            // model
            com.nordalin.lekan.view.user_details.UserDetailsModel model = mModel;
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
                        modelDataValue.setNick_name(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills an array of 17 slots, using the include and id
     * tables above; the private constructor then unpacks it.
     */
    public ActivityUserDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only model.data, as field 0, is watched.
        // Each argument is the slot of the matching view, e.g. slot 4 is cast to the nickname
        // EditText and slot 1 to the avatar image.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            );
        // Each view that has a binding expression gets its tag reset to null once its slot has
        // been read.
        this.etDetailsNickname.setTag(null);
        this.headIv.setTag(null);
        this.ivDetailsManSelect.setTag(null);
        this.ivDetailsWomanSelect.setTag(null);
        this.llUserDetailsBirth.setTag(null);
        this.llUserDetailsIntroduce.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The included title bar keeps its own binding and is registered here as a contained
        // child.
        this.mboundView01 = (com.nordalin.lekan.databinding.LayoutBlackTitleBinding) bindings[10];
        setContainedBinding(this.mboundView01);
        this.tvDetailsBirthday.setTag(null);
        this.tvDetailsIntroduce.setTag(null);
        this.tvSave.setTag(null);
        // finish binding comonents
        setRootTag(root);
        // initiate view invalidation
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        // invalidateAll replaces every bit, including the all-ones start value, with 0x8 alone.
        // Every mask in executeBindings tests 0x8, so the next pass rebinds all views and also
        // attaches the nickname text watcher; the title bar is invalidated as well.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A rebind is pending if any of this binding's bits is set or if the included title bar
        // still has work.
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
        // Maps variable id 4 to setModel and id 1 to setClick. Any other id is left unset and
        // reported with false, and an object of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setModel((com.nordalin.lekan.view.user_details.UserDetailsModel) variable);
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
     * Marks bit 0x2 and notifies listeners of id 4 before asking for a rebind. The new model's
     * data LiveData is observed only when executeBindings next runs.
     */
    public void setModel(@Nullable com.nordalin.lekan.view.user_details.UserDetailsModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4, which only the listener blocks test. A new handler alone therefore rewires
     * the six click listeners without touching text or images.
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
        // Both bindings get the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model.data LiveData registered in executeBindings. No other field
        // is observed, so other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelData((androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.UserBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelData(androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.UserBean> ModelData, int fieldId) {
        // Field id 0 means the LiveData value itself changed. It sets bit 0x1 and returns true,
        // while other field ids change nothing.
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
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.UserBean> modelData = null;
        java.lang.String modelDataShowAvatar = null;
        java.lang.String modelDataIntroduction = null;
        long modelDataBirthday = 0L;
        java.lang.String modelDataNickName = null;
        com.nordalin.lekan.bean.UserBean modelDataValue = null;
        com.nordalin.lekan.view.user_details.UserDetailsModel model = mModel;
        com.nordalin.lekan.comon.interfaces.OnBindingOnClick click = mClick;
        android.view.View.OnClickListener clickOnClickListener = null;

        // 0xb covers bits 0x1, 0x2 and 0x8: data changed, model replaced, or full invalidation.
        // For example, a LiveData update gives 0x1. Since 0x1 & 0xb = 0x1 the values are reread,
        // while 0x1 & 0xc = 0 leaves the listeners alone.
        if ((dirtyFlags & 0xbL) != 0) {



                if (model != null) {
                    // read model.data
                    modelData = model.getData();
                }
                // Points the observer at the current LiveData. With a null model this passes null
                // and stops observing the old one.
                updateLiveDataRegistration(0, modelData);


                if (modelData != null) {
                    // read model.data.value
                    modelDataValue = modelData.getValue();
                }
                // If any link of model, data or value is null, the strings stay null and birthday
                // stays 0L. Those defaults are still pushed to the views below.
                if (modelDataValue != null) {
                    // read model.data.value.show_avatar
                    modelDataShowAvatar = modelDataValue.getShow_avatar();
                    // read model.data.value.introduction
                    modelDataIntroduction = modelDataValue.getIntroduction();
                    // read model.data.value.birthday
                    modelDataBirthday = modelDataValue.getBirthday();
                    // read model.data.value.nick_name
                    modelDataNickName = modelDataValue.getNick_name();
                }
        }
        // 0xc covers bits 0x4 and 0x8: a new click handler or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {



                // One OnClickListenerImpl is created lazily and reused, with its target replaced
                // on each pass. When click is null the listener stays null and the six views have
                // their listeners cleared.
                if (click != null) {
                    // read click::onClick
                    clickOnClickListener = (((mClickOnClickListenerImpl == null) ? (mClickOnClickListenerImpl = new OnClickListenerImpl()) : mClickOnClickListenerImpl).setValue(click));
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Avatar and birthday go through the project's own binding adapters, while
            // introduction and nickname use the standard TextView adapter.
            com.nordalin.lekan.comon.ktx.GlideBindingAdapterKtx.circleImg(this.headIv, modelDataShowAvatar);
            com.nordalin.lekan.comon.ktx.TextKtx.yearInit(this.tvDetailsBirthday, modelDataBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailsIntroduce, modelDataIntroduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDetailsNickname, modelDataNickName);
        }
        // The watcher that drives the nickname inverse listener is attached only on a full
        // invalidation (0x8), not on every rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDetailsNickname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDetailsNicknameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // All six views share one listener, so the handler has to tell them apart by the View
            // it receives.
            this.headIv.setOnClickListener(clickOnClickListener);
            this.ivDetailsManSelect.setOnClickListener(clickOnClickListener);
            this.ivDetailsWomanSelect.setOnClickListener(clickOnClickListener);
            this.llUserDetailsBirth.setOnClickListener(clickOnClickListener);
            this.llUserDetailsIntroduce.setOnClickListener(clickOnClickListener);
            this.tvSave.setOnClickListener(clickOnClickListener);
        }
        // The included title bar's bindings run after this layout's own.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.nordalin.lekan.comon.interfaces.OnBindingOnClick value;
        /**
         * Returns this when given a handler and null otherwise, so a null handler yields no
         * listener at all.
         */
        public OnClickListenerImpl setValue(com.nordalin.lekan.comon.interfaces.OnBindingOnClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the handler last passed to setValue, which must have been non-null.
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
