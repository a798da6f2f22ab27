package com.drabelix.sdk.helper

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap

object LiveDataBus {

    private val bus: MutableMap<String, MutableLiveData<*>> = ConcurrentHashMap()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): MutableLiveData<T> {

        // One LiveData per key, made on first request; T is not checked against earlier callers.
        return bus[key] as? MutableLiveData<T> ?: MutableLiveData<T>().also { bus[key] = it }

    }

}
