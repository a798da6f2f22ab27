/*
 * Gives the activity's ViewModelStore on each call, deferring the lookup until it is invoked.
 */
package com.camera.jzkq.ui.tool

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProviderThree(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
