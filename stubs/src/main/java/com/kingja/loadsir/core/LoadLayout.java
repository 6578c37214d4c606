// Stand-in for LoadSir (com.kingja:loadsir) LoadLayout: a small working replacement (no registry serves
// LoadSir). Not the original library.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The FrameLayout that takes the target's place. Child 0 is the target (the success state); a
 * non-success state adds its page as child 1 and hides the target.
 */
public class LoadLayout extends FrameLayout {

    private final View target;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks =
            new LinkedHashMap<Class<? extends Callback>, Callback>();
    private Class<? extends Callback> curCallback;
    private View curCallbackView;

    LoadLayout(View target, Callback.OnReloadListener onReloadListener) {
        super(target.getContext());
        this.target = target;
        this.onReloadListener = onReloadListener;

        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(this, index, params);
        }
        addView(target, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void addCallback(Callback callback) {
        callback.setCallback(getContext(), onReloadListener);
        callbacks.put(callback.getClass(), callback);
    }

    /**
     * Switches views on the calling thread, unlike LoadSir, whose showCallback posts the switch to
     * the main thread when it is called from another thread.
     */
    void showCallback(Class<? extends Callback> status) {
        if (status != SuccessCallback.class && !callbacks.containsKey(status)) {
            throw new IllegalArgumentException(
                    String.format("The Callback (%s) is nonexistent.", status.getSimpleName()));
        }
        if (status == curCallback) {
            return;
        }
        if (curCallbackView != null) {
            removeView(curCallbackView);
            curCallbackView = null;
        }
        curCallback = status;
        if (status == SuccessCallback.class) {
            target.setVisibility(View.VISIBLE);
            return;
        }
        target.setVisibility(View.INVISIBLE);
        Callback callback = callbacks.get(status);
        View view = callback.getRootView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        curCallbackView = view;
    }
}
