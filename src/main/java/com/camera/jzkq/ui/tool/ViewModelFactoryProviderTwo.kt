/*
 * When invoked, returns the activity's default ViewModelProvider.Factory, fetched at call time
 * rather than at construction.
 */
package com.camera.jzkq.ui.tool

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProviderTwo(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
