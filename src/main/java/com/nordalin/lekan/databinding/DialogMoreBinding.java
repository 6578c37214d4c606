/*
 * Holds the report, download and cancel view handles of the more sheet and its click and MoreModel
 * variables, and exposes inflate and bind factories for R.layout.dialog_more. The overloads
 * without a component argument look up DataBindingUtil.getDefaultComponent() and delegate, so
 * every inflation ends in inflateInternal with this layout id. A subclass supplies the views
 * through the constructor and implements both setters. The getters return whatever mClick and mVm
 * hold, which is null until set.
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
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick;
import com.nordalin.lekan.view.home.dialog.MoreModel;

/**
 * Abstract binding for R.layout.dialog_more: report, download and cancel. Variables: click and
 * vm (MoreModel).
 */
public abstract class DialogMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView tvCancel;

  @Bindable
  protected OnBindingOnClick mClick;

  @Bindable
  protected MoreModel mVm;

  /**
   * ivDownload comes before ivReport here, while the subclass's binding slots hold iv_report at 1
   * and iv_download at 2, so the subclass passes slot 2 first.
   */
  protected DialogMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDownload, ImageView ivReport, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDownload = ivDownload;
    this.ivReport = ivReport;
    this.tvCancel = tvCancel;
  }

  public abstract void setClick(@Nullable OnBindingOnClick click);

  @Nullable
  public OnBindingOnClick getClick() {
    return mClick;
  }

  /**
   * The subclass only stores vm and requests no rebind, so setting it changes nothing on screen.
   */
  public abstract void setVm(@Nullable MoreModel vm);

  @Nullable
  public MoreModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMoreBinding>inflateInternal(inflater, R.layout.dialog_more, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMoreBinding>inflateInternal(inflater, R.layout.dialog_more, null, false, component);
  }

  /**
   * Returns the binding for a view inflated from dialog_more, using the default component.
   */
  public static DialogMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_more layout, or the cast fails.
    return (DialogMoreBinding)bind(component, view, R.layout.dialog_more);
  }
}
