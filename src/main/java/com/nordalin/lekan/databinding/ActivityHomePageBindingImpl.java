/*
 * Binds a HomePageModel and an OnBindingOnClick to the home-page profile layout. The model's user
 * LiveData feeds the header texts, images and counters, and its follow-name LiveData feeds
 * editMsgTv. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes just the view
 * groups they cover. Text typed into editMsgTv flows back through an inverse listener into the
 * same follow-name LiveData, and one reused OnClickListenerImpl forwards clicks on the back, edit
 * and head views to the current handler.
 */
package com.nordalin.lekan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.nordalin.lekan.R;
import com.nordalin.lekan.bean.UserBean;
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick;
import com.nordalin.lekan.comon.ktx.GlideBindingAdapterKtx;
import com.nordalin.lekan.comon.ktx.TextKtx;
import com.nordalin.lekan.view.home.HomePageModel;
import com.nordalin.lekan.view.user.behavior.CustomCoordinatorLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityHomePageBindingImpl extends ActivityHomePageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 14 to 18 of the bindings array are views found by id; the lower slots are located
        // through the layout's binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_user_heard, 14);
        sViewsWithIds.put(R.id.ll_user_title, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.tab, 17);
        sViewsWithIds.put(R.id.vp, 18);
    }
    // views
    @NonNull
    private final TextView likeAmountTv;
    @NonNull
    private final TextView attentionAmountTv;
    @NonNull
    private final TextView fansAmountTv;
    @NonNull
    private final TextView nickNameTv;
    @NonNull
    private final TextView inviteCodeTv;
    @NonNull
    private final ImageView genderIv;
    @NonNull
    private final TextView ageTv;
    @NonNull
    private final TextView titleTv;
    @NonNull
    private final TextView introductionTv;
    /**
     * Created on the first pass that has a non-null click handler and then reused, with only its
     * target swapped.
     */
    private OnClickListenerImpl clickListenerImpl;
    // Inverse Binding Event Handlers
    private InverseBindingListener editMsgTvInverseListener = new InverseBindingListener() {
        // Runs when editMsgTv's text changes; a null model or a null follow-name LiveData drops
        // the edit without any error.
        @Override
        public void onChange() {
            // writes the edited text back into mVm.getFollowName()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editMsgTv);
            boolean mVmJavaLangObjectNull = false;
            MutableLiveData<String> mVmFollowName = null;
            boolean mVmFollowNameJavaLangObjectNull = false;
            HomePageModel vm = ActivityHomePageBindingImpl.this.mVm;

            mVmJavaLangObjectNull = (vm) != (null);
            if (mVmJavaLangObjectNull) {

                mVmFollowName = vm.getFollowName();

                mVmFollowNameJavaLangObjectNull = (mVmFollowName) != (null);
                if (mVmFollowNameJavaLangObjectNull) {

                    mVmFollowName.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit flags of pending work: 0x1 follow-name value changed, 0x2 user data changed, 0x4 vm
     * replaced, 0x8 click replaced, 0x10 full rebind; starting at -1 marks everything dirty.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots, indices 0 to 18, cover every view the binding references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityHomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 watches the follow-name LiveData and 1 the user LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[13]
            , (AppCompatImageView) bindings[1]
            , (CustomCoordinatorLayout) bindings[0]
            , (TextView) bindings[3]
            , (CircleImageView) bindings[2]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (XTabLayout) bindings[17]
            , (Toolbar) bindings[16]
            , (ViewPager) bindings[18]
            );
        // The tags only served to locate these views during mapBindings, so they are cleared once
        // the references are held.
        this.backIv.setTag(null);
        this.bgIv.setTag(null);
        this.container.setTag(null);
        this.editMsgTv.setTag(null);
        this.headIv.setTag(null);
        this.likeAmountTv = (TextView) bindings[10];
        this.likeAmountTv.setTag(null);
        this.attentionAmountTv = (TextView) bindings[11];
        this.attentionAmountTv.setTag(null);
        this.fansAmountTv = (TextView) bindings[12];
        this.fansAmountTv.setTag(null);
        this.nickNameTv = (TextView) bindings[4];
        this.nickNameTv.setTag(null);
        this.inviteCodeTv = (TextView) bindings[5];
        this.inviteCodeTv.setTag(null);
        this.genderIv = (ImageView) bindings[6];
        this.genderIv.setTag(null);
        this.ageTv = (TextView) bindings[7];
        this.ageTv.setTag(null);
        this.titleTv = (TextView) bindings[8];
        this.titleTv.setTag(null);
        this.introductionTv = (TextView) bindings[9];
        this.introductionTv.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind everything, including the text watcher that only a 0x10
        // pass installs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x10 alone matches every group mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 selects vm and 1 selects click, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false so the caller knows it was not
        // handled.
        if (5 == variableId) {
            setVm((HomePageModel) variable);
        }
        else if (1 == variableId) {
            setClick((OnBindingOnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable HomePageModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 reruns both the follow-name and user-data groups, so LiveData observation moves
            // to the new model's objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable OnBindingOnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x8 reruns only the click-listener group.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFollowName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmData((MutableLiveData<UserBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFollowName(MutableLiveData<String> VmFollowName, int fieldId) {
        // Only fieldId 0 counts as a change; it sets 0x1 so the next pass refreshes just
        // editMsgTv's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmData(MutableLiveData<UserBean> VmData, int fieldId) {
        // Sets 0x2 so the next pass reloads every view derived from the user.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while views update sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmFollowNameGetValue = null;
        MutableLiveData<String> vmFollowName = null;
        MutableLiveData<UserBean> vmData = null;
        UserBean vmDataGetValue = null;
        String vmDataGetValueGetTitle = null;
        int vmDataGetValueGetAge = 0;
        int vmDataGetValueGetVideoLikeAmount = 0;
        String vmDataGetValueGetNickName = null;
        String vmDataGetValueGetShowBgImg = null;
        String vmDataGetValueGetIntroduction = null;
        String vmDataGetValueGetShowAvatar = null;
        int vmDataGetValueGetAttentionAmount = 0;
        int vmDataGetValueGetGender = 0;
        int vmDataGetValueGetFansAmount = 0;
        String vmDataGetValueGetInviteCode = null;
        HomePageModel vm = mVm;
        OnBindingOnClick click = mClick;
        View.OnClickListener clickOnClickListener = null;
        String titleText = null;
        String ageText = null;
        String introductionText = null;
        String inviteCodeText = null;
        Drawable genderDrawable = null;

        // 0x17 is the union of the two LiveData groups below; a click-only change (0x8) skips
        // every model read.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 covers full rebind, vm replaced or follow-name changed.
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    vmFollowName = vm.getFollowName();
                }
                // Re-registering slot 0 on each pass switches observation to the current LiveData,
                // or stops it when there is none.
                updateLiveDataRegistration(0, vmFollowName);
                if (vmFollowName != null) {
                    vmFollowNameGetValue = vmFollowName.getValue();
                }
            }
            // 0x16 covers full rebind, vm replaced or user data changed.
            if ((dirtyFlags & 0x16L) != 0) {
                if (vm != null) {
                    vmData = vm.getData();
                }
                updateLiveDataRegistration(1, vmData);
                if (vmData != null) {
                    vmDataGetValue = vmData.getValue();
                }
                // With no model, no LiveData or no value, the fields keep their defaults: null
                // strings and zero numbers.
                if (vmDataGetValue != null) {
                    vmDataGetValueGetTitle = vmDataGetValue.getTitle();
                    vmDataGetValueGetAge = vmDataGetValue.getAge();
                    vmDataGetValueGetVideoLikeAmount = vmDataGetValue.getVideoLikeAmount();
                    vmDataGetValueGetNickName = vmDataGetValue.getNick_name();
                    vmDataGetValueGetShowBgImg = vmDataGetValue.getShow_bg_img();
                    vmDataGetValueGetIntroduction = vmDataGetValue.getIntroduction();
                    vmDataGetValueGetShowAvatar = vmDataGetValue.getShow_avatar();
                    vmDataGetValueGetAttentionAmount = vmDataGetValue.getAttentionAmount();
                    vmDataGetValueGetGender = vmDataGetValue.getGender();
                    vmDataGetValueGetFansAmount = vmDataGetValue.getFansAmount();
                    vmDataGetValueGetInviteCode = vmDataGetValue.getInvite_code();
                }
                // Concatenation renders a null field as the text null, and a missing user shows
                // age 0; for example, age 25 yields 25 followed by the age string.
                titleText = titleTv.getResources().getString(R.string.renZheng) + vmDataGetValueGetTitle;
                ageText = vmDataGetValueGetAge + ageTv.getResources().getString(R.string.age);
                introductionText = introductionTv.getResources().getString(R.string.user_introduction) + vmDataGetValueGetIntroduction;
                inviteCodeText = inviteCodeTv.getResources().getString(R.string.leKanNum) + vmDataGetValueGetInviteCode;
                if ((dirtyFlags & 0x16L) != 0) {
                    if (vmDataGetValueGetGender == 1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Gender 1 picks icon_man; every other value, including the default 0, picks
                // icon_woman.
                genderDrawable = ((vmDataGetValueGetGender == 1) ? getDrawableFromResource(genderIv, R.drawable.icon_man) : getDrawableFromResource(genderIv, R.drawable.icon_woman));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // With a null click handler the listener stays null, so the three views below lose
                // their click listeners.
                if (click != null) {
                    if (this.clickListenerImpl == null) {
                        this.clickListenerImpl = new OnClickListenerImpl();
                    }
                    // setValue returns the shared instance, so all three views get one listener
                    // that forwards to the latest handler.
                    clickOnClickListener = this.clickListenerImpl.setValue(click);
                }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.backIv.setOnClickListener(clickOnClickListener);
            this.editMsgTv.setOnClickListener(clickOnClickListener);
            this.headIv.setOnClickListener(clickOnClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            GlideBindingAdapterKtx.glide(this.bgIv, vmDataGetValueGetShowBgImg);
            GlideBindingAdapterKtx.circleImg(this.headIv, vmDataGetValueGetShowAvatar);
            // numInit fills each counter view from its count; a missing user passes zero.
            TextKtx.numInit(this.likeAmountTv, vmDataGetValueGetVideoLikeAmount);
            TextKtx.numInit(this.attentionAmountTv, vmDataGetValueGetAttentionAmount);
            TextKtx.numInit(this.fansAmountTv, vmDataGetValueGetFansAmount);
            TextViewBindingAdapter.setText(this.nickNameTv, vmDataGetValueGetNickName);
            TextViewBindingAdapter.setText(this.inviteCodeTv, inviteCodeText);
            ImageViewBindingAdapter.setImageDrawable(this.genderIv, genderDrawable);
            TextViewBindingAdapter.setText(this.ageTv, ageText);
            TextViewBindingAdapter.setText(this.titleTv, titleText);
            TextViewBindingAdapter.setText(this.introductionTv, introductionText);
        }
        // The standard setText skips text equal to what is shown, so writing back the value the
        // inverse listener just stored does not loop.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.editMsgTv, vmFollowNameGetValue);
        }
        // Only a full rebind installs the watcher, and the adapter replaces any earlier one, so
        // repeated invalidateAll calls do not stack watchers.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editMsgTv, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editMsgTvInverseListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * onClick relies on this being non-null, which holds because setValue is only called here
         * with a non-null handler.
         */
        private OnBindingOnClick value;
        public OnClickListenerImpl setValue(OnBindingOnClick value) {
            this.value = value;
            // Returning null for a null handler lets one call also clear a view's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
