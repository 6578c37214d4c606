/*
 * Abstract binding for the item_give_like layout. It exposes four views as final fields, holds the
 * bindable GiveLikeBean and supplies static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal, and each bind overload ends in ViewDataBinding.bind, with the
 * layout id fixed to R.layout.item_give_like. The overloads without a component use
 * DataBindingUtil's default component. setData is left to the generated subclass, which also fills
 * these fields through the constructor.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;
import com.nordalin.lekan.bean.GiveLikeBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemGiveLikeBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor, from the array the subclass
   * mapped, so it can be read directly without lookups.
   */
  @NonNull
  public final CircleImageView civLoveAvatar;

  @NonNull
  public final TextView tvFansLove;

  @NonNull
  public final TextView tvFansMessage;

  @NonNull
  public final TextView tvFansNickname;

  /**
   * The subclass's setData writes this field before requesting a rebind; getData returns the same
   * reference.
   */
  @Bindable
  protected GiveLikeBean mData;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged; the subclass passes 0.
   */
  protected ItemGiveLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civLoveAvatar, TextView tvFansLove, TextView tvFansMessage,
      TextView tvFansNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civLoveAvatar = civLoveAvatar;
    this.tvFansLove = tvFansLove;
    this.tvFansMessage = tvFansMessage;
    this.tvFansNickname = tvFansNickname;
  }

  /**
   * Implementations must store the bean and schedule a rebind; the views are not updated
   * synchronously.
   */
  public abstract void setData(@Nullable GiveLikeBean Data);

  @Nullable
  public GiveLikeBean getData() {
    return mData;
  }

  @NonNull
  public static ItemGiveLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_give_like, root, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGiveLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemGiveLikeBinding>inflateInternal(inflater, R.layout.item_give_like, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGiveLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the result is detached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_give_like, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGiveLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGiveLikeBinding>inflateInternal(inflater, R.layout.item_give_like, null, false, component);
  }

  /**
   * Binds to a view that was already inflated, using the default component.
   */
  public static ItemGiveLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemGiveLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from item_give_like.
    return (ItemGiveLikeBinding)bind(component, view, R.layout.item_give_like);
  }
}
