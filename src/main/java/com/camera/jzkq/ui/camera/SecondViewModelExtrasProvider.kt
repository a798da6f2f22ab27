/*
 * Produces creation extras for a view model lookup, taking them from the given producer when there
 * is one and otherwise from the activity's defaults.
 */
package com.camera.jzkq.ui.camera

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SecondViewModelExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback runs only when extrasProducer is null, because the producer returns a
        // non-null value.
        return extrasProducer?.invoke()?: activity.defaultViewModelCreationExtras
    }
}
