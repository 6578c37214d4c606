/*
 * Wraps the default EventBus so that register and unregister check isRegistered first and can
 * safely be called twice.
 */
package com.nordalin.lekan.comon.utils

import org.greenrobot.eventbus.EventBus

/**
 * EventBus 管理：注册 / 反注册做了重复判断，基类在每个 onDestroy 中都会反注册
 */
object EventBusManager {

    /**
     * This is a getter, so every call reads EventBus.getDefault() again instead of keeping a
     * reference.
     */
    private val eventBus: EventBus
        get() = EventBus.getDefault()

    /**
     * 注册（已注册时不再重复注册，EventBus 重复注册会抛异常）
     */
    fun register(subscriber: Any) {
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber)
        }
    }

    /**
     * 反注册（未注册时忽略）
     */
    fun unregister(subscriber: Any) {
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber)
        }
    }

    /**
     * 发送事件
     */
    fun postEvent(event: Any) {
        eventBus.post(event)
    }
}
