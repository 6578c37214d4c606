/*
 * Declares the typed handle for the second-level comment row layout. It exposes the row's views as
 * final fields and holds a SecondNode and an OnCommentClick variable. Every inflate overload ends
 * in inflateInternal with R.layout.item_comment_second, and both bind overloads end in
 * ViewDataBinding.bind with the same layout. The concrete subclass for that layout id fills the
 * fields and applies the values. setData and setClick stay abstract, so that subclass decides how
 * a new value is stored and when views are refreshed.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;
import com.nordalin.lekan.view.home.comment.OnCommentClick;
import com.nordalin.lekan.view.home.comment.node.SecondNode;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemCommentSecondBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final CircleImageView ivCommentAvatar;

  @NonNull
  public final LinearLayout likeLl;

  @NonNull
  public final LinearLayout secondLl;

  @NonNull
  public final TextView tvCommentName;

  /**
   * Row model read when the views are refreshed and handed to the click handler on each tap; null
   * is accepted.
   */
  @Bindable
  protected SecondNode mData;

  /**
   * Tap handler; while it is null, taps on the row do nothing.
   */
  @Bindable
  protected OnCommentClick mClick;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the view arguments arrive
   * already located in the inflated layout.
   */
  protected ItemCommentSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv, CircleImageView ivCommentAvatar, LinearLayout likeLl,
      LinearLayout secondLl, TextView tvCommentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.ivCommentAvatar = ivCommentAvatar;
    this.likeLl = likeLl;
    this.secondLl = secondLl;
    this.tvCommentName = tvCommentName;
  }

  public abstract void setData(@Nullable SecondNode Data);

  @Nullable
  public SecondNode getData() {
    return mData;
  }

  public abstract void setClick(@Nullable OnCommentClick Click);

  @Nullable
  public OnCommentClick getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component; attachToRoot follows LayoutInflater rules, adding the row
   * to root when true.
   */
  @NonNull
  public static ItemCommentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentSecondBinding>inflateInternal(inflater, R.layout.item_comment_second, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a list container.
   */
  @NonNull
  public static ItemCommentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommentSecondBinding>inflateInternal(inflater, R.layout.item_comment_second, null, false, component);
  }

  /**
   * Expects a view inflated from item_comment_second; the cast in the overload below relies on
   * that.
   */
  public static ItemCommentSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentSecondBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommentSecondBinding)bind(component, view, R.layout.item_comment_second);
  }
}
