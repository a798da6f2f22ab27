package com.drabelix.sdk.helper

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap

object LiveDataBus {

    private val bus: MutableMap<String, MutableLiveData<*>> = ConcurrentHashMap()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): MutableLiveData<T> {

        // One LiveData per key, made atomically on first request; T is not checked against earlier
        // callers.
        return bus.computeIfAbsent(key) { MutableLiveData<T>() } as MutableLiveData<T>

    }

}
