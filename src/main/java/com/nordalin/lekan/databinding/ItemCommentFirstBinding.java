/*
 * A data-binding base class for one first-level comment item. It holds the item's avatar, name,
 * content and two container views, and declares `setData` and `setClick` for a `FirstNode` and an
 * `OnCommentClick`. The bindable fields `mData` and `mClick` are read through getters; this class
 * never writes them, and assigning them is left to whatever implements the abstract setters. The
 * static `inflate` and `bind` methods create or attach the binding for
 * `R.layout.item_comment_first`, using the default component unless one is given.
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
import com.nordalin.lekan.view.home.comment.node.FirstNode;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemCommentFirstBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final CircleImageView ivCommentAvatar;

  @NonNull
  public final LinearLayout likeLl;

  @NonNull
  public final LinearLayout parentLl;

  @NonNull
  public final TextView tvCommentName;

  /**
   * Returned by `getClick`. Because nothing in this class assigns it, it stays null until an
   * implementation of `setClick` stores a value.
   */
  @Bindable
  protected OnCommentClick mClick;

  /**
   * Returned by `getData`, and likewise null until an implementation of `setData` stores a node.
   */
  @Bindable
  protected FirstNode mData;

  protected ItemCommentFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv, CircleImageView ivCommentAvatar, LinearLayout likeLl,
      LinearLayout parentLl, TextView tvCommentName) {
    // The view references are final and come from the inflated layout, so they cannot be swapped
    // for other views later.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.ivCommentAvatar = ivCommentAvatar;
    this.likeLl = likeLl;
    this.parentLl = parentLl;
    this.tvCommentName = tvCommentName;
  }

  /**
   * Implementations receive the comment click handler here; null is allowed.
   */
  public abstract void setClick(@Nullable OnCommentClick click);

  @Nullable
  public OnCommentClick getClick() {
    return mClick;
  }

  /**
   * Implementations receive the `FirstNode` that supplies this item's values; null is allowed.
   */
  public abstract void setData(@Nullable FirstNode data);

  @Nullable
  public FirstNode getData() {
    return mData;
  }

  @NonNull
  public static ItemCommentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. `attachToRoot` decides whether the new item is added to
    // `root` straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemCommentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `item_comment_first` with the given component, returning the binding for its root
    // view.
    return ViewDataBinding.<ItemCommentFirstBinding>inflateInternal(inflater, R.layout.item_comment_first, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemCommentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the caller to place the item in a
    // container.
    return ViewDataBinding.<ItemCommentFirstBinding>inflateInternal(inflater, R.layout.item_comment_first, null, false, component);
  }

  public static ItemCommentFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemCommentFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, checked against `item_comment_first`, and casts the
    // result to this type.
    return (ItemCommentFirstBinding)bind(component, view, R.layout.item_comment_first);
  }
}
