/*
 * Binds one first-level comment node and a click handler to a comment row, and routes taps on four
 * of the row's views back to that handler. setData and setClick store their value, set a dirty bit
 * and request a rebind. executeBindings later takes the bits and writes the avatar, nickname, auth
 * marker, like icon and like count. Bit 0x1 marks new data, 0x2 a new handler and 0x4 a full
 * invalidate. The click listeners are attached only on the full-invalidate pass and read mClick
 * and mData when tapped, so they always see the latest values.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordalin.lekan.R;

public class ItemCommentFirstBindingImpl extends ItemCommentFirstBinding implements com.nordalin.lekan.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // content_tv is mapped by id to slot 7, so mapBindings captures it for the base class even
        // though executeBindings never writes to it.
        sViewsWithIds.put(R.id.content_tv, 7);
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x4, so the first
     * pass runs every binding and attaches the listeners.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public ItemCommentFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 parentLl (root), 1 avatar, 2 nickname, 3 auth marker, 4 like layout, 5
        // like icon, 6 like count, 7 content text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCommentFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The tags that located each view in the layout are cleared once the view is captured in a
        // field.
        this.ivCommentAvatar.setTag(null);
        this.likeLl.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.parentLl.setTag(null);
        this.tvCommentName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.nordalin.lekan.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.nordalin.lekan.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.nordalin.lekan.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.nordalin.lekan.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, leaves only 0x4. Both masks that executeBindings tests
                // (0x5 and 0x4) include it, so all views and listeners are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is pending; executeBindings clears the bits, which
            // makes this false again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is data and id 1 is click. A value of the wrong type fails the cast with
        // ClassCastException, while an unknown id just returns false.
        if (2 == variableId) {
            setData((com.nordalin.lekan.view.home.comment.node.FirstNode) variable);
        }
        else if (1 == variableId) {
            setClick((com.nordalin.lekan.view.home.comment.OnCommentClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.nordalin.lekan.view.home.comment.node.FirstNode Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that id 2 (data) changed, then schedules the rebind that
        // consumes bit 0x1.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.nordalin.lekan.view.home.comment.OnCommentClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no observable fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock, so a setter called while binding runs
            // marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataLikeId = 0;
        int dataIsAuth = 0;
        boolean dataIsAuthInt1 = false;
        java.lang.String dataAvatar = null;
        int dataLikeCount = 0;
        com.nordalin.lekan.view.home.comment.node.FirstNode data = mData;
        java.lang.String dataLikeCountJavaLangStringValueOfDataLikeCount = null;
        android.graphics.drawable.Drawable dataLikeIdInt0Drawable = null;
        int dataIsAuthInt1ViewVisibleViewGone = 0;
        java.lang.String dataNickName = null;
        boolean dataLikeIdInt0 = false;
        com.nordalin.lekan.view.home.comment.OnCommentClick click = mClick;

        // Mask 0x5 means new data or a full invalidate. A click-only change (0x2) skips all view
        // updates, because the handler is read at tap time.
        if ((dirtyFlags & 0x5L) != 0) {

                // With null data the defaults stay in place: like_id 0 gives the white heart,
                // is_auth 0 hides the marker, the count shows "0", and the avatar and name are
                // null.
                if (data != null) {
                    // read data.like_id
                    dataLikeId = data.like_id;
                    // read data.is_auth
                    dataIsAuth = data.is_auth;
                    // read data.avatar
                    dataAvatar = data.avatar;
                    // read data.like_count
                    dataLikeCount = data.like_count;
                    // read data.nick_name
                    dataNickName = data.nick_name;
                }

                // read data.like_id > 0
                dataLikeIdInt0 = dataLikeId > 0;
                // read data.is_auth == 1
                dataIsAuthInt1 = dataIsAuth == 1;
                // read String.valueOf(data.like_count)
                dataLikeCountJavaLangStringValueOfDataLikeCount = java.lang.String.valueOf(dataLikeCount);
            // Example: like_id 7 is greater than 0 and gives love_red; like_id 0 or -3 gives
            // love_white. is_auth 1 gives VISIBLE, and 0 or 2 gives GONE.
            if((dirtyFlags & 0x5L) != 0) {
                if(dataLikeIdInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataIsAuthInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read data.like_id > 0 ? @drawable/love_red : @drawable/love_white
                dataLikeIdInt0Drawable = getDrawableFromResource(this.mboundView5, ((dataLikeIdInt0) ? (R.drawable.love_red) : (R.drawable.love_white)));
            // read data.is_auth == 1 ? View.VISIBLE : View.GONE
            dataIsAuthInt1ViewVisibleViewGone = ((dataIsAuthInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.nordalin.lekan.comon.ktx.GlideBindingAdapterKtx.circleImg(this.ivCommentAvatar, dataAvatar);
            this.mboundView3.setVisibility(dataIsAuthInt1ViewVisibleViewGone);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, dataLikeIdInt0Drawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataLikeCountJavaLangStringValueOfDataLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentName, dataNickName);
        }
        // Listeners are set only on the full-invalidate pass, because they read mClick and mData
        // when tapped rather than capturing them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivCommentAvatar.setOnClickListener(mCallback2);
            this.likeLl.setOnClickListener(mCallback4);
            this.parentLl.setOnClickListener(mCallback1);
            this.tvCommentName.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four cases do the same thing: only the clicked view passed in tells the handler
        // which part of the row was tapped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.nordalin.lekan.view.home.comment.OnCommentClick click = mClick;
                // data
                com.nordalin.lekan.view.home.comment.node.FirstNode data = mData;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // With no handler set the tap is dropped; data may still be null and is passed as
                // it is.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.firstNodeClick(callbackArg_0, data);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.nordalin.lekan.view.home.comment.OnCommentClick click = mClick;
                // data
                com.nordalin.lekan.view.home.comment.node.FirstNode data = mData;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.firstNodeClick(callbackArg_0, data);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.nordalin.lekan.view.home.comment.OnCommentClick click = mClick;
                // data
                com.nordalin.lekan.view.home.comment.node.FirstNode data = mData;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.firstNodeClick(callbackArg_0, data);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.nordalin.lekan.view.home.comment.OnCommentClick click = mClick;
                // data
                com.nordalin.lekan.view.home.comment.node.FirstNode data = mData;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.firstNodeClick(callbackArg_0, data);
                }
                break;
            }
        }
    }
}
