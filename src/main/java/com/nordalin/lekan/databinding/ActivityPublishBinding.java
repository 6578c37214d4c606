/*
 * Declares the typed view references and bindable variables for the activity_publish layout, plus
 * static factories that inflate or bind that layout. The inflate and bind overloads without a
 * component fall back to DataBindingUtil's default component. They then delegate to the deprecated
 * Object-typed overloads, which pass R.layout.activity_publish to ViewDataBinding and cast the
 * result. Subclasses implement setModel and setClick, and the getters return the protected mModel
 * and mClick fields those setters fill.
 */
package com.nordalin.lekan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityPublishBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each view field is final and set once by the constructor from the subclass's mapped bindings
     * array.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView delIv;

    @NonNull
    public final EditText etIntroduction;

    @NonNull
    public final ImageView ivPublishBack;

    @NonNull
    public final LinearLayout llPublishReplace;

    @NonNull
    public final RelativeLayout lookVideoRl;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat selectVideoLl;

    @NonNull
    public final TextView tvEditNumber;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView videoThump;

    @Bindable
    protected com.nordalin.lekan.view.publish.PublishModel mModel;

    @Bindable
    protected com.nordalin.lekan.comon.interfaces.OnBindingOnClick mClick;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected ActivityPublishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView delIv
        , EditText etIntroduction
        , ImageView ivPublishBack
        , LinearLayout llPublishReplace
        , RelativeLayout lookVideoRl
        , androidx.appcompat.widget.LinearLayoutCompat selectVideoLl
        , TextView tvEditNumber
        , TextView tvPublish
        , androidx.appcompat.widget.AppCompatImageView videoThump
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delIv = delIv;
        this.etIntroduction = etIntroduction;
        this.ivPublishBack = ivPublishBack;
        this.llPublishReplace = llPublishReplace;
        this.lookVideoRl = lookVideoRl;
        this.selectVideoLl = selectVideoLl;
        this.tvEditNumber = tvEditNumber;
        this.tvPublish = tvPublish;
        this.videoThump = videoThump;
    }

    /**
     * The subclass stores the model and schedules a rebind; getModel simply returns the stored
     * field.
     */
    public abstract void setModel(@Nullable com.nordalin.lekan.view.publish.PublishModel Model);

    @Nullable
    public com.nordalin.lekan.view.publish.PublishModel getModel() {
        return mModel;
    }

    public abstract void setClick(@Nullable com.nordalin.lekan.comon.interfaces.OnBindingOnClick Click);

    @Nullable
    public com.nordalin.lekan.comon.interfaces.OnBindingOnClick getClick() {
        return mClick;
    }
    @NonNull
    public static ActivityPublishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and passes root and attachToRoot on to the deprecated
        // overload unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityPublishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the layout id resolves to this binding type, because
        // inflateInternal picks the binding class from that id.
        return (ActivityPublishBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.nordalin.lekan.R.layout.activity_publish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityPublishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always inflates with no parent and without attaching, so the caller must add the root
        // view itself.
        return (ActivityPublishBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.nordalin.lekan.R.layout.activity_publish, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityPublishBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityPublishBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from activity_publish, using the layout id to pick the
        // binding class.
        return (ActivityPublishBinding)bind(bindingComponent, view, com.nordalin.lekan.R.layout.activity_publish);
    }
}
