/*
 * Binds one VideoBean to the controls of a video item: avatar, name, introduction, like and
 * comment counts, love icon, follow button and thumbnail. The constructor collects the layout's
 * views into a 16-slot array, hands them to the superclass fields and schedules a first bind with
 * invalidateAll. setData stores the bean, marks it dirty and requests a rebind. executeBindings
 * later takes and clears the dirty bits under a lock, reads the bean and pushes its values to the
 * views. mDirtyFlags is the state shared by these steps, and every access to it is guarded by
 * synchronized(this).
 */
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
        // Views with an id but no bound expression, mapped to fixed slots 9-15 of the bindings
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

    public ItemVideoControllerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: slot 0 is the root, slots 1-8 are the views with expressions, and slots 9-15
        // are the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemVideoControllerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (SeekBar) bindings[12]
            , (ImageView) bindings[14]
            , (TextView) bindings[6]
            , (CircleImageView) bindings[2]
            , (TextView) bindings[8]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[5]
            , (AppCompatImageView) bindings[15]
            , (TextView) bindings[7]
            , (ImageView) bindings[10]
            , (ProgressBar) bindings[11]
            , (LinearLayout) bindings[13]
            , (FrameLayout) bindings[9]
            , (AppCompatImageView) bindings[1]
            );
        // Only the views that carry expressions have their tags reset to null after mapping.
        this.addIv.setTag(null);
        this.commentNumTv.setTag(null);
        this.iconIv.setTag(null);
        this.introductionTv.setTag(null);
        this.loveIv.setTag(null);
        this.loveNumTv.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        this.thumbIv.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a full bind so the views are filled even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, which falls inside the 0x3 mask tested in
                // executeBindings, so every view is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of mDirtyFlags.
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
            // A non-VideoBean object here throws ClassCastException.
            setData((VideoBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable VideoBean Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any bits that are already pending instead of overwriting them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setData call made during
            // binding therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataAttentionId = 0;
        String dataIntroduction = null;
        String nameTvAndroidStringNickTitleDataNickName = null;
        int dataLikeId = 0;
        VideoBean data = mData;
        String dataAvatar = null;
        int dataLikeCount = 0;
        String dataMediaUrl = null;
        String dataNickName = null;
        int dataAttentionIdInt0ViewGONEViewVISIBLE = 0;
        int dataCommentCount = 0;
        boolean dataLikeIdInt0 = false;
        boolean dataAttentionIdInt0 = false;
        Drawable dataLikeIdInt0LoveIvAndroidDrawableRedLoveImgLoveIvAndroidDrawableWhiteLoveImg = null;

        // Runs when the data changed (0x1) or a full invalidate (0x2) is pending.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, every value keeps its default: ids and counts are 0, and strings
                // are null.
                if (data != null) {
                    // read data.like_id
                    dataLikeId = data.getLike_id();
                    // read data.attention_id
                    dataAttentionId = data.getAttention_id();
                    // read data.introduction
                    dataIntroduction = data.getIntroduction();
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.comment_count
                    dataCommentCount = data.getComment_count();
                    // read data.like_count
                    dataLikeCount = data.getLike_count();
                    // read data.media_url
                    dataMediaUrl = data.getMedia_url();
                    // read data.nick_name
                    dataNickName = data.getNick_name();
                }


                // read data.attention_id > 0
                dataAttentionIdInt0 = (dataAttentionId) > (0);


                // read data.like_id > 0
                dataLikeIdInt0 = (dataLikeId) > (0);
            // Records in the local copy which branch of the like test was taken: 0x20 for liked,
            // 0x10 for not liked, as in the flag mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataLikeIdInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Records in the same way which branch of the follow test was taken: 0x8 for GONE, 0x4
            // for VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataAttentionIdInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.like_id > 0 ? @drawable/red_love_img : @drawable/white_love_img
                dataLikeIdInt0LoveIvAndroidDrawableRedLoveImgLoveIvAndroidDrawableWhiteLoveImg = ((dataLikeIdInt0) ? (getDrawableFromResource(loveIv, R.drawable.red_love_img)) : (getDrawableFromResource(loveIv, R.drawable.white_love_img)));


                // read data.attention_id > 0 ? View.GONE : View.VISIBLE
                dataAttentionIdInt0ViewGONEViewVISIBLE = ((dataAttentionIdInt0) ? (View.GONE) : (View.VISIBLE));


                // read @string/nick_title + data.nick_name
                nameTvAndroidStringNickTitleDataNickName = (nameTv.getResources().getString(R.string.nick_title)) + (dataNickName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view is written in one block, so a change to any bean field rewrites all eight
            // bound views.
            this.addIv.setVisibility(dataAttentionIdInt0ViewGONEViewVISIBLE);
            // The comment and like counts go through the app's TextKtx.textNum adapter as plain
            // ints.
            TextKtx.textNum(this.commentNumTv, dataCommentCount);
            // The avatar and media URLs are handed to the app's Glide adapters, which may be given
            // null when no data is set.
            GlideBindingAdapterKtx.circleImg(this.iconIv, dataAvatar);
            TextViewBindingAdapter.setText(this.introductionTv, dataIntroduction);
            ImageViewBindingAdapter.setImageDrawable(this.loveIv, dataLikeIdInt0LoveIvAndroidDrawableRedLoveImgLoveIvAndroidDrawableWhiteLoveImg);
            TextKtx.textNum(this.loveNumTv, dataLikeCount);
            TextViewBindingAdapter.setText(this.nameTv, nameTvAndroidStringNickTitleDataNickName);
            GlideBindingAdapterKtx.glideVideo(this.thumbIv, dataMediaUrl);
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the value to 0x2.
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
