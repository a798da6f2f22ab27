/*
 * Provides the CreationExtras for building a ViewModel: the optional producer's result first, and
 * the activity's default extras when there is none.
 */
package com.camera.jzkq.ui.tool

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProviderTwo(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
