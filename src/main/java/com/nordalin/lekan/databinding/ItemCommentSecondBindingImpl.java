/*
 * Binds a SecondNode to a reply row: avatar, nick name, an auth marker, a heart icon and a like
 * count, and it forwards taps on four views to OnCommentClick.secondNodeClick. Each setter stores
 * its value, sets a bit in mDirtyFlags under the instance lock and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the groups whose bits are
 * set. Bit 0x1 marks data, 0x2 marks click and 0x4 marks a full refresh that also wires the
 * listeners. Handler and node are read at tap time, so a new handler alone needs no view refresh.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.BR;
import com.nordalin.lekan.R;
import com.nordalin.lekan.view.home.comment.OnCommentClick;
import com.nordalin.lekan.view.home.comment.node.SecondNode;

public class ItemCommentSecondBindingImpl extends ItemCommentSecondBinding implements com.nordalin.lekan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that have an id but no bound expression a slot in the bindings array, here
     * content_tv at slot 7; the other slots come from layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_tv, 7);
    }
    /**
     * Auth marker, shown only when is_auth equals 1.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Heart icon, switched between love_red and love_white by like_id.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Like count text.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Each callback carries its own source id, so _internalCallbackOnClick can tell which view
     * fired.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * mapBindings walks root and fills 8 slots, indexes 0 to 7, which the private constructor
     * casts to their view types.
     */
    public ItemCommentSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots: 0 is the root secondLl, 1 avatar, 2 nick name, 3 auth marker, 4 likeLl, 5 heart icon,
     * 6 like count and 7 content_tv.
     */
    private ItemCommentSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view.
        this.ivCommentAvatar.setTag(null);
        this.likeLl.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.secondLl.setTag(null);
        this.tvCommentName.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback8 = new com.nordalin.lekan.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.nordalin.lekan.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.nordalin.lekan.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.nordalin.lekan.generated.callback.OnClickListener(this, 1);
        // Sets 0x4 so the first executeBindings fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone still passes the 0x5 check, so views and
                // listeners are all refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, including one set by a setter, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller learns the
        // value was not taken.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.nordalin.lekan.view.home.comment.node.SecondNode) variable);
        } else if (BR.click == variableId) {
            setClick((com.nordalin.lekan.view.home.comment.OnCommentClick) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SecondNode Data) {
        // The field is written before the bit is set, so a pass that sees the bit also finds this
        // node in mData.
        this.mData = Data;
        synchronized(this) {
            // 0x1 passes the 0x5 check but not the 0x4 check, so view values refresh and the
            // listeners are left as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable OnCommentClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x2 falls outside both 0x5 and 0x4, so no view changes; the next tap picks up the
            // new handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setter that runs during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataIsAuth = 0;
        int dataLikeCount = 0;
        java.lang.String dataAvatar = null;
        java.lang.String dataNickName = null;
        com.nordalin.lekan.view.home.comment.node.SecondNode data = mData;
        java.lang.String stringValueOfDataLikeCount = null;
        int dataIsAuthInt1ViewVISIBLEViewGONE = 0;
        com.nordalin.lekan.view.home.comment.OnCommentClick click = mClick;
        boolean dataLikeIdInt0 = false;
        int dataLikeId = 0;
        boolean dataIsAuthInt1 = false;
        android.graphics.drawable.Drawable dataLikeIdInt0MboundView5AndroidDrawableLoveRedMboundView5AndroidDrawableLoveWhite = null;

        // 0x5 is true for a new node (0x1) or a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null node the locals keep their defaults: is_auth 0 hides the marker,
                // like_count 0 shows "0", like_id 0 picks love_white, and avatar and nick name
                // stay null.
                if (data != null) {
                    // read data.is_auth
                    dataIsAuth = data.is_auth;
                    // read data.like_count
                    dataLikeCount = data.like_count;
                    // read data.avatar
                    dataAvatar = data.avatar;
                    // read data.like_id
                    dataLikeId = data.like_id;
                    // read data.nick_name
                    dataNickName = data.nick_name;
                }


                // read data.is_auth == 1
                dataIsAuthInt1 = (dataIsAuth) == (1);
                // read String.valueOf(data.like_count)
                stringValueOfDataLikeCount = java.lang.String.valueOf(dataLikeCount);
                // read data.like_id > 0
                dataLikeIdInt0 = (dataLikeId) > (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(dataIsAuthInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataLikeIdInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read data.is_auth == 1 ? View.VISIBLE : View.GONE
                dataIsAuthInt1ViewVISIBLEViewGONE = ((dataIsAuthInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.like_id > 0 ? @drawable/love_red : @drawable/love_white
                dataLikeIdInt0MboundView5AndroidDrawableLoveRedMboundView5AndroidDrawableLoveWhite = ((dataLikeIdInt0) ? (getDrawableFromResource(mboundView5, R.drawable.love_red)) : (getDrawableFromResource(mboundView5, R.drawable.love_white)));
        }
        // Example: is_auth 1, like_id 12 and like_count 3 give a visible marker, love_red and the
        // text "3"; any like_id of 0 or below gives love_white.
        if ((dirtyFlags & 0x5L) != 0) {

            // The avatar string goes to circleImg unchanged, null included.
            com.nordalin.lekan.comon.ktx.GlideBindingAdapterKtx.circleImg(this.ivCommentAvatar, dataAvatar);
            this.mboundView3.setVisibility(dataIsAuthInt1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, dataLikeIdInt0MboundView5AndroidDrawableLoveRedMboundView5AndroidDrawableLoveWhite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfDataLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentName, dataNickName);
        }
        // Listeners are attached only on a full refresh. They read mData and mClick when tapped,
        // so later setData or setClick calls need no rewiring.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivCommentAvatar.setOnClickListener(mCallback6);
            this.likeLl.setOnClickListener(mCallback8);
            this.secondLl.setOnClickListener(mCallback5);
            this.tvCommentName.setOnClickListener(mCallback7);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case makes the same call. The clicked view in callbackArg_0 is what tells the
        // handler which part of the row was tapped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // data
                com.nordalin.lekan.view.home.comment.node.SecondNode data = mData;
                // click
                com.nordalin.lekan.view.home.comment.OnCommentClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // A null handler turns the tap into a no-op.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // data may be null and is passed along as it is.
                    click.secondNodeClick(callbackArg_0, data);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.nordalin.lekan.view.home.comment.OnCommentClick click = mClick;
                // data
                com.nordalin.lekan.view.home.comment.node.SecondNode data = mData;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.secondNodeClick(callbackArg_0, data);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.nordalin.lekan.view.home.comment.OnCommentClick click = mClick;
                // data
                com.nordalin.lekan.view.home.comment.node.SecondNode data = mData;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.secondNodeClick(callbackArg_0, data);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.nordalin.lekan.view.home.comment.OnCommentClick click = mClick;
                // data
                com.nordalin.lekan.view.home.comment.node.SecondNode data = mData;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.secondNodeClick(callbackArg_0, data);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): click
        flag 2 (0x4L): null
        flag 3 (0x8L): data.like_id > 0 ? @drawable/love_red : @drawable/love_white
        flag 4 (0x10L): data.like_id > 0 ? @drawable/love_red : @drawable/love_white
        flag 5 (0x20L): data.is_auth == 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): data.is_auth == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
