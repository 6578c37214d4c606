/*
 * Declares the binding type for the activity_user_introduce layout. It holds public references to
 * the bound views, the bindable model and click variables, and static factories that inflate or
 * bind that layout. The setters are abstract and are implemented by
 * ActivityUserIntroduceBindingImpl, which keeps the dirty state and the rebinding logic.
 */
package com.nordalin.lekan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordalin.lekan.comon.interfaces.OnBindingOnClick;
import com.nordalin.lekan.view.user_details.UserIntroduceModel;

public abstract class ActivityUserIntroduceBinding extends ViewDataBinding {


    /**
     * Returned by getModel and assigned by the subclass's setModel.
     */
    @Bindable
    protected UserIntroduceModel mModel;
    @Bindable
    protected OnBindingOnClick mClick;
    public final EditText etIntroduction;
    public final LinearLayout llPublishReplace;
    public final TextView tvEditNumber;
    public final TextView tvSave;
    /**
     * The view references are set once here and never reassigned. _localFieldCount is passed on to
     * the base class as the number of observable fields it tracks.
     */
    protected ActivityUserIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etIntroduction, LinearLayout llPublishReplace, TextView tvEditNumber, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etIntroduction = etIntroduction;
        this.llPublishReplace = llPublishReplace;
        this.tvEditNumber = tvEditNumber;
        this.tvSave = tvSave;
    }
    public abstract void setModel(@Nullable UserIntroduceModel Model);
    @Nullable
    public UserIntroduceModel getModel() {
        return mModel;
    }
    public abstract void setClick(@Nullable OnBindingOnClick Click);
    @Nullable
    public OnBindingOnClick getClick() {
        return mClick;
    }
    @NonNull
    public static ActivityUserIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityUserIntroduceBinding)ViewDataBinding.inflateInternal(inflater, com.nordalin.lekan.R.layout.activity_user_introduce, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityUserIntroduceBinding)ViewDataBinding.inflateInternal(inflater, com.nordalin.lekan.R.layout.activity_user_introduce, null, false, bindingComponent);
    }
    /**
     * Binds a view of activity_user_introduce that is already inflated instead of inflating a new
     * one.
     */
    public static ActivityUserIntroduceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserIntroduceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityUserIntroduceBinding)bind(bindingComponent, view, com.nordalin.lekan.R.layout.activity_user_introduce);
    }
}
