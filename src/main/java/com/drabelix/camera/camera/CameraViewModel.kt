/*
 * Holds the camera screen's UI state as read-only StateFlows, each backed by a private
 * MutableStateFlow that only this class writes. Each setter launches a coroutine in viewModelScope
 * on the main dispatcher, so the new value is published asynchronously and is dropped once the
 * scope is cancelled. Some setters also write the value to CameraPreferences, and the matching
 * flows read their starting value from there, so those choices survive a new ViewModel. Two
 * setters chain to others: choosing the front camera forces the flash off, and choosing a tab sets
 * the camera mode and record status.
 */
package com.drabelix.camera.camera

import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drabelix.camera.config.CameraPreferences
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Grid
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.filter.Filters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CameraViewModel : ViewModel() {
    /**
     * The defaults agree with each other: the PICTURE tab, Mode.PICTURE and PreparePicture match
     * what setCurrentCameraTab(CameraTab.PICTURE) would set.
     */
    private val _recordStatus = MutableStateFlow<RecordStatus>(PreparePicture)
    val recordStatus: StateFlow<RecordStatus> = _recordStatus
    private val _currentCameraMode = MutableStateFlow(Mode.PICTURE)
    val currentCameraMode: StateFlow<Mode> = _currentCameraMode
    private val _currentFacing = MutableStateFlow(Facing.BACK)
    val currentFacing: StateFlow<Facing> = _currentFacing
    private val _allowZoom = MutableStateFlow(true)
    val allowZoom: StateFlow<Boolean> = _allowZoom
    private val _allowFocus = MutableStateFlow(true)
    val allowFocus: StateFlow<Boolean> = _allowFocus
    private val _allowHdr = MutableStateFlow(false)
    val allowHdr: StateFlow<Boolean> = _allowHdr
    private val _flashStatus = MutableStateFlow(Flash.OFF)
    val flashStatus: StateFlow<Flash> = _flashStatus
    private val _aspectRatio = MutableStateFlow(CameraAspectRatio.ASPECT_RATIO_3_4)
    val aspectRatio: StateFlow<CameraAspectRatio> = _aspectRatio
    /**
     * The starting values of the flows seeded from CameraPreferences are read once, when the
     * ViewModel is built. Later writes are seen only through the setters.
     */
    private val _allowPlaySounds = MutableStateFlow(CameraPreferences.isAllowPlaySounds)
    val allowPlaySounds: StateFlow<Boolean> = _allowPlaySounds
    private val _allowVibration = MutableStateFlow(CameraPreferences.isAllowVibration)
    val allowVibration: StateFlow<Boolean> = _allowVibration
    private val _currentFilters = MutableStateFlow(Filters.NONE)
    val currentFilters: StateFlow<Filters> = _currentFilters
    private val _currentGrid = MutableStateFlow(CameraPreferences.grid)
    val currentGrid: StateFlow<Grid> = _currentGrid
    private val _currentGridColor = MutableStateFlow(Color.GRAY)
    val currentGridColor: StateFlow<Int> = _currentGridColor
    private val _currentAudioStatus = MutableStateFlow(Audio.OFF)
    val currentAudioStatus: StateFlow<Audio> = _currentAudioStatus
    private val _isSaveTwoPicture = MutableStateFlow(CameraPreferences.isSaveTwoPicture)
    val isSaveTwoPicture: StateFlow<Boolean> = _isSaveTwoPicture
    private val _currentConfirmPicture = MutableStateFlow(CameraPreferences.isConfirmPicture)
    val currentConfirmPicture: StateFlow<Boolean> = _currentConfirmPicture
    private val _isOfficialWatermark = MutableStateFlow(CameraPreferences.isOfficialWatermark)
    val isOfficialWatermark: StateFlow<Boolean> = _isOfficialWatermark
    private val _currentTab = MutableStateFlow(CameraTab.PICTURE)
    val currentTab: StateFlow<CameraTab> = _currentTab

    /**
     * The value is assigned inside a launched coroutine, so reading recordStatus.value right after
     * this call can still return the old status. Setting a value equal to the current one makes
     * StateFlow emit nothing.
     */
    fun setRecordStatus(recordStatus: RecordStatus) {
        viewModelScope.launch(Dispatchers.Main) {
            _recordStatus.value = recordStatus
        }
    }

    fun setCurrentCameraMode(mode: Mode) {
        viewModelScope.launch(Dispatchers.Main) {
            _currentCameraMode.value = mode
        }
    }

    /**
     * Updates the flow first and then persists the value. Both steps run in the same main-thread
     * coroutine, so the flow and the stored preference are updated together.
     */
    fun setIsOfficialWatermark(isOfficialWatermark: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            _isOfficialWatermark.value = isOfficialWatermark
            CameraPreferences.isOfficialWatermark = isOfficialWatermark
        }
    }

    fun setCurrentFacing(facing: Facing) {
        viewModelScope.launch(Dispatchers.Main) {
            _currentFacing.value = facing
            // Switching to FRONT calls setFlashStatus, which launches its own coroutine. The flash
            // turns OFF after the facing change is published, not in the same step. For BACK, the
            // flash keeps its previous value.
            when (facing) {
                Facing.FRONT -> setFlashStatus(Flash.OFF)
                else -> {}
            }
        }
    }

    fun setIsSaveTwoPicture(saveTwoPicture: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            _isSaveTwoPicture.value = saveTwoPicture
            CameraPreferences.isSaveTwoPicture = saveTwoPicture
        }
    }

    fun setAllowZoom(allowZoom: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            _allowZoom.value = allowZoom
        }
    }

    fun setAllowFocus(allowFocus: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            _allowFocus.value = allowFocus
        }
    }

    fun setAllowHdr(allowHdr: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            _allowHdr.value = allowHdr
        }
    }

    /**
     * Called directly and from setCurrentFacing. The flash value is not persisted, so a new
     * ViewModel starts at Flash.OFF.
     */
    fun setFlashStatus(flash: Flash) {
        viewModelScope.launch(Dispatchers.Main) {
            _flashStatus.value = flash
        }
    }

    /**
     * The aspect ratio is session-only and starts at ASPECT_RATIO_3_4 each time the ViewModel is
     * created.
     */
    fun setAspectRatio(aspectRatio: CameraAspectRatio) {
        viewModelScope.launch(Dispatchers.Main) {
            _aspectRatio.value = aspectRatio
        }
    }

    fun setAllowPlaySounds(allowPlaySounds: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            _allowPlaySounds.value = allowPlaySounds
            CameraPreferences.isAllowPlaySounds = allowPlaySounds
        }
    }

    fun setAllowVibration(allowVibration: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            _allowVibration.value = allowVibration
            CameraPreferences.isAllowVibration = allowVibration
        }
    }

    fun setCurrentConfirmPicture(confirmPicture: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            _currentConfirmPicture.value = confirmPicture
            CameraPreferences.isConfirmPicture = confirmPicture
        }
    }

    fun setCurrentFilters(filters: Filters) {
        viewModelScope.launch(Dispatchers.Main) {
            _currentFilters.value = filters
        }
    }

    /**
     * The grid is persisted, but the grid color set below is not. A new ViewModel restores the
     * saved grid with Color.GRAY.
     */
    fun setCurrentGrid(grid: Grid) {
        viewModelScope.launch(Dispatchers.Main) {
            _currentGrid.value = grid
            CameraPreferences.grid = grid
        }
    }

    fun setCurrentGridColor(gridColor: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            _currentGridColor.value = gridColor
        }
    }

    /**
     * The audio status starts at Audio.OFF and is not stored, so turning it on lasts only for this
     * ViewModel.
     */
    fun setCurrentAudioStatus(audio: Audio) {
        viewModelScope.launch(Dispatchers.Main) {
            _currentAudioStatus.value = audio
        }
    }

    fun setCurrentCameraTab(tab: CameraTab) {
        viewModelScope.launch(Dispatchers.Main) {
            _currentTab.value = tab
            // The tab is published first, and the nested setters then launch further coroutines.
            // For example, choosing VIDEO emits currentTab = VIDEO, then Mode.VIDEO, then
            // PrepareVideo. Any other tab changes only currentTab and leaves the mode and record
            // status as they were.
            when (tab) {
                CameraTab.PICTURE -> {
                    setCurrentCameraMode(Mode.PICTURE)
                    setRecordStatus(PreparePicture)
                }

                CameraTab.VIDEO -> {
                    setCurrentCameraMode(Mode.VIDEO)
                    setRecordStatus(PrepareVideo)
                }

                else -> {}
            }
        }
    }
}
