package com.nordalin.lekan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nordalin.lekan.R;
import com.nordalin.lekan.bean.VideoBean;
import com.nordalin.lekan.comon.ktx.GlideBindingAdapterKtx;
import com.nordalin.lekan.comon.ktx.TextKtx;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemVideoControllerViewBindingImpl extends ItemVideoControllerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no bound expression, mapped to fixed slots 9-15 of the boundViews
        // array. Slot 0 is the root and slots 1-8 hold the views that have expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumb_fm, 9);
        sViewsWithIds.put(R.id.play_iv, 10);
        sViewsWithIds.put(R.id.progress, 11);
        sViewsWithIds.put(R.id.bottom_progress, 12);
        sViewsWithIds.put(R.id.right_ll, 13);
        sViewsWithIds.put(R.id.comment_iv, 14);
        sViewsWithIds.put(R.id.more_iv, 15);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ItemVideoControllerViewBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // The array is sized 16 so that it covers slots 0 through 15.
        this(bindings, root, mapBindings(bindings, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemVideoControllerViewBindingImpl(DataBindingComponent bindings, View root, Object[] boundViews) {
        // Each cast must match the slot its view was mapped to, in the order the superclass
        // constructor takes its parameters.
        super(bindings, root, 0
            , (AppCompatImageView) boundViews[3]
            , (SeekBar) boundViews[12]
            , (ImageView) boundViews[14]
            , (TextView) boundViews[6]
            , (CircleImageView) boundViews[2]
            , (TextView) boundViews[8]
            , (AppCompatImageView) boundViews[4]
            , (TextView) boundViews[5]
            , (AppCompatImageView) boundViews[15]
            , (TextView) boundViews[7]
            , (ImageView) boundViews[10]
            , (ProgressBar) boundViews[11]
            , (LinearLayout) boundViews[13]
            , (FrameLayout) boundViews[9]
            , (AppCompatImageView) boundViews[1]
            );
        // Clears the tags used to locate the bound views, so they no longer carry a binding
        // marker.
        this.addIv.setTag(null);
        this.commentNumTv.setTag(null);
        this.iconIv.setTag(null);
        this.introductionTv.setTag(null);
        this.loveIv.setTag(null);
        this.loveNumTv.setTag(null);
        this.mboundView0 = (FrameLayout) boundViews[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        this.thumbIv.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views are filled even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Flag 0x2 alone is enough, because executeBindings
                // checks the 0x3 mask.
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
        // 2 is the id of the "data" variable
        if (2 == variableId) {
            setData((VideoBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable VideoBean Data) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the "data" id, matching the one checked in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setData or invalidateAll trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setData arriving during
        // binding then marks a fresh pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataAttention_id = 0;
        String dataIntroduction = null;
        String dataAttention_idJavaLangStringNickTitleCaseHelperDataNickName = null;
        int dataLikeId = 0;
        VideoBean data = mData;
        String dataAvatar = null;
        int dataLike_count = 0;
        String dataMedia_url = null;
        String dataNick_name = null;
        int dataAttention_idInt0Boolean0ViewGONEViewVISIBLE = 0;
        int dataComment_count = 0;
        boolean dataLikeIdInt0 = false;
        boolean dataAttention_idInt0 = false;
        Drawable dataLikeIdInt0Boolean0LoveIvAndroidDrawableLoveIvRedDrawableLoveIvWhite = null;

        // A null bean leaves the ints at 0 and the strings null. For example, addIv becomes
        // VISIBLE, the white heart is shown, both counts are 0, and nameTv gets nick_title
        // followed by "null" through Java string concatenation.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.like_id
                    dataLikeId = data.getLike_id();
                    // read data.attention_id
                    dataAttention_id = data.getAttention_id();
                    // read data.introduction
                    dataIntroduction = data.getIntroduction();
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.comment_count
                    dataComment_count = data.getComment_count();
                    // read data.like_count
                    dataLike_count = data.getLike_count();
                    // read data.media_url
                    dataMedia_url = data.getMedia_url();
                    // read data.nick_name
                    dataNick_name = data.getNick_name();
                }


                // read data.attention_id > 0
                dataAttention_idInt0 = (dataAttention_id) > (0);


                // read data.like_id > 0
                dataLikeIdInt0 = (dataLikeId) > (0);
            // These branch bits go only into the local copy, so mDirtyFlags stays untouched.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataLikeIdInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataAttention_idInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.like_id > 0 ? @drawable/red_love_img : @drawable/white_love_img
                dataLikeIdInt0Boolean0LoveIvAndroidDrawableLoveIvRedDrawableLoveIvWhite = ((dataLikeIdInt0) ? (getDrawableFromResource(loveIv, R.drawable.red_love_img)) : (getDrawableFromResource(loveIv, R.drawable.white_love_img)));


                // read data.attention_id > 0 ? View.GONE : View.VISIBLE
                dataAttention_idInt0Boolean0ViewGONEViewVISIBLE = ((dataAttention_idInt0) ? (View.GONE) : (View.VISIBLE));


                // read @string/nick_title + data.nick_name
                dataAttention_idJavaLangStringNickTitleCaseHelperDataNickName = (nameTv.getResources().getString(R.string.nick_title)) + (dataNick_name);
        }
        // Whenever the bean or the whole binding is dirty, all eight views are updated together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.addIv.setVisibility(dataAttention_idInt0Boolean0ViewGONEViewVISIBLE);
            TextKtx.textNum(this.commentNumTv, dataComment_count);
            GlideBindingAdapterKtx.circleImg(this.iconIv, dataAvatar);
            TextViewBindingAdapter.setText(this.introductionTv, dataIntroduction);
            ImageViewBindingAdapter.setImageDrawable(this.loveIv, dataLikeIdInt0Boolean0LoveIvAndroidDrawableLoveIvRedDrawableLoveIvWhite);
            TextKtx.textNum(this.loveNumTv, dataLike_count);
            TextViewBindingAdapter.setText(this.nameTv, dataAttention_idJavaLangStringNickTitleCaseHelperDataNickName);
            GlideBindingAdapterKtx.glideVideo(this.thumbIv, dataMedia_url);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.attention_id > 0 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): data.attention_id > 0 ? View.GONE : View.VISIBLE
        flag 4 (0x10L): data.like_id > 0 ? @drawable/red_love_img : @drawable/white_love_img
        flag 5 (0x20L): data.like_id > 0 ? @drawable/red_love_img : @drawable/white_love_img
    flag mapping end*/
}
