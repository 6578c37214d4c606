/*
 * Connects a user-profile layout to a `UserModel` (`vm`) and an `OnBindingOnClick` handler
 * (`click`). The constructor collects the inflated views into a 24-slot array, keeps the views
 * that have no id in private fields, and marks everything dirty. `setVm`, `setClick` and changes
 * to the `vm.data` LiveData each OR a bit into `mDirtyFlags` and ask for a rebind.
 * `executeBindings` takes those bits and chooses what to refresh. One group reads the `UserBean`
 * and fills in text, images, counts and the gender icon; the other attaches a single shared click
 * listener to seven views. `mDirtyFlags` is the only shared mutable state, and every read or write
 * of it happens inside `synchronized(this)`.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;

public class FragmentUserBindingImpl extends FragmentUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to fixed slots 17–23 of the bindings array,
     * so `mapBindings` puts those views there and the constructor can read them by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 17 becomes the `CustomCoordinatorLayout` passed to the superclass; 18–23 hold the
        // two LinearLayouts, Toolbar, XTabLayout, ViewPager and RecyclerView.
        sViewsWithIds.put(R.id.container, 17);
        sViewsWithIds.put(R.id.ll_user_heard, 18);
        sViewsWithIds.put(R.id.ll_user_title, 19);
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.tab, 21);
        sViewsWithIds.put(R.id.vp, 22);
        sViewsWithIds.put(R.id.rv_user, 23);
    }
    /**
     * The `mboundView*` fields are views that receive bound values but have no id, so they exist
     * only here; each number is that view's slot in the bindings array.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Created on the first `executeBindings` that sees a non-null `click`, then reused and
     * re-pointed with `setValue` on later passes.
     */
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots cover indices 0–23. Slots 0–16 are views located by the layout's binding tags,
        // and 17–23 come from `sViewsWithIds`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The `1` is the number of observed local fields; only `vm.data` is observed, under local
        // id 0. The view arguments must follow the superclass constructor's order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.nordalin.lekan.view.user.behavior.CustomCoordinatorLayout) bindings[17]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.androidkun.xtablayout.XTabLayout) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            );
        // Clears the tags that `mapBindings` used to locate each bound view, so the views no
        // longer carry them once they are stored in fields.
        this.bgIv.setTag(null);
        this.dlUser.setTag(null);
        this.editBgTv.setTag(null);
        this.editMsgTv.setTag(null);
        this.headIv.setTag(null);
        this.layoutIv.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvUserFans.setTag(null);
        this.tvUserLove.setTag(null);
        this.tvUserNickname.setTag(null);
        setRootTag(root);
        // Starts with every flag raised, so the first `executeBindings` fills all views and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // `0x8` is the invalidate-all bit. It belongs to both masks, `0xb` and `0xc`, so
                // assigning it alone is enough to make every block run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 1 are the same ids that `setVm` and `setClick` pass to
        // `notifyPropertyChanged`. Any other id returns false, telling the caller this layout has
        // no such variable.
        if (5 == variableId) {
            setVm((com.nordalin.lekan.view.user.UserModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.nordalin.lekan.comon.interfaces.OnBindingOnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.nordalin.lekan.view.user.UserModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // `0x2` (vm) is in mask `0xb` only, so a new model re-reads `vm.data` and refreshes
            // the profile views but leaves the listeners untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setClick(@Nullable com.nordalin.lekan.comon.interfaces.OnBindingOnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // `0x4` (click) is in mask `0xc` only, so a new handler rebuilds just the click
            // listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by `updateLiveDataRegistration(0, vmData)` in
        // `executeBindings`; no other local field exists.
        switch (localFieldId) {
            case 0 :
                return onChangeVmData((androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.UserBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmData(androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.UserBean> VmData, int fieldId) {
        // Only `fieldId` 0 marks `vm.data` dirty and returns true to request a rebind; any other
        // `fieldId` is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs while views
            // are being updated sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDataTitle = null;
        com.nordalin.lekan.view.user.UserModel vm = mVm;
        android.graphics.drawable.Drawable vmDataGenderInt1MboundView7AndroidDrawableIconManMboundView7AndroidDrawableIconWoman = null;
        androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.UserBean> vmData = null;
        int vmDataAge = 0;
        int vmDataAttentionAmount = 0;
        com.nordalin.lekan.bean.UserBean vmDataGetValue = null;
        java.lang.String vmDataAgeMboundView8AndroidStringAge = null;
        boolean vmDataGenderInt1 = false;
        int vmDataVideoLikeAmount = 0;
        java.lang.String vmDataNickName = null;
        com.nordalin.lekan.comon.interfaces.OnBindingOnClick click = mClick;
        java.lang.String mboundView6AndroidStringLeKanNumVmDataInviteCode = null;
        java.lang.String vmDataShowBgImg = null;
        int vmDataGender = 0;
        int vmDataFansAmount = 0;
        android.view.View.OnClickListener clickOnClickAndroidViewViewOnClickListener = null;
        java.lang.String vmDataIntroduction = null;
        java.lang.String vmDataInviteCode = null;
        java.lang.String mboundView10AndroidStringUserIntroductionVmDataIntroduction = null;
        java.lang.String vmDataShowAvatar = null;
        java.lang.String mboundView9AndroidStringRenZhengVmDataTitle = null;

        // `0xb` = vm.data (`0x1`) | vm (`0x2`) | invalidate all (`0x8`).
        if ((dirtyFlags & 0xbL) != 0) {


                if (vm != null) {
                    // read vm.data
                    vmData = vm.getData();
                }
                // Moves observation to the current LiveData, or drops it when `vm` or its data is
                // null, so that later value changes reach `onChangeVmData`.
                updateLiveDataRegistration(0, vmData);


                if (vmData != null) {
                    // read vm.data.getValue()
                    vmDataGetValue = vmData.getValue();
                }


                // When there is no `UserBean`, the locals keep their defaults: null strings, zero
                // counts, and gender 0, which selects the woman icon.
                if (vmDataGetValue != null) {
                    // read vm.data.getValue().title
                    vmDataTitle = vmDataGetValue.getTitle();
                    // read vm.data.getValue().age
                    vmDataAge = vmDataGetValue.getAge();
                    // read vm.data.getValue().videoLikeAmount
                    vmDataVideoLikeAmount = vmDataGetValue.getVideoLikeAmount();
                    // read vm.data.getValue().nick_name
                    vmDataNickName = vmDataGetValue.getNick_name();
                    // read vm.data.getValue().show_bg_img
                    vmDataShowBgImg = vmDataGetValue.getShow_bg_img();
                    // read vm.data.getValue().introduction
                    vmDataIntroduction = vmDataGetValue.getIntroduction();
                    // read vm.data.getValue().show_avatar
                    vmDataShowAvatar = vmDataGetValue.getShow_avatar();
                    // read vm.data.getValue().attentionAmount
                    vmDataAttentionAmount = vmDataGetValue.getAttentionAmount();
                    // read vm.data.getValue().gender
                    vmDataGender = vmDataGetValue.getGender();
                    // read vm.data.getValue().fansAmount
                    vmDataFansAmount = vmDataGetValue.getFansAmount();
                    // read vm.data.getValue().invite_code
                    vmDataInviteCode = vmDataGetValue.getInvite_code();
                }
                // read @{@string/renZheng + vm.data.title}
                mboundView9AndroidStringRenZhengVmDataTitle = mboundView9.getResources().getString(R.string.renZheng) + vmDataTitle;


                // read @{vm.data.age+@string/age}
                vmDataAgeMboundView8AndroidStringAge = vmDataAge + mboundView8.getResources().getString(R.string.age);


                // read @{@string/user_introduction + vm.data.introduction}
                mboundView10AndroidStringUserIntroductionVmDataIntroduction = mboundView10.getResources().getString(R.string.user_introduction) + vmDataIntroduction;

                // read vm.data.gender==1
                vmDataGenderInt1 = (vmDataGender)==(1);
                // read @{@string/leKanNum + vm.data.invite_code}
                mboundView6AndroidStringLeKanNumVmDataInviteCode = mboundView6.getResources().getString(R.string.leKanNum) + vmDataInviteCode;


            // Records the chosen icon branch in the local copy only: `0x20` for the man icon,
            // `0x10` for the woman icon. `mDirtyFlags` is not changed here.
            if((dirtyFlags & 0xbL) != 0) {
                if(vmDataGenderInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read vm.data.gender==1 ? @drawable/icon_man : @drawable/icon_woman
                vmDataGenderInt1MboundView7AndroidDrawableIconManMboundView7AndroidDrawableIconWoman = ((vmDataGenderInt1) ? (getDrawableFromResource(mboundView7, R.drawable.icon_man)) : (getDrawableFromResource(mboundView7, R.drawable.icon_woman)));
        }
        // `0xc` = click (`0x4`) | invalidate all (`0x8`). When `click` is null the listener local
        // stays null, and all seven views get a null listener.
        if ((dirtyFlags & 0xcL) != 0) {



                if (click != null) {
                    // read click::onClick
                    clickOnClickAndroidViewViewOnClickListener = (((mClickOnClickAndroidViewViewOnClickListener == null) ? (mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnClickAndroidViewViewOnClickListener).setValue(click));
                }
        }
        // Runs under the same mask as the reads above, so every profile view is rewritten
        // together. With no `UserBean`, the concatenated texts end in "null"; for example, the
        // title text becomes the renZheng string followed by "null".
        if ((dirtyFlags & 0xbL) != 0) {

            com.nordalin.lekan.comon.ktx.GlideBindingAdapterKtx.glide(this.bgIv, vmDataShowBgImg);
            com.nordalin.lekan.comon.ktx.GlideBindingAdapterKtx.circleImg(this.headIv, vmDataShowAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mboundView10AndroidStringUserIntroductionVmDataIntroduction);
            // Passes the raw counts, for example `videoLikeAmount` = 1200, straight to `numInit`.
            // Any formatting is left to that helper.
            com.nordalin.lekan.comon.ktx.TextKtx.numInit(this.mboundView11, vmDataVideoLikeAmount);
            com.nordalin.lekan.comon.ktx.TextKtx.numInit(this.mboundView13, vmDataAttentionAmount);
            com.nordalin.lekan.comon.ktx.TextKtx.numInit(this.mboundView14, vmDataFansAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6AndroidStringLeKanNumVmDataInviteCode);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, vmDataGenderInt1MboundView7AndroidDrawableIconManMboundView7AndroidDrawableIconWoman);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmDataAgeMboundView8AndroidStringAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mboundView9AndroidStringRenZhengVmDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserNickname, vmDataNickName);
        }
        // All seven views share one listener, so the handler has to tell the clicked view apart by
        // the `View` argument it receives.
        if ((dirtyFlags & 0xcL) != 0) {

            this.editBgTv.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.editMsgTv.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.headIv.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.layoutIv.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.tvUserFans.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.tvUserLove.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.tvUserNickname.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to. It is replaced on each pass by `setValue`.
         */
        private com.nordalin.lekan.comon.interfaces.OnBindingOnClick value;
        /**
         * Returns `this` only for a non-null handler. A null handler therefore leaves the caller
         * with a null listener rather than one that would forward to null.
         */
        public OnClickListenerImpl setValue(com.nordalin.lekan.comon.interfaces.OnBindingOnClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged. This listener is only attached after
            // `setValue` has stored a non-null handler.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.data
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): vm.data.gender==1 ?  @drawable/icon_man  :  @drawable/icon_woman
        flag 5 (0x20L): vm.data.gender==1 ?  @drawable/icon_man  :  @drawable/icon_woman
    flag mapping end*/
}
