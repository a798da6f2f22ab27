/*
 * Holds the anti-counterfeiting flag and the watermark currently in use for the camera screen. The
 * flag starts from Preferences, and each change is stored there before the LiveData updates, so
 * the stored and observed values agree. The watermark StateFlow starts from the default in
 * WatermarkConfig and is replaced through setWaterMark.
 */
package com.camera.jzkq.ui.camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.drabelix.camera.watermarks.WatermarkInfo
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.config.WatermarkConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WatermarkViewModel: ViewModel() {

    private val _isAntiCounterfeiting = MutableLiveData(Preferences.isAntiCounterfeiting())
    val isAntiCounterfeiting: LiveData<Boolean> = _isAntiCounterfeiting

    private val _currentWatermarkInfo =
        MutableStateFlow<WatermarkInfo>(WatermarkConfig.getDefaultWatermark())
    val currentWatermarkInfo: StateFlow<WatermarkInfo> = _currentWatermarkInfo


    fun changeIsAntiCounterfeiting(isAntiCounterfeiting: Boolean) {
        Preferences.setAntiCounterfeiting(isAntiCounterfeiting)
        // Setting LiveData.value must happen on the main thread.
        _isAntiCounterfeiting.value = isAntiCounterfeiting
    }

    fun setWaterMark(watermarkInfo: WatermarkInfo) {
        // The update runs asynchronously on the main dispatcher and is dropped if the ViewModel
        // has already been cleared.
        viewModelScope.launch(Dispatchers.Main) {
            // StateFlow emits nothing when the new value equals the current one.
            _currentWatermarkInfo.value = watermarkInfo
        }
    }

}
