/*
 * Declares typed handles for the views of activity_comment_detail and the two bindable variables.
 * ActivityCommentDetailBindingImpl applies those variables to the views. The constructor only
 * stores views that the mapper has already found. The abstract setters leave dirty tracking and
 * rebinding to the subclass, and the getters return the last values set. Every static inflate and
 * bind call passes R.layout.activity_comment_detail to ViewDataBinding, and the mapper uses that
 * id to choose the implementation class.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.like.LikeButton;
import com.nordalin.lekan.R;
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick;
import com.nordalin.lekan.view.home.comment.widget.TikTokView;
import com.nordalin.lekan.view.message.comment.CommentDetailModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract binding for R.layout.activity_comment_detail: one video with its side buttons.
 * Variables: click (add, comment, avatar and more buttons) and vm (CommentDetailModel, whose
 * data.video_info fills the views).
 */
public abstract class ActivityCommentDetailBinding extends ViewDataBinding {
  /**
   * The follow button. The subclass hides it once video_info.attention_id is above zero, and shows
   * it otherwise, including while there is no data.
   */
  @NonNull
  public final AppCompatImageView addIv;

  @NonNull
  public final AppCompatImageView commentIv;

  /**
   * Written through TextKtx.textNum with video_info.comment_count.
   */
  @NonNull
  public final TextView commentNumTv;

  /**
   * No binding expression touches this view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CircleImageView iconIv;

  @NonNull
  public final TextView introductionTv;

  /**
   * Its liked state follows like_id > 0 on every rebind of vm data.
   */
  @NonNull
  public final LikeButton loveIv;

  @NonNull
  public final TextView loveNumTv;

  @NonNull
  public final AppCompatImageView moreIv;

  @NonNull
  public final TextView nameTv;

  /**
   * The control overlay. It has no binding expression.
   */
  @NonNull
  public final TikTokView player;

  /**
   * Receives clicks of add_iv, comment_iv, icon_iv and more_iv.
   */
  @Bindable
  protected OnBindingOnClick mClick;

  /**
   * Only vm.data is observed. After setVm, the next rebind moves the observation from the old
   * model's LiveData to the new one.
   */
  @Bindable
  protected CommentDetailModel mVm;

  protected ActivityCommentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView addIv, AppCompatImageView commentIv,
      TextView commentNumTv, FrameLayout container, CircleImageView iconIv,
      TextView introductionTv, LikeButton loveIv, TextView loveNumTv, AppCompatImageView moreIv,
      TextView nameTv, TikTokView player) {
    // _localFieldCount sets how many observable fields the base class tracks. The subclass passes
    // 1, for vm.data.
    super(_bindingComponent, _root, _localFieldCount);
    this.addIv = addIv;
    this.commentIv = commentIv;
    this.commentNumTv = commentNumTv;
    this.container = container;
    this.iconIv = iconIv;
    this.introductionTv = introductionTv;
    this.loveIv = loveIv;
    this.loveNumTv = loveNumTv;
    this.moreIv = moreIv;
    this.nameTv = nameTv;
    this.player = player;
  }

  public abstract void setClick(@Nullable OnBindingOnClick click);

  @Nullable
  public OnBindingOnClick getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable CommentDetailModel vm);

  @Nullable
  public CommentDetailModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component set with DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id through DataBindingUtil, which builds the binding
    // for it.
    return ViewDataBinding.<ActivityCommentDetailBinding>inflateInternal(inflater, R.layout.activity_comment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes do not produce LayoutParams
    // until the view is added somewhere.
    return ViewDataBinding.<ActivityCommentDetailBinding>inflateInternal(inflater, R.layout.activity_comment_detail, null, false, component);
  }

  public static ActivityCommentDetailBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_comment_detail layout, or the cast fails.
    return (ActivityCommentDetailBinding)bind(component, view, R.layout.activity_comment_detail);
  }
}
