/*
 * Cancellation flag polled by appreciableCopyTo; marked volatile so that writes from other threads
 * are seen.
 */
package com.drabelix.sdk.ktx

class Interrupter {
    @Volatile
    var isInterrupted: Boolean = false
}
