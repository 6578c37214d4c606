/*
 * Holds the login screen's views, found by id, plus two bindable variables, and offers static
 * factories that either inflate that layout or wrap an already inflated one. Callers get an
 * instance from inflate or bind, then hand over the click handler and the model through the
 * abstract setters, which a concrete subclass implements. The getters only read back what those
 * setters stored.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick;
import com.nordalin.lekan.view.login.LoginModel;

/**
 * Abstract binding for R.layout.activity_login. Variables: click (OnBindingOnClick) and vm
 * (LoginModel, whose phone and code fields are bound both ways).
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Root ConstraintLayout of the layout; every public view field is final and assigned once in the
   * constructor, so it points at the same view for the binding's lifetime.
   */
  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final EditText etLoginVerification;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineHorizontal1;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final Guideline guidelineVertical1;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginSendVerification;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final View viLine;

  @NonNull
  public final View viLine1;

  /**
   * Written only by the subclass's setClick; it stays null until then, and getClick returns that
   * null.
   */
  @Bindable
  protected OnBindingOnClick mClick;

  /**
   * Written only by the subclass's setVm; null until then, and getVm returns it exactly as stored.
   */
  @Bindable
  protected LoginModel mVm;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * watches; the view arguments are stored as given, with no null check.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLogin, EditText etLoginPhone, EditText etLoginVerification,
      Guideline guidelineHorizontal, Guideline guidelineHorizontal1, Guideline guidelineVertical,
      Guideline guidelineVertical1, ImageView ivSelector, ImageView ivTitle, TextView tvLogin,
      TextView tvLoginSendVerification, TextView tvUserAgreement, View viLine, View viLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLogin = clLogin;
    this.etLoginPhone = etLoginPhone;
    this.etLoginVerification = etLoginVerification;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineHorizontal1 = guidelineHorizontal1;
    this.guidelineVertical = guidelineVertical;
    this.guidelineVertical1 = guidelineVertical1;
    this.ivSelector = ivSelector;
    this.ivTitle = ivTitle;
    this.tvLogin = tvLogin;
    this.tvLoginSendVerification = tvLoginSendVerification;
    this.tvUserAgreement = tvUserAgreement;
    this.viLine = viLine;
    this.viLine1 = viLine1;
  }

  /**
   * Abstract: the concrete subclass decides how a new listener reaches the views.
   */
  public abstract void setClick(@Nullable OnBindingOnClick click);

  @Nullable
  public OnBindingOnClick getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable LoginModel vm);

  @Nullable
  public LoginModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component; when
    // attachToRoot is true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login through DataBindingUtil with the given
    // component and returns the binding for its root view.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; this path has no parent, so the result is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied and the
    // caller must add the root view to a container itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_login layout, or the cast fails.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
