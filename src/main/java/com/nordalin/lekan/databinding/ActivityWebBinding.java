/*
 * Holds the web screen's back button and web view, found by id, along with one bindable model, and
 * offers static factories that inflate the layout or wrap an inflated view. The model is written
 * only through the abstract setVm, which the concrete subclass implements; getVm returns whatever
 * was last stored, or null before that.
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
import com.nordalin.lekan.view.web.WebModel;
import com.nordalin.lekan.view.web.view.LollipopFixedWebView;

/**
 * Abstract binding for R.layout.activity_web. Its variable vm (WebModel) configures the web
 * view and drives the loading bar.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  /**
   * Typed as LollipopFixedWebView, so callers reach its own methods without a cast; the field is
   * final and set once in the constructor.
   */
  @NonNull
  public final LollipopFixedWebView web;

  @Bindable
  protected WebModel mVm;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * watches; the two views are stored as given.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, LollipopFixedWebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.web = web;
  }

  public abstract void setVm(@Nullable WebModel vm);

  @Nullable
  public WebModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_web through DataBindingUtil with the given component and returns
    // the binding for its root.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_web layout, or the cast fails.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
