package com.drabelix.camera.service

import com.drabelix.sdk.http.UploadProgress
import com.drabelix.sdk.http.UploadState

/**
 * Implementing (Double) -> Unit lets this pass as a progress lambda.
 */
class AccountServiceLogByQQProgress : (Double) -> Unit {
    override fun invoke(progress: Double) {
        // Default progress callback; the resulting state is discarded.
        val state: UploadState = UploadProgress(progress)
    }
}
