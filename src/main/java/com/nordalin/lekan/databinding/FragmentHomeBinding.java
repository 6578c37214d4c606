/*
 * Declares the home layout's views as final fields and the click handler as a bindable field,
 * leaving setClick to a concrete subclass. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_home. The overloads without a component pass DataBindingUtil's default one.
 * bind wraps a view tree that is already inflated instead of inflating a new one. The view fields
 * are filled once in the constructor, so they are set before any caller gets the binding.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.nordalin.lekan.R;
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick;
import com.nordalin.lekan.comon.weight.MyViewPager;

/**
 * Abstract binding for R.layout.fragment_home: the scan and search buttons, the tab strip and
 * the pager of the two feeds. Its only variable is click.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final XTabLayout tab;

  @NonNull
  public final RelativeLayout tabRl;

  @NonNull
  public final MyViewPager vp;

  @Bindable
  protected OnBindingOnClick mClick;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks. The
   * views arrive in the order the subclass maps them.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView scanIv, ImageView searchIv, XTabLayout tab, RelativeLayout tabRl, MyViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanIv = scanIv;
    this.searchIv = searchIv;
    this.tab = tab;
    this.tabRl = tabRl;
    this.vp = vp;
  }

  /**
   * Abstract so the subclass can store the handler in mClick and schedule a rebind. getClick reads
   * that same field and returns null until a handler has been stored.
   */
  public abstract void setClick(@Nullable OnBindingOnClick click);

  @Nullable
  public OnBindingOnClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root is neither attached nor given layout
    // params from a parent, so the caller adds it later.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_home layout, or the cast fails.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
