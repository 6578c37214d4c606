/*
 * Declares the fourteen views of the message layout as final fields, plus two bindable fields,
 * mClick and mVm, whose setters are left abstract for a concrete subclass. Instances come from the
 * inflate overloads, which all end in inflateInternal with R.layout.fragment_message, or from bind
 * on an already inflated tree. The views are assigned once in the constructor. The two variables
 * can change later, and each getter returns its field as it stands.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordalin.lekan.R;
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick;
import com.nordalin.lekan.view.message.MessageModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract binding for R.layout.fragment_message. Variables: click (OnBindingOnClick) and vm
 * (MessageModel, whose data feeds the three count badges).
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final CoordinatorLayout clMessageReplace;

  @NonNull
  public final LinearLayoutCompat commentLl;

  @NonNull
  public final LinearLayoutCompat fansLl;

  @NonNull
  public final LinearLayoutCompat giveLikeLl;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvMessageAttention;

  @NonNull
  public final RecyclerView rvMessageNotice;

  @NonNull
  public final TextView tvCommentRed1;

  @NonNull
  public final TextView tvCommentRed2;

  @NonNull
  public final TextView tvCommentRed3;

  @Bindable
  protected OnBindingOnClick mClick;

  @Bindable
  protected MessageModel mVm;

  /**
   * Each view parameter is stored in the field of the same name. Twelve of the fourteen share
   * their exact type with another parameter, so a swapped pair would still compile; a subclass
   * must pass them in exactly this order.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, CoordinatorLayout clMessageReplace, LinearLayoutCompat commentLl,
      LinearLayoutCompat fansLl, LinearLayoutCompat giveLikeLl, ImageView iv1, ImageView iv2,
      ImageView iv3, SmartRefreshLayout refresh, RecyclerView rvMessageAttention,
      RecyclerView rvMessageNotice, TextView tvCommentRed1, TextView tvCommentRed2,
      TextView tvCommentRed3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.clMessageReplace = clMessageReplace;
    this.commentLl = commentLl;
    this.fansLl = fansLl;
    this.giveLikeLl = giveLikeLl;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.refresh = refresh;
    this.rvMessageAttention = rvMessageAttention;
    this.rvMessageNotice = rvMessageNotice;
    this.tvCommentRed1 = tvCommentRed1;
    this.tvCommentRed2 = tvCommentRed2;
    this.tvCommentRed3 = tvCommentRed3;
  }

  public abstract void setClick(@Nullable OnBindingOnClick click);

  @Nullable
  public OnBindingOnClick getClick() {
    // Returns whatever the subclass last stored in mClick, and null before that.
    return mClick;
  }

  /**
   * The parameter is nullable, so code that reads getVm or mVm has to handle a null model.
   */
  public abstract void setVm(@Nullable MessageModel vm);

  @Nullable
  public MessageModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component is passed on unchanged, so a null one reaches inflateInternal as null. The
    // non-deprecated overloads supply DataBindingUtil's default instead.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not attached and gets no
    // layout params from a parent.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_message layout, or the cast fails.
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
