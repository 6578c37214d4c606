/*
 * Declares the typed handle for the fan list row layout. It exposes the container, the head image,
 * the nickname, the content and the attention text views as final fields, and it holds one
 * FansBean variable. Every inflate overload ends in inflateInternal with R.layout.item_fans, and
 * both bind overloads end in ViewDataBinding.bind with the same layout. setData stays abstract, so
 * the subclass for that layout id decides how the bean reaches the views. The layout has no click
 * variable, so any taps must be wired through the public view fields.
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
import com.nordalin.lekan.bean.FansBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemFansBinding extends ViewDataBinding {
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
   * Bean for this row; null is accepted, and getData returns whatever was last set.
   */
  @Bindable
  protected FansBean mData;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the view arguments arrive
   * already located in the inflated layout.
   */
  protected ItemFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemAttention, CircleImageView headIv, TextView tvFansContent,
      TextView tvFansNickname, TextView tvItemAttention) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemAttention = clItemAttention;
    this.headIv = headIv;
    this.tvFansContent = tvFansContent;
    this.tvFansNickname = tvFansNickname;
    this.tvItemAttention = tvItemAttention;
  }

  public abstract void setData(@Nullable FansBean Data);

  @Nullable
  public FansBean getData() {
    return mData;
  }

  /**
   * Uses the default binding component; attachToRoot follows LayoutInflater rules, adding the row
   * to root when true.
   */
  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFansBinding>inflateInternal(inflater, R.layout.item_fans, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a list container.
   */
  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFansBinding>inflateInternal(inflater, R.layout.item_fans, null, false, component);
  }

  /**
   * Expects a view inflated from item_fans; the cast in the overload below relies on that.
   */
  public static ItemFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFansBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFansBinding)bind(component, view, R.layout.item_fans);
  }
}
