package com.camera.jzkq.ui.camera

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) :
  () -> ViewModelStore {
    /**
     * The store is fetched lazily and lives as long as the activity's ViewModel scope.
     */
    override fun invoke(): ViewModelStore {
      return activity.viewModelStore
    }
  }
