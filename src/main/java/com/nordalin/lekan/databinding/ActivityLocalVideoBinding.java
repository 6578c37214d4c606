/*
 * Abstract binding for the activity_local_video layout, exposing its RecyclerView and static
 * factories that either inflate the layout or bind an already inflated view; a subclass performs
 * the actual binding.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordalin.lekan.R;

public abstract class ActivityLocalVideoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;

    protected ActivityLocalVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    @NonNull
    public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Overloads without a component use DataBindingUtil's default component and delegate to
        // the deprecated forms that take one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_local_video and returns its binding; the cast holds
        // only when that layout's binding is this class.
        return (ActivityLocalVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_local_video, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached.
        return (ActivityLocalVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_local_video, null, false, component);
    }
    public static ActivityLocalVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLocalVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view hierarchy; the layout id tells the binder which binding to build
        // for it.
        return (ActivityLocalVideoBinding)bind(component, view, R.layout.activity_local_video);
    }
}
