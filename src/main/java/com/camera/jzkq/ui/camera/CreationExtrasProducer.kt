/*
 * Supplies ViewModel creation extras: it uses the given producer's result and falls back to the
 * activity's default extras only when no producer was given.
 */
package com.camera.jzkq.ui.camera

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        return this.activity.defaultViewModelCreationExtras
    }
}
