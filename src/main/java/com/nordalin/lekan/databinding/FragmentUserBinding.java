/*
 * Declares the sixteen views of the user layout as final fields, plus two bindable variables,
 * mClick and mVm of type UserModel, whose setters are left abstract for a concrete subclass. The
 * views are assigned once in the constructor and never change. The variables can be replaced at
 * any time through the public setters and are read back through the getters. Instances come from
 * the inflate overloads, which all end in inflateInternal with R.layout.fragment_user, or from
 * bind on a tree that is already inflated.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.nordalin.lekan.R;
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick;
import com.nordalin.lekan.view.user.UserModel;
import com.nordalin.lekan.view.user.behavior.CustomCoordinatorLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract binding for R.layout.fragment_user, the "me" tab with its side drawer. Variables:
 * click (OnBindingOnClick) and vm (UserModel).
 */
public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgIv;

  @NonNull
  public final CustomCoordinatorLayout container;

  @NonNull
  public final DrawerLayout dlUser;

  @NonNull
  public final TextView editBgTv;

  @NonNull
  public final TextView editMsgTv;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final ImageView layoutIv;

  @NonNull
  public final LinearLayout llUserHeard;

  @NonNull
  public final LinearLayout llUserTitle;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final XTabLayout tab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvUserFans;

  @NonNull
  public final TextView tvUserLove;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final ViewPager vp;

  @Bindable
  protected OnBindingOnClick mClick;

  @Bindable
  protected UserModel mVm;

  /**
   * Each view is stored in the field of the same name. The five TextView parameters could be
   * swapped with each other without a compile error, and so could the two LinearLayout parameters,
   * so a subclass must keep exactly this order.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bgIv, CustomCoordinatorLayout container, DrawerLayout dlUser,
      TextView editBgTv, TextView editMsgTv, CircleImageView headIv, ImageView layoutIv,
      LinearLayout llUserHeard, LinearLayout llUserTitle, RecyclerView rvUser, XTabLayout tab,
      Toolbar toolbar, TextView tvUserFans, TextView tvUserLove, TextView tvUserNickname,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.container = container;
    this.dlUser = dlUser;
    this.editBgTv = editBgTv;
    this.editMsgTv = editMsgTv;
    this.headIv = headIv;
    this.layoutIv = layoutIv;
    this.llUserHeard = llUserHeard;
    this.llUserTitle = llUserTitle;
    this.rvUser = rvUser;
    this.tab = tab;
    this.toolbar = toolbar;
    this.tvUserFans = tvUserFans;
    this.tvUserLove = tvUserLove;
    this.tvUserNickname = tvUserNickname;
    this.vp = vp;
  }

  /**
   * Abstract, so a subclass stores the handler and schedules a rebind for clicks to reach it.
   */
  public abstract void setClick(@Nullable OnBindingOnClick click);

  @Nullable
  public OnBindingOnClick getClick() {
    // Returns mClick as the subclass last stored it.
    return mClick;
  }

  /**
   * The parameter is nullable, so code that reads getVm or mVm must handle a null model.
   */
  public abstract void setVm(@Nullable UserModel vm);

  @Nullable
  public UserModel getVm() {
    // Returns mVm as it stands, which is null until a model has been stored.
    return mVm;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not use the deprecated
    // overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached and without
    // layout params from a parent, for the caller to add.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, component);
  }

  public static FragmentUserBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_user tree with the default component rather than
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_user layout, or the cast fails.
    return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
  }
}
