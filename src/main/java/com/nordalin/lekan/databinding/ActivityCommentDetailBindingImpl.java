/*
 * Builds the comment-detail screen's binding and keeps its views in step with a CommentDetailModel
 * and a click handler. The constructor casts twelve mapped view slots into the base fields, clears
 * their tags and calls invalidateAll. Setters and the LiveData callback OR bits into mDirtyFlags
 * under the object's lock and request a rebind. executeBindings takes and clears those bits in one
 * locked step, reads vm.data.value.video_info and click into locals, then writes only the view
 * groups whose mask matched. One OnClickListenerImpl is cached and pointed at each new click
 * handler, so the view listeners are not rebuilt per pass.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordalin.lekan.R;

/**
 * Binds activity_comment_detail to a CommentDetailModel (vm) and an OnBindingOnClick (click). The
 * side column and the bottom texts come from vm.data.video_info, the same way
 * item_video_controller_view shows a VideoBean. Dirty bits: 0x1 vm.data, 0x2 vm, 0x4 click, 0x8
 * full rebind.
 */
public class ActivityCommentDetailBindingImpl extends ActivityCommentDetailBinding  {

    /**
     * No layout is included from another file, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots for views found by id rather than by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // The video container and the control overlay have no expressions; they fill slots 10 and
        // 11 after the root and the tagged views 1 to 9.
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.player, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created lazily in executeBindings and then reused; setValue only swaps the handler it
     * forwards to.
     */
    @Nullable
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root and fills a 12-slot array: slot 0 is the root, slots 1 to 9 the
     * tagged views, slots 10 and 11 the ids listed in sViewsWithIds.
     */
    public ActivityCommentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The order matters: fields are assigned in super, tags are cleared, the root is linked, and
     * invalidateAll comes last because the rebind it requests reads those fields.
     */
    private ActivityCommentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0: the vm.data LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.like.LikeButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.nordalin.lekan.view.home.comment.widget.TikTokView) bindings[11]
            );
        // The tags mapBindings used to find the slots are cleared so the views keep no leftover
        // binding tag.
        this.addIv.setTag(null);
        this.commentIv.setTag(null);
        this.commentNumTv.setTag(null);
        this.iconIv.setTag(null);
        this.introductionTv.setTag(null);
        this.loveIv.setTag(null);
        this.loveNumTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreIv.setTag(null);
        this.nameTv.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x8 lies in both masks 0xb and 0xc, so one bit alone
                // rewrites every view group.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 and 1 are BR.vm and BR.click; any other id returns false so the caller knows the
        // variable is not in this layout.
        if (5 == variableId) {
            setVm((com.nordalin.lekan.view.message.comment.CommentDetailModel) variable);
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
    public void setVm(@Nullable com.nordalin.lekan.view.message.comment.CommentDetailModel Vm) {
        // The field is set before the dirty bit so the rebind it triggers reads the new model;
        // notifyPropertyChanged(5) tells this binding's own observers that vm changed.
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 falls only in mask 0xb, so a new model refreshes the video views but leaves the
            // click listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.nordalin.lekan.comon.interfaces.OnBindingOnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x4 falls only in mask 0xc, so a new handler rewires listeners without re-reading
            // the model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered by updateLiveDataRegistration(0, ...) in executeBindings;
        // other slot ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmData((androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.CommentDetailBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmData(androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.CommentDetailBean> VmData, int fieldId) {
        // Returning true makes the base class schedule a rebind; the 0x1 bit routes it into the
        // 0xb group.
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
            // Copying and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at null, 0 or false, and those defaults are what the views receive when
        // any link in vm.data.value.video_info is missing.
        androidx.lifecycle.MutableLiveData<com.nordalin.lekan.bean.CommentDetailBean> vmData = null;
        com.nordalin.lekan.bean.CommentDetailBean vmDataGetValue = null;
        com.nordalin.lekan.bean.VideoBean vmDataVideoInfo = null;
        java.lang.String vmDataVideoInfoAvatar = null;
        java.lang.String vmDataVideoInfoIntroduction = null;
        java.lang.String vmDataVideoInfoNickName = null;
        java.lang.String nameTvAndroidStringNickTitleVmDataVideoInfoNickName = null;
        int vmDataVideoInfoAttentionId = 0;
        int vmDataVideoInfoLikeId = 0;
        int vmDataVideoInfoLikeCount = 0;
        int vmDataVideoInfoCommentCount = 0;
        int vmDataVideoInfoAttentionIdInt0ViewGONEViewVISIBLE = 0;
        boolean vmDataVideoInfoLikeIdInt0 = false;
        android.view.View.OnClickListener clickOnClickAndroidViewViewOnClickListener = null;
        // Fields are read once; a setter called during this pass takes effect on the next one.
        com.nordalin.lekan.view.message.comment.CommentDetailModel vm = mVm;
        com.nordalin.lekan.comon.interfaces.OnBindingOnClick click = mClick;

        // Mask 0xb covers vm.data (0x1), vm (0x2) and a full rebind (0x8).
        if ((dirtyFlags & 0xbL) != 0) {

                // Example: vm set, data holding a bean whose video_info has attention_id 3 and
                // like_id 0 gives addIv GONE and an unliked loveIv.
                if (vm != null) {
                    // read vm.data
                    vmData = vm.getData();
                }
                // Runs even with a null vmData, so a previous LiveData stops being observed.
                updateLiveDataRegistration(0, vmData);

                // A LiveData with no value yet yields a null bean here, which leaves every video
                // field at its default.
                if (vmData != null) {
                    // read vm.data.value
                    vmDataGetValue = vmData.getValue();
                }
                if (vmDataGetValue != null) {
                    // read vm.data.value.video_info
                    vmDataVideoInfo = vmDataGetValue.getVideo_info();
                }
                // Before the detail request returns there is no video: counts stay 0, texts stay
                // empty and the follow button is visible.
                if (vmDataVideoInfo != null) {
                    // read vm.data.value.video_info.avatar
                    vmDataVideoInfoAvatar = vmDataVideoInfo.getAvatar();
                    // read vm.data.value.video_info.introduction
                    vmDataVideoInfoIntroduction = vmDataVideoInfo.getIntroduction();
                    // read vm.data.value.video_info.nick_name
                    vmDataVideoInfoNickName = vmDataVideoInfo.getNick_name();
                    // read vm.data.value.video_info.attention_id
                    vmDataVideoInfoAttentionId = vmDataVideoInfo.getAttention_id();
                    // read vm.data.value.video_info.like_id
                    vmDataVideoInfoLikeId = vmDataVideoInfo.getLike_id();
                    // read vm.data.value.video_info.like_count
                    vmDataVideoInfoLikeCount = vmDataVideoInfo.getLike_count();
                    // read vm.data.value.video_info.comment_count
                    vmDataVideoInfoCommentCount = vmDataVideoInfo.getComment_count();
                    // read @string/nick_title + vm.data.value.video_info.nick_name
                    nameTvAndroidStringNickTitleVmDataVideoInfoNickName = (nameTv.getResources().getString(R.string.nick_title)) + (vmDataVideoInfoNickName);
                }

                // read vm.data.value.video_info.attention_id > 0 ? View.GONE : View.VISIBLE
                vmDataVideoInfoAttentionIdInt0ViewGONEViewVISIBLE = ((vmDataVideoInfoAttentionId > 0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.data.value.video_info.like_id > 0
                vmDataVideoInfoLikeIdInt0 = (vmDataVideoInfoLikeId) > (0);
        }
        // Mask 0xc is click (0x4) or a full rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
                // A null click leaves the listener null, so the four views below have their
                // listeners removed.
                if (click != null) {
                    // read click::onClick
                    clickOnClickAndroidViewViewOnClickListener = (((mClickOnClickAndroidViewViewOnClickListener == null) ? (mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnClickAndroidViewViewOnClickListener).setValue(click));
                }
        }
        // Listeners are written after all values are computed, using the same 0xc mask as above.
        if ((dirtyFlags & 0xcL) != 0) {

            this.addIv.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.commentIv.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.iconIv.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.moreIv.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // attention_id 0, or no video yet, gives VISIBLE; any positive id hides the button.
            this.addIv.setVisibility(vmDataVideoInfoAttentionIdInt0ViewGONEViewVISIBLE);
            com.nordalin.lekan.comon.ktx.TextKtx.textNum(this.commentNumTv, vmDataVideoInfoCommentCount);
            // iconIv gets a null URL until video_info arrives; the image is loaded by the static
            // circleImg adapter.
            com.nordalin.lekan.comon.ktx.GlideBindingAdapterKtx.circleImg(this.iconIv, vmDataVideoInfoAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introductionTv, vmDataVideoInfoIntroduction);
            // The heart follows like_id; LikeButton's own listener then handles taps.
            this.loveIv.setLiked(vmDataVideoInfoLikeIdInt0);
            com.nordalin.lekan.comon.ktx.TextKtx.textNum(this.loveNumTv, vmDataVideoInfoLikeCount);
            // The name is the nick_title string followed by nick_name; it stays null while
            // video_info is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, nameTvAndroidStringNickTitleVmDataVideoInfoNickName);
        }
    }
    /**
     * Forwards view clicks to the bound OnBindingOnClick, which tells the views apart by id.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Null until setValue runs; the binding only installs this listener after giving it a
         * non-null handler.
         */
        private com.nordalin.lekan.comon.interfaces.OnBindingOnClick value;
        /**
         * Returning null for a null handler lets the caller pass the result straight to
         * setOnClickListener and thus clear the listener.
         */
        public OnClickListenerImpl setValue(com.nordalin.lekan.comon.interfaces.OnBindingOnClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The whole view is passed on, so the handler can tell addIv, commentIv, iconIv and
            // moreIv apart by id.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.data
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
