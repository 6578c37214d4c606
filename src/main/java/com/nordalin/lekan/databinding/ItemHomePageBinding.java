package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;
import com.nordalin.lekan.bean.VideoBean;

/**
 * Base binding for R.layout.item_home_page. It holds one bindable VideoBean and declares no public
 * view fields.
 */
public abstract class ItemHomePageBinding extends ViewDataBinding {
  @Bindable
  protected VideoBean mData;

  /**
   * _localFieldCount is the number of observable fields watched. The subclass passes 0.
   */
  protected ItemHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store mData and schedule a rebind.
   */
  public abstract void setData(@Nullable VideoBean Data);

  @Nullable
  public VideoBean getData() {
    return mData;
  }

  @NonNull
  public static ItemHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_home_page, root, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePageBinding>inflateInternal(inflater, R.layout.item_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_home_page, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomePageBinding>inflateInternal(inflater, R.layout.item_home_page, null, false, component);
  }

  /**
   * The view must be the root of an item_home_page layout.
   */
  public static ItemHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the layout id item_home_page.
    return (ItemHomePageBinding)bind(component, view, R.layout.item_home_page);
  }
}
