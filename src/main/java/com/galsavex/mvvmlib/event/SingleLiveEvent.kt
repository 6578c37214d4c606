/*
 * setValue raises a pending flag. Each observer is wrapped, and the wrapper consumes the flag with
 * compare-and-set. The first wrapper to run delivers the value, and the others skip it.
 */
package com.galsavex.mvvmlib.event

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 单次事件 LiveData：每次设置的值只分发一次（给一个观察者），
 * 页面重建后重新订阅不会再收到旧事件。
 * call() 用 null 值触发一次事件（不需要携带数据时使用）。
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T> { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag must be raised before super.setValue, because the wrappers check it while
        // dispatch is running.
        mPending.set(true)
        super.setValue(value)
    }

    /**
     * 无数据事件
     */
    @MainThread
    fun call() {
        setValue(null)
    }
}
