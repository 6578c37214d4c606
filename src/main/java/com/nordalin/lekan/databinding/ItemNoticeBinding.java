/*
 * Typed handle for the item_notice layout: it holds the content and time TextViews and a bindable
 * NoticeBean, and its static inflate and bind methods pass R.layout.item_notice to
 * ViewDataBinding. Overloads without a component use DataBindingUtil's default one. setData is
 * left to the subclass, which decides how the bean reaches the views.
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

import com.nordalin.lekan.R;
import com.nordalin.lekan.bean.NoticeBean;

public abstract class ItemNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemNoticeContent;

  @NonNull
  public final TextView tvItemNoticeTime;

  /**
   * Null until setData is first called; getData returns it unchanged.
   */
  @Bindable
  protected NoticeBean mData;

  /**
   * Views come in already cast. In the subclass, content is slot 3 and time is slot 2, so argument
   * order matters here.
   */
  protected ItemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItemNoticeContent, TextView tvItemNoticeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemNoticeContent = tvItemNoticeContent;
    this.tvItemNoticeTime = tvItemNoticeTime;
  }

  public abstract void setData(@Nullable NoticeBean data);

  @Nullable
  public NoticeBean getData() {
    return mData;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving placement to the caller.
    return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice, null, false, component);
  }

  public static ItemNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_notice layout.
    return (ItemNoticeBinding)bind(component, view, R.layout.item_notice);
  }
}
