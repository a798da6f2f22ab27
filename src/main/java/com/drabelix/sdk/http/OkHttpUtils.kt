/*
 * Lazily builds one default OkHttp client and a WebSocket variant derived from it.
 */
package com.drabelix.sdk.http

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Shared OkHttp clients; both client and getClient() are callable.
 */
object OkHttpUtils {

    /**
     * JvmName avoids a JVM clash with getClient().
     */
    @get:JvmName("client")
    val client: OkHttpClient by lazy { OkHttpClient() }

    fun getClient(): OkHttpClient = client

    /**
     * Shares the client's pool and settings, and pings so an idle socket stays open.
     */
    val clientWebSocket: OkHttpClient by lazy {
        client.newBuilder().pingInterval(30, TimeUnit.SECONDS).build()
    }
}
