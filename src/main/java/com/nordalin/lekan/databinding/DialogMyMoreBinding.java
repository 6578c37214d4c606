/*
 * Holds the delete, download, report and cancel view handles of the own-video more sheet and its
 * click and MoreModel variables, and exposes inflate and bind factories for
 * R.layout.dialog_my_more. The overloads without a component argument look up
 * DataBindingUtil.getDefaultComponent() and delegate, so every inflation reaches inflateInternal
 * with this layout id. A subclass supplies the views through the constructor and implements both
 * setters. The getters return mClick and mVm as last stored, which is null before any set.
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
 * Abstract binding for R.layout.dialog_my_more, the more sheet of my own video: report,
 * download, delete and cancel. Variables: click and vm (MoreModel).
 */
public abstract class DialogMyMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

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
   * Parameters run delete, download, report, cancel, while the subclass's slots run report,
   * download, delete, cancel, so it passes slots 3, 2, 1 and 4.
   */
  protected DialogMyMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivDownload, ImageView ivReport, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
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
   * Implemented by storing vm only; no view reads it, so no rebind follows.
   */
  public abstract void setVm(@Nullable MoreModel vm);

  @Nullable
  public MoreModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogMyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMyMoreBinding>inflateInternal(inflater, R.layout.dialog_my_more, root, attachToRoot, component);
  }

  /**
   * Returns a detached view tree; attaching it to a parent is left to the caller.
   */
  @NonNull
  public static DialogMyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMyMoreBinding>inflateInternal(inflater, R.layout.dialog_my_more, null, false, component);
  }

  /**
   * Looks up or creates the binding for an already inflated dialog_my_more root, using the default
   * component.
   */
  public static DialogMyMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_my_more layout, or the cast fails.
    return (DialogMyMoreBinding)bind(component, view, R.layout.dialog_my_more);
  }
}
