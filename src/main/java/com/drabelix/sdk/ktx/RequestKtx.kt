/*
 * Adds a header map to an OkHttp builder; addHeader appends, so existing values for a name remain.
 */
package com.drabelix.sdk.ktx

import okhttp3.Request

/**
 * Adds each entry as a header; entries with a null value are skipped.
 */
fun Request.Builder.addHeaders(headers: Map<String, String?>): Request.Builder = apply {
    headers.forEach { (name, value) -> if (value != null) addHeader(name, value) }
}
