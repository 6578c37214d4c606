/*
 * Typed handle for the item_report_string layout, exposing the ivSelector image view and a
 * bindable SelectReportBean. Its inflate and bind overloads pass R.layout.item_report_string to
 * ViewDataBinding, and those without a component use DataBindingUtil's default one. setData is
 * abstract, so a subclass writes the bean into the views.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;
import com.nordalin.lekan.bean.SelectReportBean;

public abstract class ItemReportStringBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelector;

  /**
   * Null until setData stores a bean; getData returns that same reference.
   */
  @Bindable
  protected SelectReportBean mData;

  /**
   * ivSelector arrives already cast from the subclass's slot array.
   */
  protected ItemReportStringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelector = ivSelector;
  }

  public abstract void setData(@Nullable SelectReportBean data);

  @Nullable
  public SelectReportBean getData() {
    return mData;
  }

  @NonNull
  public static ItemReportStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the result is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReportStringBinding>inflateInternal(inflater, R.layout.item_report_string, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ItemReportStringBinding>inflateInternal(inflater, R.layout.item_report_string, null, false, component);
  }

  public static ItemReportStringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportStringBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_report_string layout.
    return (ItemReportStringBinding)bind(component, view, R.layout.item_report_string);
  }
}
