package com.drabelix.sdk.http

/**
 * The server's reply envelope: code 0 means success, msg explains a failure, data is the payload.
 * Gson fills it, so any field the reply lacks stays null.
 */
class JsonData<T>(
    val code: Int? = null,
    val msg: String? = null,
    val data: T? = null
)
