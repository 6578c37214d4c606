// Stand-in for LoadSir (com.kingja:loadsir) LoadSir: a small working replacement with only the members
// this app uses (no registry serves LoadSir). Not the original library.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the callbacks committed at start-up; register() wraps a view in a LoadLayout.
 */
public class LoadSir {

    private static volatile LoadSir loadSir;

    private final Builder builder;

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir(new Builder());
                }
            }
        }
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Wraps target: a target inside a parent is replaced there (same index and layout params) by
     * a LoadLayout holding it; a target without parent (a fragment's root) is only wrapped, and the
     * caller uses LoadService.getLoadLayout() as its view.
     */
    public LoadService<Object> register(View target, Callback.OnReloadListener onReloadListener) {
        LoadLayout loadLayout = new LoadLayout(target, onReloadListener);
        for (Callback callback : builder.callbacks) {
            loadLayout.addCallback(callback.copy());
        }
        LoadService<Object> service = new LoadService<Object>(loadLayout);
        if (builder.defaultCallback != null) {
            service.showCallback(builder.defaultCallback);
        } else {
            service.showSuccess();
        }
        return service;
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<Callback>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        /** Makes this configuration the one getDefault() answers. */
        public void commit() {
            synchronized (LoadSir.class) {
                loadSir = new LoadSir(this);
            }
        }
    }
}
