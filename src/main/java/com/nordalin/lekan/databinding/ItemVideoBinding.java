/*
 * Declares the item_video layout's two views, a FrameLayout container and a VideoControllerView.
 * It has no data variable, so the binding only finds views and never computes values. Every
 * inflate and bind overload ends at inflateInternal or the superclass bind with
 * R.layout.item_video, the shorter ones supplying DataBindingUtil's default component.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;
import com.nordalin.lekan.view.home.adapter.VideoControllerView;

public abstract class ItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final VideoControllerView videoController;

  /**
   * _localFieldCount comes from the subclass and sizes the tracking of observable fields in
   * ViewDataBinding.
   */
  protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, VideoControllerView videoController) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.videoController = videoController;
  }

  /**
   * root supplies layout parameters when not null; attachToRoot decides whether the view is also
   * added to it.
   */
  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always detached: no parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, null, false, component);
  }

  /**
   * view should be the root of an item_video layout; the result is cast to this type.
   */
  public static ItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoBinding)bind(component, view, R.layout.item_video);
  }
}
