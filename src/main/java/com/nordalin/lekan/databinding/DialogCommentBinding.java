/*
 * Declares the views and variables of the comment sheet, which DialogCommentBindingImpl fills in.
 * The impl's constructor hands three views from its mapped bindings array to this constructor, and
 * its setters store click and vm in the protected fields before asking for a rebind. Callers get
 * an instance from inflate or bind, each of which resolves R.layout.dialog_comment, and then set
 * click and vm. The getters only read back what was last set, which is null before any set call.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordalin.lekan.R;
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick;
import com.nordalin.lekan.view.home.VideoListModel;

/**
 * Abstract binding for R.layout.dialog_comment, the comment sheet of a video. Variables: click
 * (the input bar) and vm (VideoListModel, whose commentCountStr is the title).
 */
public abstract class DialogCommentBinding extends ViewDataBinding {
  /**
   * The impl passes bindings[1] here and sets its text whenever bit 0x1, 0x2 or 0x8 is dirty; a
   * null vm leaves it with null text.
   */
  @NonNull
  public final TextView commentTotalTv;

  /**
   * The impl replaces this view's click listener on each click change or full rebind, and sets it
   * to null when click is null.
   */
  @NonNull
  public final TextView inputTv;

  /**
   * No expression writes to the list, so its adapter and layout manager must be set on this field
   * directly.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written only by setClick, which marks bit 0x4.
   */
  @Bindable
  protected OnBindingOnClick mClick;

  @Bindable
  protected VideoListModel mVm;

  /**
   * _localFieldCount is the number of observable slots the impl tracks; it passes 1, the
   * commentCountStr LiveData.
   */
  protected DialogCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentTotalTv, TextView inputTv, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTotalTv = commentTotalTv;
    this.inputTv = inputTv;
    this.recyclerView = recyclerView;
  }

  public abstract void setClick(@Nullable OnBindingOnClick click);

  @Nullable
  public OnBindingOnClick getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable VideoListModel vm);

  @Nullable
  public VideoListModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommentBinding>inflateInternal(inflater, R.layout.dialog_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent and does not attach, so the caller must add the returned root to a window or
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommentBinding>inflateInternal(inflater, R.layout.dialog_comment, null, false, component);
  }

  public static DialogCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_comment layout, or the cast fails.
    return (DialogCommentBinding)bind(component, view, R.layout.dialog_comment);
  }
}
