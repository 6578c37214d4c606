/*
 * Declares typed handles for the author home page layout and the two bindable variables. The
 * handles include a CustomCoordinatorLayout container, a Toolbar, an XTabLayout and a ViewPager.
 * The constructor only stores views the mapper has already found. The abstract setters leave
 * applying click and vm to the generated subclass, and the getters return the fields as they were
 * last set. Every static inflate and bind call ends in ViewDataBinding with
 * R.layout.activity_home_page, so the mapper uses that layout id to choose the implementation
 * class.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.nordalin.lekan.R;
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick;
import com.nordalin.lekan.view.home.HomePageModel;
import com.nordalin.lekan.view.user.behavior.CustomCoordinatorLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract binding for R.layout.activity_home_page, an author's home page. Variables: click
 * (OnBindingOnClick) and vm (HomePageModel); ActivityHomePageBindingImpl applies them.
 */
public abstract class ActivityHomePageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final AppCompatImageView bgIv;

  @NonNull
  public final CustomCoordinatorLayout container;

  @NonNull
  public final TextView editMsgTv;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final LinearLayout llUserHeard;

  @NonNull
  public final LinearLayout llUserTitle;

  @NonNull
  public final XTabLayout tab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vp;

  /**
   * Receives clicks of the avatar, the follow button and the back button.
   */
  @Bindable
  protected OnBindingOnClick mClick;

  @Bindable
  protected HomePageModel mVm;

  protected ActivityHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, AppCompatImageView bgIv, CustomCoordinatorLayout container,
      TextView editMsgTv, CircleImageView headIv, LinearLayout llUserHeard,
      LinearLayout llUserTitle, XTabLayout tab, Toolbar toolbar, ViewPager vp) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    // The view arguments must be in exactly this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.bgIv = bgIv;
    this.container = container;
    this.editMsgTv = editMsgTv;
    this.headIv = headIv;
    this.llUserHeard = llUserHeard;
    this.llUserTitle = llUserTitle;
    this.tab = tab;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  public abstract void setClick(@Nullable OnBindingOnClick click);

  @Nullable
  public OnBindingOnClick getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable HomePageModel vm);

  @Nullable
  public HomePageModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component set with DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload takes an explicit component. inflateInternal inflates this layout id
    // through DataBindingUtil, which builds the binding for it.
    return ViewDataBinding.<ActivityHomePageBinding>inflateInternal(inflater, R.layout.activity_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent and does not attach, and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null, the layout's root attributes are not turned into LayoutParams until the view
    // is added to a parent.
    return ViewDataBinding.<ActivityHomePageBinding>inflateInternal(inflater, R.layout.activity_home_page, null, false, component);
  }

  public static ActivityHomePageBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_home_page layout, or the cast fails.
    return (ActivityHomePageBinding)bind(component, view, R.layout.activity_home_page);
  }
}
