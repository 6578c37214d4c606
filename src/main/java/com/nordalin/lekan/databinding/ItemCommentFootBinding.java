/*
 * Declares the footer-row binding for item_comment_foot, which holds a FootNode and an
 * OnCommentClick as bindable variables. Its static methods either inflate the layout or bind an
 * existing view, and return the concrete binding resolved through ViewDataBinding. The abstract
 * setters leave dirty tracking and view updates to the subclass.
 */
package com.nordalin.lekan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommentFootBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.nordalin.lekan.view.home.comment.OnCommentClick mClick;
    @Bindable
    protected com.nordalin.lekan.view.home.comment.node.FootNode mData;

    protected ItemCommentFootBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the handler and schedule a rebind. The getter below returns the stored
     * field without triggering one.
     */
    public abstract void setClick(@Nullable com.nordalin.lekan.view.home.comment.OnCommentClick Click);
    @Nullable
    public com.nordalin.lekan.view.home.comment.OnCommentClick getClick() {
        return mClick;
    }

    public abstract void setData(@Nullable com.nordalin.lekan.view.home.comment.node.FootNode Data);
    @Nullable
    public com.nordalin.lekan.view.home.comment.node.FootNode getData() {
        return mData;
    }

    /**
     * Uses the default binding component set on DataBindingUtil; the deprecated overload below
     * takes an explicit one.
     */
    @NonNull
    public static ItemCommentFootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentFootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows the usual inflater rule. With true the view is added to root, and
        // with false root only supplies layout params.
        return androidx.databinding.ViewDataBinding.<ItemCommentFootBinding>inflateInternal(inflater, com.nordalin.lekan.R.layout.item_comment_foot, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCommentFootBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentFootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view comes back detached and without parent
        // layout params.
        return androidx.databinding.ViewDataBinding.<ItemCommentFootBinding>inflateInternal(inflater, com.nordalin.lekan.R.layout.item_comment_foot, null, false, component);
    }
    @NonNull
    public static ItemCommentFootBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentFootBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view came from item_comment_foot; a view from another layout does
        // not produce this type.
        return (ItemCommentFootBinding)bind(component, view, com.nordalin.lekan.R.layout.item_comment_foot);
    }
}
