/*
 * Binds a FansBean to one fan row, drawn from a six-view layout. The constructor captures the
 * views, clears their tags and calls invalidateAll, so a first binding pass is queued before any
 * data arrives. setData stores the bean, sets bit 0x1 in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those flags under the object's lock, reads the bean's
 * fields and writes them into the views. mDirtyFlags is the only state that setData,
 * invalidateAll, hasPendingBindings and executeBindings share, and every access to it synchronizes
 * on this.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;

public class ItemFansBindingImpl extends ItemFansBinding {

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
    private final android.widget.TextView mboundView4;

    public ItemFansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views from root into an array indexed by binding slot. Null
        // sIncludes and sViewsWithIds mean there are no included layouts and no views held only by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false. The casts are passed by position to the base
        // constructor, so each slot number must stay in step with that constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.clItemAttention.setTag(null);
        this.headIv.setTag(null);
        // Slot 4 is kept here rather than in the base class; executeBindings writes add_time into
        // it.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvFansContent.setTag(null);
        this.tvFansNickname.setTag(null);
        this.tvItemAttention.setTag(null);
        setRootTag(root);
        // The first executeBindings therefore runs with bit 0x2 set. With no bean yet, the views
        // get null strings, an add_time of 0 and the attention_id == 0 branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by the invalidate
                // bit. That loses nothing, because executeBindings treats either bit as "rebind
                // every view".
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 2 is the id of the data variable, the same id that setData passes to
            // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
            // A value that is not a FansBean fails the cast here.
            if (2 == variableId) {
                setData((com.nordalin.lekan.bean.FansBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.nordalin.lekan.bean.FansBean Data) {
        // Only the flag update is locked; the mData write happens outside the lock.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // The views are not updated here; requestRebind schedules executeBindings for later.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setData that arrives while the views
        // are being written sets a fresh bit and causes another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAvatar = null;
        java.lang.String dataContent = null;
        java.lang.String dataNickName = null;
        android.graphics.drawable.Drawable tvItemAttentionAndroidDrawableShapeItemNotAttentionTvItemAttentionAndroidDrawableShapeItemAttention = null;
        java.lang.String tvItemAttentionTvItemAttentionAndroidStringFollowsTvItemAttentionAndroidStringFollowed = null;
        com.nordalin.lekan.bean.FansBean data = mData;
        int dataAttentionId = 0;
        int dataAddTime = 0;
        boolean dataAttentionIdInt0 = false;

        // 0x3 is the data bit (0x1) OR the invalidate bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // If the bean is null, every value keeps its default: null strings, and 0 for
                // attention_id and add_time.
                if (data != null) {
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.attention_id
                    dataAttentionId = data.getAttention_id();
                    // read data.content
                    dataContent = data.getContent();
                    // read data.add_time
                    dataAddTime = data.getAdd_time();
                    // read data.nick_name
                    dataNickName = data.getNick_name();
                }


                // read data.attention_id == 0
                dataAttentionIdInt0 = (dataAttentionId) == (0);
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
                tvItemAttentionAndroidDrawableShapeItemNotAttentionTvItemAttentionAndroidDrawableShapeItemAttention = dataAttentionIdInt0 ? getDrawableFromResource(tvItemAttention, R.drawable.shape_item_not_attention) : getDrawableFromResource(tvItemAttention, R.drawable.shape_item_attention);
                // read data.attention_id == 0 ? @string/follows : @string/followed
                tvItemAttentionTvItemAttentionAndroidStringFollowsTvItemAttentionAndroidStringFollowed = ((dataAttentionIdInt0) ? (tvItemAttention.getResources().getString(R.string.follows)) : (tvItemAttention.getResources().getString(R.string.followed)));
        }
        // The views are written only after every value is computed. The strings and drawables come
        // from tvItemAttention's resources. For example, attention_id 0 gives the follows string
        // on the shape_item_not_attention background. Any other value, such as 7, gives followed
        // on shape_item_attention.
        if ((dirtyFlags & 0x3L) != 0) {

            com.nordalin.lekan.comon.ktx.GlideBindingAdapterKtx.circleImg(this.headIv, dataAvatar);
            com.nordalin.lekan.comon.ktx.TextKtx.yearInit(this.mboundView4, dataAddTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansContent, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansNickname, dataNickName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvItemAttention, tvItemAttentionAndroidDrawableShapeItemNotAttentionTvItemAttentionAndroidDrawableShapeItemAttention);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemAttention, tvItemAttentionTvItemAttentionAndroidStringFollowsTvItemAttentionAndroidStringFollowed);
        }
    }
    // dirty flag
    private    long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
