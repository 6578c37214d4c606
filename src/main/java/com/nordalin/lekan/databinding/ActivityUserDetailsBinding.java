/*
 * Binds the activity_user_details layout to two bindable variables, a UserDetailsModel and an
 * OnBindingOnClick handler, and exposes its many views as final fields. The fields are filled once
 * in the constructor. The variables are set through the abstract setModel and setClick and read
 * back from the protected fields mModel and mClick. Instances come either from the inflate
 * overloads, which inflate activity_user_details, or from bind, which wraps views already inflated
 * from it. Each forwards DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick;
import com.nordalin.lekan.view.user_details.UserDetailsModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityUserDetailsBinding extends ViewDataBinding {
  public final EditText etDetailsNickname;

  public final CircleImageView headIv;

  public final ImageView ivDetailsManSelect;

  public final ImageView ivDetailsWomanSelect;

  public final RelativeLayout llUserDetailsBirth;

  public final RelativeLayout llUserDetailsIntroduce;

  public final TextView tvDetailsBirthday;

  public final TextView tvDetailsIntroduce;

  public final TextView tvDetailsIntroduceTitle;

  public final TextView tvDetailsMan;

  public final TextView tvDetailsNickname;

  public final TextView tvDetailsWoman;

  public final TextView tvSave;

  public final View viRight1;

  public final View viRight2;

  @Bindable
  protected UserDetailsModel mModel;

  @Bindable
  protected OnBindingOnClick mClick;

  /**
   * The parameter list matches the fields one to one in order. Adding or removing a view therefore
   * means changing the parameters, the fields and the assignments together.
   */
  protected ActivityUserDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDetailsNickname, CircleImageView headIv, ImageView ivDetailsManSelect,
      ImageView ivDetailsWomanSelect, RelativeLayout llUserDetailsBirth,
      RelativeLayout llUserDetailsIntroduce, TextView tvDetailsBirthday,
      TextView tvDetailsIntroduce, TextView tvDetailsIntroduceTitle, TextView tvDetailsMan,
      TextView tvDetailsNickname, TextView tvDetailsWoman, TextView tvSave, View viRight1,
      View viRight2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDetailsNickname = etDetailsNickname;
    this.headIv = headIv;
    this.ivDetailsManSelect = ivDetailsManSelect;
    this.ivDetailsWomanSelect = ivDetailsWomanSelect;
    this.llUserDetailsBirth = llUserDetailsBirth;
    this.llUserDetailsIntroduce = llUserDetailsIntroduce;
    this.tvDetailsBirthday = tvDetailsBirthday;
    this.tvDetailsIntroduce = tvDetailsIntroduce;
    this.tvDetailsIntroduceTitle = tvDetailsIntroduceTitle;
    this.tvDetailsMan = tvDetailsMan;
    this.tvDetailsNickname = tvDetailsNickname;
    this.tvDetailsWoman = tvDetailsWoman;
    this.tvSave = tvSave;
    this.viRight1 = viRight1;
    this.viRight2 = viRight2;
  }

  /**
   * Abstract, so a subclass decides how the model is stored and passed to the views; getModel
   * reads only mModel.
   */
  public abstract void setModel(@Nullable UserDetailsModel model);

  @Nullable
  public UserDetailsModel getModel() {
    return mModel;
  }

  /**
   * Accepts null, as the annotation allows; getClick then returns mClick as the implementation
   * left it.
   */
  public abstract void setClick(@Nullable OnBindingOnClick click);

  @Nullable
  public OnBindingOnClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument and the return type assume that the binding produced for
    // activity_user_details is an ActivityUserDetailsBinding.
    return ViewDataBinding.<ActivityUserDetailsBinding>inflateInternal(inflater, R.layout.activity_user_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached for the
    // caller to place.
    return ViewDataBinding.<ActivityUserDetailsBinding>inflateInternal(inflater, R.layout.activity_user_details, null, false, component);
  }

  public static ActivityUserDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserDetailsBinding)bind(component, view, R.layout.activity_user_details);
  }
}
