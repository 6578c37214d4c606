/*
 * Declares the typed handle for the item_my_attention layout: three public views, a bindable
 * AttentionBean, and static inflate and bind entry points that all reach ViewDataBinding with that
 * layout id. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated ones. Subclasses implement setData and do the actual view updates.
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
import com.nordalin.lekan.bean.AttentionBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemMyAttentionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemAttention;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final TextView tvItemAttention;

  /**
   * Holds the bean last given to setData, and getData returns it. It stays null until setData is
   * first called.
   */
  @Bindable
  protected AttentionBean mData;

  /**
   * The view arguments arrive already cast from the subclass's slot array. _localFieldCount tells
   * the base class how many observable fields to track.
   */
  protected ItemMyAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemAttention, CircleImageView headIv, TextView tvItemAttention) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemAttention = clItemAttention;
    this.headIv = headIv;
    this.tvItemAttention = tvItemAttention;
  }

  public abstract void setData(@Nullable AttentionBean data);

  @Nullable
  public AttentionBean getData() {
    return mData;
  }

  @NonNull
  public static ItemMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyAttentionBinding>inflateInternal(inflater, R.layout.item_my_attention, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root has no parent layout params applied.
    return ViewDataBinding.<ItemMyAttentionBinding>inflateInternal(inflater, R.layout.item_my_attention, null, false, component);
  }

  public static ItemMyAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyAttentionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_my_attention, and the cast assumes the view came
    // from that layout.
    return (ItemMyAttentionBinding)bind(component, view, R.layout.item_my_attention);
  }
}
