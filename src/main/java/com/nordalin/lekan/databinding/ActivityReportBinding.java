/*
 * Binds the activity_report layout through typed view fields and two bindable variables, a click
 * handler of type OnBindingOnClick and a ReportModel, and provides the usual inflate and bind
 * factories. Callers hand both variables in through setClick and setVm, which are abstract here.
 * The getters only return the protected fields mClick and mVm, so they return null unless
 * something has assigned those fields.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordalin.lekan.R;
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick;
import com.nordalin.lekan.view.report.ReportModel;

public abstract class ActivityReportBinding extends ViewDataBinding {
  public final LinearLayout clLogin;

  public final EditText etReport;

  public final ImageView ivBack;

  public final RecyclerView rvReportImg;

  public final RecyclerView rvReportSelect;

  public final TextView tvSave;

  public final TextView tvTitle;

  @Bindable
  protected OnBindingOnClick mClick;

  @Bindable
  protected ReportModel mVm;

  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clLogin, EditText etReport, ImageView ivBack, RecyclerView rvReportImg,
      RecyclerView rvReportSelect, TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLogin = clLogin;
    this.etReport = etReport;
    this.ivBack = ivBack;
    this.rvReportImg = rvReportImg;
    this.rvReportSelect = rvReportSelect;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so each concrete binding decides how the handler reaches the views, and getClick
   * reports only what is in mClick.
   */
  public abstract void setClick(@Nullable OnBindingOnClick click);

  @Nullable
  public OnBindingOnClick getClick() {
    return mClick;
  }

  /**
   * Same contract as setClick, applied to the ReportModel that getVm reads back.
   */
  public abstract void setVm(@Nullable ReportModel vm);

  @Nullable
  public ReportModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_report into root when attachToRoot is true. Otherwise root, if given, only
    // supplies layout parameters, and the view is returned unattached.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_report instead of inflating a new one; the cast
    // narrows the base ViewDataBinding returned by the helper.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
