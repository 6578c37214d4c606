/*
 * Declares the comment-list row binding for item_comment_list: five public view fields and one
 * bindable CommentListBean variable, with no click handler variable. Static factories inflate the
 * layout or bind an existing view and return the concrete binding that fills these fields and
 * renders the bean.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommentListBinding extends ViewDataBinding {
    /**
     * Public view references are assigned once in the constructor. Callers may use them directly,
     * but the bound values are rewritten on the next rebind.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView civCommentAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iv;
    @NonNull
    public final android.widget.TextView tvCommentContent;
    @NonNull
    public final android.widget.TextView tvCommentDiscuss;
    @NonNull
    public final android.widget.TextView tvCommentNickname;

    // variables
    @Bindable
    protected com.nordalin.lekan.bean.CommentListBean mData;

    /**
     * The subclass passes views taken from its binding array in a fixed order: avatar, iv,
     * content, discuss, nickname.
     */
    protected ItemCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView civCommentAvatar
        , androidx.appcompat.widget.AppCompatImageView iv
        , android.widget.TextView tvCommentContent
        , android.widget.TextView tvCommentDiscuss
        , android.widget.TextView tvCommentNickname
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civCommentAvatar = civCommentAvatar;
        this.iv = iv;
        this.tvCommentContent = tvCommentContent;
        this.tvCommentDiscuss = tvCommentDiscuss;
        this.tvCommentNickname = tvCommentNickname;
    }
    /**
     * Data is the only bindable variable. The getter returns the stored bean, and the
     * implementation does the rebinding.
     */
    public abstract void setData(@Nullable com.nordalin.lekan.bean.CommentListBean Data);
    @Nullable
    public com.nordalin.lekan.bean.CommentListBean getData() {
        return mData;
    }

    @NonNull
    public static ItemCommentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemCommentListBinding>inflateInternal(inflater, com.nordalin.lekan.R.layout.item_comment_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCommentListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return androidx.databinding.ViewDataBinding.<ItemCommentListBinding>inflateInternal(inflater, com.nordalin.lekan.R.layout.item_comment_list, null, false, component);
    }
    @NonNull
    public static ItemCommentListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Works only on a view inflated from item_comment_list; the cast turns the lookup result
        // into this row type.
        return (ItemCommentListBinding)bind(component, view, com.nordalin.lekan.R.layout.item_comment_list);
    }
}
