/*
 * Declares the views of the item_search_user layout as public final fields and holds the UserBean
 * that drives them, leaving setData abstract for a subclass. Every inflate and bind overload ends
 * at inflateInternal or the superclass bind with R.layout.item_search_user. The shorter overloads
 * fill in DataBindingUtil's default component.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;
import com.nordalin.lekan.bean.UserBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemSearchUserBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemAttention;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final TextView tvFansContent;

  @NonNull
  public final TextView tvFansNickname;

  @NonNull
  public final TextView tvItemAttention;

  /**
   * Holds the last bean given to setData and is null until one is set; getData returns it as is.
   */
  @Bindable
  protected UserBean mData;

  /**
   * The views arrive already found. _localFieldCount sizes the tracking of observable fields in
   * ViewDataBinding.
   */
  protected ItemSearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemAttention, CircleImageView headIv, TextView tvFansContent,
      TextView tvFansNickname, TextView tvItemAttention) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemAttention = clItemAttention;
    this.headIv = headIv;
    this.tvFansContent = tvFansContent;
    this.tvFansNickname = tvFansNickname;
    this.tvItemAttention = tvItemAttention;
  }

  /**
   * Abstract: a subclass decides how a new bean reaches the views.
   */
  public abstract void setData(@Nullable UserBean data);

  @Nullable
  public UserBean getData() {
    return mData;
  }

  /**
   * When root is not null it supplies layout parameters; attachToRoot decides whether the new view
   * is also added to it.
   */
  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchUserBinding>inflateInternal(inflater, R.layout.item_search_user, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the returned root view is detached.
   */
  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchUserBinding>inflateInternal(inflater, R.layout.item_search_user, null, false, component);
  }

  /**
   * view should be the root of an inflated item_search_user layout; the result is cast to this
   * type.
   */
  public static ItemSearchUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchUserBinding)bind(component, view, R.layout.item_search_user);
  }
}
