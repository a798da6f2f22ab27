/*
 * Returns the activity's own ViewModelStore, so ViewModels obtained through it are scoped to that
 * activity.
 */
package com.camera.jzkq.ui.camera

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
