package com.drabelix.sdk.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches and runs the given block in this [Lifecycle]'s coroutine scope
 * once the [Lifecycle] is at least [Lifecycle.State.STARTED].
 *
 * [block] will be cancelled when the [Lifecycle] is stopped and is
 * not run again afterwards.
 */
inline fun Lifecycle.launchWhenStarted(
    crossinline block: suspend CoroutineScope.() -> Unit
): Job {
    return coroutineScope.launch {
        // Set in finally, so a cancelled run counts as done; without it, block restarts each time
        // the lifecycle re-enters STARTED.
        var isComplete = false
        // Suspends until the lifecycle is destroyed, so the returned Job completes only then.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            if (isComplete) return@repeatOnLifecycle
            try {
                block()
            } finally {
                isComplete = true
            }
        }
    }
}

/**
 * Launches and runs the given block in this [Lifecycle]'s coroutine scope
 * once the [Lifecycle] is [Lifecycle.State.RESUMED].
 *
 * [block] will be cancelled when the [Lifecycle] is paused and is
 * not run again afterwards.
 */
inline fun Lifecycle.launchWhenResumed(
    crossinline block: suspend CoroutineScope.() -> Unit
): Job {
    return coroutineScope.launch {
        var isComplete = false
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Set in finally, so a pause ends block for good.
            if (isComplete) return@repeatOnLifecycle
            try {
                block()
            } finally {
                isComplete = true
            }
        }
    }
}
