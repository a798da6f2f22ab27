/*
 * Returns the activity's own view model store, so the models it holds are scoped to that activity.
 */
package com.camera.jzkq.ui.camera

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SecondViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
