/*
 * Declares the two views of the comment input bar so that callers reach them as fields rather than
 * by lookup. DialogInputBindingImpl maps them by id from its bindings array, tracks no observables
 * and accepts no variables, so this binding holds views only. Instances come from the inflate and
 * bind overloads, each of which resolves R.layout.dialog_input.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;

/**
 * Abstract binding for R.layout.dialog_input, the comment input bar. It has no variables.
 */
public abstract class DialogInputBinding extends ViewDataBinding {
  /**
   * Filled from bindings[1], which is mapped by the id input_ed; text is read and written
   * directly, since no expression binds it.
   */
  @NonNull
  public final EditText inputEd;

  /**
   * Filled from bindings[2] by the id send_tv; it has no bound listener, so any click handler must
   * be set on it directly.
   */
  @NonNull
  public final TextView sendTv;

  /**
   * The impl passes 0 here, since it tracks no observables.
   */
  protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEd, TextView sendTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEd = inputEd;
    this.sendTv = sendTv;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, null, false, component);
  }

  public static DialogInputBinding bind(@NonNull View view) {
    // Binds an already inflated dialog_input root with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_input layout, or the cast fails.
    return (DialogInputBinding)bind(component, view, R.layout.dialog_input);
  }
}
