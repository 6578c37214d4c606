/*
 * Gives typed access to the views of the activity_scan layout, among them a SurfaceView and a
 * ViewfinderView from the zxing library, and declares no bindable variables. Callers get an
 * instance through one of the inflate overloads or through bind. Every path resolves to the base
 * ViewDataBinding helpers with the activity_scan layout id and a binding component that defaults
 * to DataBindingUtil.getDefaultComponent().
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;
import com.king.zxing.ViewfinderView;

public abstract class ActivityScanBinding extends ViewDataBinding {
  public final AppCompatImageView backIv;

  public final RelativeLayout layout;

  public final SurfaceView surfaceView;

  /**
   * Typed only as View, so this field exposes just the base View API, and callers needing a more
   * specific view type must cast.
   */
  public final View view;

  public final ViewfinderView viewfinderView;

  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIv, RelativeLayout layout, SurfaceView surfaceView, View view,
      ViewfinderView viewfinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.layout = layout;
    this.surfaceView = surfaceView;
    this.view = view;
    this.viewfinderView = viewfinderView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks the default binding component and forwards the call, so callers never need the
    // deprecated overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root's own layout parameters are not resolved against any
    // container, and the caller must attach the returned root.
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  public static ActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }
}
