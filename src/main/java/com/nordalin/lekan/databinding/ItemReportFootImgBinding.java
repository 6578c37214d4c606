/*
 * Typed handle for the item_report_foot_img layout, holding its single image view ivFootImg and a
 * bindable String. The static inflate and bind methods pass R.layout.item_report_foot_img to
 * ViewDataBinding. The overloads without a component supply DataBindingUtil's default component,
 * and setData is left to a subclass.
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

public abstract class ItemReportFootImgBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFootImg;

  /**
   * A plain String rather than a bean; it is null until a subclass's setData stores one.
   */
  @Bindable
  protected String mData;

  /**
   * ivFootImg arrives already cast from the subclass.
   */
  protected ItemReportFootImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFootImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFootImg = ivFootImg;
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static ItemReportFootImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportFootImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReportFootImgBinding>inflateInternal(inflater, R.layout.item_report_foot_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportFootImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportFootImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller adds the root view itself.
    return ViewDataBinding.<ItemReportFootImgBinding>inflateInternal(inflater, R.layout.item_report_foot_img, null, false, component);
  }

  public static ItemReportFootImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportFootImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_report_foot_img layout.
    return (ItemReportFootImgBinding)bind(component, view, R.layout.item_report_foot_img);
  }
}
