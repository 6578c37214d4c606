/*
 * Declares the fifteen views of the item_video_controller_view layout as public final fields,
 * among them image views, text labels, a SeekBar, a ProgressBar, a LinearLayout and a FrameLayout.
 * It also holds the VideoBean that a subclass's setData is meant to bind. Every static inflate and
 * bind overload ends at inflateInternal or the superclass bind with
 * R.layout.item_video_controller_view. The shorter overloads add DataBindingUtil's default
 * component.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;
import com.nordalin.lekan.bean.VideoBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemVideoControllerViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addIv;

  @NonNull
  public final SeekBar bottomProgress;

  @NonNull
  public final ImageView commentIv;

  @NonNull
  public final TextView commentNumTv;

  @NonNull
  public final CircleImageView iconIv;

  @NonNull
  public final TextView introductionTv;

  @NonNull
  public final AppCompatImageView loveIv;

  @NonNull
  public final TextView loveNumTv;

  @NonNull
  public final AppCompatImageView moreIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout rightLl;

  @NonNull
  public final FrameLayout thumbFm;

  @NonNull
  public final AppCompatImageView thumbIv;

  /**
   * Starts null; getData returns whatever setData last stored.
   */
  @Bindable
  protected VideoBean mData;

  /**
   * Parameters map one to one, in order, onto the fields assigned below, so a subclass must pass
   * the views in exactly this sequence. Swapping two views of the same type, such as two
   * TextViews, would still compile but wire each field to the wrong view.
   */
  protected ItemVideoControllerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView addIv, SeekBar bottomProgress, ImageView commentIv,
      TextView commentNumTv, CircleImageView iconIv, TextView introductionTv,
      AppCompatImageView loveIv, TextView loveNumTv, AppCompatImageView moreIv, TextView nameTv,
      ImageView playIv, ProgressBar progress, LinearLayout rightLl, FrameLayout thumbFm,
      AppCompatImageView thumbIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIv = addIv;
    this.bottomProgress = bottomProgress;
    this.commentIv = commentIv;
    this.commentNumTv = commentNumTv;
    this.iconIv = iconIv;
    this.introductionTv = introductionTv;
    this.loveIv = loveIv;
    this.loveNumTv = loveNumTv;
    this.moreIv = moreIv;
    this.nameTv = nameTv;
    this.playIv = playIv;
    this.progress = progress;
    this.rightLl = rightLl;
    this.thumbFm = thumbFm;
    this.thumbIv = thumbIv;
  }

  /**
   * Abstract: a subclass decides how a new bean reaches the views.
   */
  public abstract void setData(@Nullable VideoBean data);

  @Nullable
  public VideoBean getData() {
    return mData;
  }

  /**
   * root supplies layout parameters when not null; attachToRoot decides whether the new view is
   * also added to it.
   */
  @NonNull
  public static ItemVideoControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoControllerViewBinding>inflateInternal(inflater, R.layout.item_video_controller_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemVideoControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoControllerViewBinding>inflateInternal(inflater, R.layout.item_video_controller_view, null, false, component);
  }

  /**
   * view should be the root of an item_video_controller_view layout; the result is cast to this
   * type.
   */
  public static ItemVideoControllerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoControllerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoControllerViewBinding)bind(component, view, R.layout.item_video_controller_view);
  }
}
