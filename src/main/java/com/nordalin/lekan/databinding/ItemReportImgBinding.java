/*
 * Typed handle for the item_report_img layout: two image views, bgIv and delIv, and a bindable
 * SelectReportImgBean. Every inflate and bind method ends in ViewDataBinding with
 * R.layout.item_report_img, and those without a component take DataBindingUtil's default one.
 * setData is abstract, so a subclass decides how the bean reaches the views.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;
import com.nordalin.lekan.bean.SelectReportImgBean;

public abstract class ItemReportImgBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgIv;

  @NonNull
  public final AppCompatImageView delIv;

  /**
   * Null until setData stores a bean; getData returns it as stored.
   */
  @Bindable
  protected SelectReportImgBean mData;

  /**
   * Both image views arrive already cast, in the order bgIv then delIv.
   */
  protected ItemReportImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bgIv, AppCompatImageView delIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.delIv = delIv;
  }

  public abstract void setData(@Nullable SelectReportImgBean data);

  @Nullable
  public SelectReportImgBean getData() {
    return mData;
  }

  @NonNull
  public static ItemReportImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReportImgBinding>inflateInternal(inflater, R.layout.item_report_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller places the root.
    return ViewDataBinding.<ItemReportImgBinding>inflateInternal(inflater, R.layout.item_report_img, null, false, component);
  }

  public static ItemReportImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_report_img layout.
    return (ItemReportImgBinding)bind(component, view, R.layout.item_report_img);
  }
}
