/*
 * Declares the item_side_bar layout's two exposed views, an ImageView and the right-hand TextView,
 * and the SideBarBean that fills them; setData is left abstract. Every inflate and bind overload
 * ends at inflateInternal or the superclass bind with R.layout.item_side_bar, the shorter ones
 * adding DataBindingUtil's default component.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;
import com.nordalin.lekan.bean.SideBarBean;

public abstract class ItemSideBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemSideBar;

  @NonNull
  public final TextView tvItemSideBarRight;

  /**
   * Null until a bean is set; getData returns it as is.
   */
  @Bindable
  protected SideBarBean mData;

  protected ItemSideBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemSideBar, TextView tvItemSideBarRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemSideBar = ivItemSideBar;
    this.tvItemSideBarRight = tvItemSideBarRight;
  }

  public abstract void setData(@Nullable SideBarBean data);

  @Nullable
  public SideBarBean getData() {
    return mData;
  }

  /**
   * A non-null root provides layout parameters; attachToRoot decides whether the new view is also
   * added to it.
   */
  @NonNull
  public static ItemSideBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSideBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSideBarBinding>inflateInternal(inflater, R.layout.item_side_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSideBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemSideBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSideBarBinding>inflateInternal(inflater, R.layout.item_side_bar, null, false, component);
  }

  /**
   * view should be the root of an item_side_bar layout; the result is cast to this type.
   */
  public static ItemSideBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSideBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSideBarBinding)bind(component, view, R.layout.item_side_bar);
  }
}
