package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;
import com.nordalin.lekan.bean.LocalVideoBean;

/**
 * Base binding for R.layout.item_local_video. It exposes image view iv and holds a LocalVideoBean.
 */
public abstract class ItemLocalVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iv;

  @Bindable
  protected LocalVideoBean mData;

  /**
   * iv is assigned once and is final. The subclass supplies it from the tagged-view array.
   */
  protected ItemLocalVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  /**
   * Implementations must store mData and schedule a rebind.
   */
  public abstract void setData(@Nullable LocalVideoBean Data);

  @Nullable
  public LocalVideoBean getData() {
    return mData;
  }

  @NonNull
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_local_video, root, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLocalVideoBinding>inflateInternal(inflater, R.layout.item_local_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_local_video, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLocalVideoBinding>inflateInternal(inflater, R.layout.item_local_video, null, false, component);
  }

  /**
   * The view must be the root of an item_local_video layout.
   */
  public static ItemLocalVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemLocalVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the layout id item_local_video.
    return (ItemLocalVideoBinding)bind(component, view, R.layout.item_local_video);
  }
}
