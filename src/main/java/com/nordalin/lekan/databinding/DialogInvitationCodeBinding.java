/*
 * Declares typed handles for the invitation-code card's views and its two bindable variables, and
 * offers static inflate and bind entry points for R.layout.dialog_invitation_code. Every inflate
 * overload without a component argument fetches DataBindingUtil.getDefaultComponent() and hands it
 * to the overload that takes one, so all inflation ends in inflateInternal with the same layout
 * id. The view fields are filled once in the constructor and never reassigned. The variables live
 * in mClick and mVm, which only the subclass setters write and the getters read back, so both are
 * null until set.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick;
import com.nordalin.lekan.view.user.dialog.InvitationCodeModel;

/**
 * Abstract binding for R.layout.dialog_invitation_code, the card with my QR code. Variables:
 * click (save and refresh) and vm (InvitationCodeModel).
 */
public abstract class DialogInvitationCodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llInvitation;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final ImageView qrCodeTv;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final TextView tvNickname;

  @Bindable
  protected OnBindingOnClick mClick;

  @Bindable
  protected InvitationCodeModel mVm;

  /**
   * The subclass passes views in parameter order. Swapping two LinearLayout or two ImageView
   * arguments would still compile but wire the wrong views, because their types match.
   */
  protected DialogInvitationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llInvitation, LinearLayout llSave, ImageView qrCodeTv, ImageView refreshIv,
      TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llInvitation = llInvitation;
    this.llSave = llSave;
    this.qrCodeTv = qrCodeTv;
    this.refreshIv = refreshIv;
    this.tvNickname = tvNickname;
  }

  /**
   * The subclass stores click, sets its dirty bit and requests a rebind, so assigning mClick
   * directly would leave the listeners unchanged.
   */
  public abstract void setClick(@Nullable OnBindingOnClick click);

  @Nullable
  public OnBindingOnClick getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable InvitationCodeModel vm);

  @Nullable
  public InvitationCodeModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvitationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInvitationCodeBinding>inflateInternal(inflater, R.layout.dialog_invitation_code, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout params declared on the XML root are not applied to any container,
   * and the caller attaches the returned view itself.
   */
  @NonNull
  public static DialogInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInvitationCodeBinding>inflateInternal(inflater, R.layout.dialog_invitation_code, null, false, component);
  }

  public static DialogInvitationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInvitationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_invitation_code layout, or the cast fails.
    return (DialogInvitationCodeBinding)bind(component, view, R.layout.dialog_invitation_code);
  }
}
