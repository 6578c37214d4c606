/*
 * Binds a UserBean to a search-result row: the avatar, nickname, fan count, an invite code held in
 * a private view, and a follow button whose text and background depend on attention_id. setData
 * sets bit 0x1 and invalidateAll sets 0x2. executeBindings then takes and clears those bits under
 * the lock, reads each bean field once, derives the button state, and writes all six views in one
 * pass. Only mDirtyFlags is guarded by the lock; the bean is read without it.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordalin.lekan.R;

public class ItemSearchUserBindingImpl extends ItemSearchUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all six are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView tvInviteCode;

    public ItemSearchUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are 0 root ConstraintLayout, 1 avatar, 2 nickname, 3 fan count, 4 invite code
        // and 5 follow button. The superclass receives every slot except 4, which stays private
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.clItemAttention.setTag(null);
        this.headIv.setTag(null);
        this.tvInviteCode = (android.widget.TextView) bindings[4];
        this.tvInviteCode.setTag(null);
        this.tvFansContent.setTag(null);
        this.tvFansNickname.setTag(null);
        this.tvItemAttention.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment also replaces the all-ones start value, so a fresh binding has
                // exactly one pending reason to bind.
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
        // Any id other than 2, the one setData reports, returns false and leaves mData untouched.
        if (2 == variableId) {
            setData((com.nordalin.lekan.bean.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.nordalin.lekan.bean.UserBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the property are told first. The view update itself is only requested here
        // and runs in a later pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean dataAttentionIdInt0 = false;
        java.lang.String dataAvatar = null;
        java.lang.String dataInviteCode = null;
        // These defaults stand when data is null: an attention id of 0 and a fan count of 0. An
        // empty row therefore shows "0" fans and the not-followed style.
        int dataAttentionId = 0;
        java.lang.String stringValueOfDataFansAmount = null;
        android.graphics.drawable.Drawable tvItemAttentionAndroidDrawableShapeItemNotAttentionTvItemAttentionAndroidDrawableShapeItemAttention = null;
        int dataFansAmount = 0;
        com.nordalin.lekan.bean.UserBean data = mData;
        java.lang.String dataNickName = null;
        java.lang.String tvItemAttentionTvItemAttentionAndroidStringFollowsTvItemAttentionAndroidStringFollowed = null;

        // For example, attention_id 0 picks shape_item_not_attention and the follows string, while
        // attention_id 7 picks shape_item_attention and the followed string.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean skips all five getter calls, so the locals keep their defaults.
                if (data != null) {
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.invite_code
                    dataInviteCode = data.getInvite_code();
                    // read data.attention_id
                    dataAttentionId = data.getAttention_id();
                    // read data.fansAmount
                    dataFansAmount = data.getFansAmount();
                    // read data.nick_name
                    dataNickName = data.getNick_name();
                }


                // read data.attention_id == 0
                dataAttentionIdInt0 = (dataAttentionId) == (0);
            // read String.valueOf(data.fansAmount)
            stringValueOfDataFansAmount = java.lang.String.valueOf(dataFansAmount);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataAttentionIdInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read data.attention_id == 0 ? @drawable/shape_item_not_attention : @drawable/shape_item_attention
            tvItemAttentionAndroidDrawableShapeItemNotAttentionTvItemAttentionAndroidDrawableShapeItemAttention = ((dataAttentionIdInt0) ? (getDrawableFromResource(tvItemAttention, R.drawable.shape_item_not_attention)) : (getDrawableFromResource(tvItemAttention, R.drawable.shape_item_attention)));
            // read data.attention_id == 0 ? @string/follows : @string/followed
            tvItemAttentionTvItemAttentionAndroidStringFollowsTvItemAttentionAndroidStringFollowed = ((dataAttentionIdInt0) ? (tvItemAttention.getResources().getString(R.string.follows)) : (tvItemAttention.getResources().getString(R.string.followed)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is written whenever either bit is set, null strings included. A cleared
            // bean therefore blanks the text fields instead of leaving the previous user's values.
            com.nordalin.lekan.comon.ktx.GlideBindingAdapterKtx.circleImg(this.headIv, dataAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInviteCode, dataInviteCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansContent, stringValueOfDataFansAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansNickname, dataNickName);
            // The background is set before the text. Both come from the same attention_id test, so
            // the style and the label always match.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvItemAttention, tvItemAttentionAndroidDrawableShapeItemNotAttentionTvItemAttentionAndroidDrawableShapeItemAttention);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemAttention, tvItemAttentionTvItemAttentionAndroidStringFollowsTvItemAttentionAndroidStringFollowed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flags 2-5 (0x4L-0x20L): branches of data.attention_id == 0
    flag mapping end*/
}
