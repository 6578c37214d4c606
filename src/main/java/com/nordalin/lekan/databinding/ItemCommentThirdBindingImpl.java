/*
 * Binds a ThirdNode to a nested reply row: avatar, nick name, an auth marker and a like count, and
 * it forwards taps on three views to OnCommentClick.thirdNodeClick. Each setter stores its value,
 * sets a bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings then
 * takes and clears the bits and refreshes only the groups that are marked. Here bit 0x1 is click,
 * 0x2 is data and 0x4 is a full refresh that also wires the listeners. likeLl gets no listener or
 * value in this row.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.BR;
import com.nordalin.lekan.R;
import com.nordalin.lekan.view.home.comment.OnCommentClick;
import com.nordalin.lekan.view.home.comment.node.ThirdNode;

public class ItemCommentThirdBindingImpl extends ItemCommentThirdBinding implements com.nordalin.lekan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that have an id but no bound expression a slot: content_tv at 5 and like_ll at
     * 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_tv, 5);
        sViewsWithIds.put(R.id.like_ll, 6);
    }
    /**
     * Auth marker, shown only when is_auth equals 1.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Like count text.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Source ids: 1 thirdLl, 2 avatar, 3 nick name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings walks root and fills 7 slots, indexes 0 to 6.
     */
    public ItemCommentThirdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots: 0 is the root thirdLl, 1 avatar, 2 nick name, 3 auth marker, 4 like count, 5
     * content_tv and 6 likeLl.
     */
    private ItemCommentThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view.
        this.ivCommentAvatar.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.thirdLl.setTag(null);
        this.tvCommentName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.nordalin.lekan.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.nordalin.lekan.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.nordalin.lekan.generated.callback.OnClickListener(this, 1);
        // Sets 0x4 so the first executeBindings fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone still passes the 0x6 check, so views and
                // listeners are all refreshed.
                mDirtyFlags = 0x4L;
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
        // Returns false for a variable id this layout does not declare.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.nordalin.lekan.view.home.comment.OnCommentClick) variable);
        } else if (BR.data == variableId) {
            setData((com.nordalin.lekan.view.home.comment.node.ThirdNode) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable OnCommentClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x1 falls outside both 0x6 and 0x4, so no view changes; the next tap picks up the
            // new handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ThirdNode Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 passes the 0x6 check but not the 0x4 check, so view values refresh and the
            // listeners are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0), so a field change never needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so bits a setter sets during the pass are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataIsAuth = 0;
        int dataLikeCount = 0;
        java.lang.String dataAvatar = null;
        java.lang.String stringValueOfDataLikeCount = null;
        java.lang.String dataNickName = null;
        com.nordalin.lekan.view.home.comment.OnCommentClick click = mClick;
        com.nordalin.lekan.view.home.comment.node.ThirdNode data = mData;
        int dataIsAuthInt1ViewVISIBLEViewGONE = 0;
        boolean dataIsAuthInt1 = false;

        // 0x6 is true for a new node (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null node the locals keep their defaults: the marker is hidden, the count
                // shows "0", and avatar and nick name stay null.
                if (data != null) {
                    // read data.is_auth
                    dataIsAuth = data.is_auth;
                    // read data.like_count
                    dataLikeCount = data.like_count;
                    // read data.avatar
                    dataAvatar = data.avatar;
                    // read data.nick_name
                    dataNickName = data.nick_name;
                }


                // read data.is_auth == 1
                dataIsAuthInt1 = (dataIsAuth) == (1);
                // read String.valueOf(data.like_count)
                stringValueOfDataLikeCount = java.lang.String.valueOf(dataLikeCount);
            if((dirtyFlags & 0x6L) != 0) {
                if(dataIsAuthInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read data.is_auth == 1 ? View.VISIBLE : View.GONE
                dataIsAuthInt1ViewVISIBLEViewGONE = ((dataIsAuthInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: is_auth 1 and like_count 7 show the marker and the text "7"; is_auth 2 or 0
        // hides it, since only exactly 1 counts.
        if ((dirtyFlags & 0x6L) != 0) {

            com.nordalin.lekan.comon.ktx.GlideBindingAdapterKtx.circleImg(this.ivCommentAvatar, dataAvatar);
            this.mboundView3.setVisibility(dataIsAuthInt1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfDataLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentName, dataNickName);
        }
        // Listeners are attached only on a full refresh and read mData and mClick when tapped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivCommentAvatar.setOnClickListener(mCallback10);
            this.thirdLl.setOnClickListener(mCallback9);
            this.tvCommentName.setOnClickListener(mCallback11);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case makes the same call; callbackArg_0 tells the handler which view was tapped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.nordalin.lekan.view.home.comment.OnCommentClick click = mClick;
                // data
                com.nordalin.lekan.view.home.comment.node.ThirdNode data = mData;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // A null handler turns the tap into a no-op; data may still be null when it is
                // passed.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.thirdNodeClick(callbackArg_0, data);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.nordalin.lekan.view.home.comment.OnCommentClick click = mClick;
                // data
                com.nordalin.lekan.view.home.comment.node.ThirdNode data = mData;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.thirdNodeClick(callbackArg_0, data);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.nordalin.lekan.view.home.comment.OnCommentClick click = mClick;
                // data
                com.nordalin.lekan.view.home.comment.node.ThirdNode data = mData;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.thirdNodeClick(callbackArg_0, data);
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
        flag 0 (0x1L): click
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): data.is_auth == 1 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): data.is_auth == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
