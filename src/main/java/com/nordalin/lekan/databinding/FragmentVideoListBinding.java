/*
 * A data-binding base class for the video-list fragment layout, exposing its `SmartRefreshLayout`
 * and `ViewPager2` as fields. Callers either inflate `R.layout.fragment_video_list` or bind an
 * existing view. The overloads without a component use `DataBindingUtil.getDefaultComponent()` and
 * delegate to the deprecated variants that take one.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nordalin.lekan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentVideoListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ViewPager2 viewPager;

  protected FragmentVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refresh, ViewPager2 viewPager) {
    // The views are assigned once here and never replaced, so they stay tied to this inflated
    // hierarchy.
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under `root` and attaches it only when `attachToRoot` is true. Passing a parent
    // lets the layout's root layout parameters be resolved against it.
    return ViewDataBinding.<FragmentVideoListBinding>inflateInternal(inflater, R.layout.fragment_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, as the one-argument `inflate` does, so the
    // caller has to add the root view to a container itself.
    return ViewDataBinding.<FragmentVideoListBinding>inflateInternal(inflater, R.layout.fragment_video_list, null, false, component);
  }

  public static FragmentVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, checked against `fragment_video_list`, and casts the
    // result to this type.
    return (FragmentVideoListBinding)bind(component, view, R.layout.fragment_video_list);
  }
}
