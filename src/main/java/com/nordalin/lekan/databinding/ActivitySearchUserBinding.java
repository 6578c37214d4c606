/*
 * Exposes the views of the activity_search_user layout as final fields and creates instances by
 * inflating that layout or by binding an existing view tree. No bindable variables are declared,
 * so the binding carries only view references. Input handling, list contents and refresh behaviour
 * are not wired here and must be set up by the code that uses the binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordalin.lekan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchUserBinding extends ViewDataBinding {
  public final EditText etSearchUser;

  public final ImageView ivBack;

  public final RecyclerView recycle;

  public final SmartRefreshLayout refresh;

  public final TextView tvTitle;

  /**
   * Stores each view passed in by the concrete binding. The fields are public and final, so
   * callers may change a view's state but cannot swap the references.
   */
  protected ActivitySearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchUser, ImageView ivBack, RecyclerView recycle, SmartRefreshLayout refresh,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchUser = etSearchUser;
    this.ivBack = ivBack;
    this.recycle = recycle;
    this.refresh = refresh;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the null-parent variant below, so the layout id
    // activity_search_user appears only in these two calls and in bind.
    return ViewDataBinding.<ActivitySearchUserBinding>inflateInternal(inflater, R.layout.activity_search_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchUserBinding>inflateInternal(inflater, R.layout.activity_search_user, null, false, component);
  }

  public static ActivitySearchUserBinding bind(@NonNull View view) {
    // Uses the default component, matching what the inflate overloads without a component argument
    // do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchUserBinding)bind(component, view, R.layout.activity_search_user);
  }
}
