/*
 * Declares the binding type for layout_black_title: a back icon, a title text, a right-side text
 * and a bindable click handler. The concrete subclass implements setClick. The static inflate and
 * bind factories all end in ViewDataBinding.inflateInternal or bind with the same layout id, and
 * the overloads without a component use DataBindingUtil's default component.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.R;
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick;

public abstract class LayoutBlackTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTitleBack;
    @NonNull
    public final TextView tvTitleContent;
    @NonNull
    public final TextView tvTitleRight;

    /**
     * Set only through the subclass's setClick and read back through getClick.
     */
    @Bindable
    protected OnBindingOnClick mClick;

    /**
     * The view references arrive already cast by the subclass constructor and are stored as final
     * fields.
     */
    protected LayoutBlackTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView ivTitleBack, TextView tvTitleContent, TextView tvTitleRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitleBack = ivTitleBack;
        this.tvTitleContent = tvTitleContent;
        this.tvTitleRight = tvTitleRight;
    }

    public abstract void setClick(@Nullable OnBindingOnClick Click);

    @Nullable
    public OnBindingOnClick getClick() {
        return mClick;
    }

    @NonNull
    public static LayoutBlackTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutBlackTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_black_title under root, attaching it only when attachToRoot is true, and
        // returns its binding.
        return ViewDataBinding.<LayoutBlackTitleBinding>inflateInternal(inflater, R.layout.layout_black_title, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutBlackTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same delegation for the parentless form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutBlackTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the root gets no LayoutParams from a container.
        return ViewDataBinding.<LayoutBlackTitleBinding>inflateInternal(inflater, R.layout.layout_black_title, null, false, component);
    }
    public static LayoutBlackTitleBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from layout_black_title, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutBlackTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutBlackTitleBinding)bind(component, view, R.layout.layout_black_title);
    }
}
