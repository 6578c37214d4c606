/*
 * Wraps the activity_show_video layout, whose fields hold an ImageView and two FrameLayouts, and
 * supplies the standard inflate and bind factories. None of the methods keep state beyond the view
 * references set in the constructor. A binding can therefore be created at any point once a
 * LayoutInflater or an inflated view is available.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;

public abstract class ActivityShowVideoBinding extends ViewDataBinding {
  public final ImageView backIv;

  /**
   * container and frameLayout are both FrameLayout, so code using them must tell them apart by
   * field name, because the type does not.
   */
  public final FrameLayout container;

  public final FrameLayout frameLayout;

  protected ActivityShowVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, FrameLayout container, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.container = container;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to the given parent; with false the parent only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityShowVideoBinding>inflateInternal(inflater, R.layout.activity_show_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShowVideoBinding>inflateInternal(inflater, R.layout.activity_show_video, null, false, component);
  }

  public static ActivityShowVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view tree inflated from activity_show_video instead of inflating a new
    // one; component may be null.
    return (ActivityShowVideoBinding)bind(component, view, R.layout.activity_show_video);
  }
}
