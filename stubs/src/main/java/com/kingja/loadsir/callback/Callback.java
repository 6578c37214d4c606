// Stand-in for LoadSir (com.kingja:loadsir) Callback: a small working replacement with only the members
// this app uses (no registry serves LoadSir). Not the original library.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * One page state (loading, empty, error ...). Subclasses give a layout id from onCreateView().
 * Each registered target gets its own copy (made with the subclass's no-arg constructor).
 */
public abstract class Callback {

    /** Called when the user taps a state page whose onReloadEvent() returned false. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    /** Binds this copy to a target's context and reload listener (used by LoadLayout). */
    public Callback setCallback(Context context, OnReloadListener onReloadListener) {
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /** The state page, inflated once; a tap runs onReloadEvent() and, if it returns false, the reload listener. */
    public View getRootView() {
        if (rootView != null) {
            return rootView;
        }
        rootView = View.inflate(context, onCreateView(), null);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadEvent(context, rootView)) {
                    return;
                }
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
        return rootView;
    }

    /** A copy for one registered target: a new instance of the same class. */
    public Callback copy() {
        try {
            return getClass().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return this;
        }
    }

    /** @return true when the tap is handled here and no reload must run. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Layout id of the state page. */
    protected abstract int onCreateView();
}
