/*
 * Shows a full-width settings popup anchored to the bottom, with grid, sound and vibration toggles
 * backed by CameraViewModel. A click flips a button's selected state and sends the matching value
 * to the view model. Three coroutines collect the view model's flows and write each value back
 * into the buttons, so they also show changes made elsewhere. The init block sets the layout as
 * content before it wires clicks and collectors, and the context must be a LifecycleOwner or the
 * cast in initObserves throws.
 */
package com.camera.jzkq.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.drabelix.camera.camera.CameraViewModel
import com.camera.jzkq.databinding.WindowSettingBinding
import com.otaliastudios.cameraview.controls.Grid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class SettingWindow(context: Context, private val cameraViewModel: CameraViewModel) :
    BasePopupWindow(context) {

    /**
     * Lazy, but first read by the contentView assignment in init, so the layout is inflated before
     * initViews or initObserves use it.
     */
    internal val binding: WindowSettingBinding by lazy {
        WindowSettingBinding.inflate(LayoutInflater.from(context))
    }

    init {
        setPopupGravity(Gravity.BOTTOM)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        contentView = binding.root
        initViews()
        initObserves()
    }

    private fun initViews() {
        binding.close.setOnClickListener { dismiss() }
        binding.grid.setOnClickListener {
            // The state is flipped locally before the view model is told, and the collector then
            // writes the same value back. Selected maps to DRAW_3X3 and unselected to OFF.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                cameraViewModel.setCurrentGrid(Grid.DRAW_3X3)
            } else {
                cameraViewModel.setCurrentGrid(Grid.OFF)
            }
        }
        binding.playSounds.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                cameraViewModel.setAllowPlaySounds(true)
            } else {
                cameraViewModel.setAllowPlaySounds(false)
            }
        }
        binding.vibration.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                cameraViewModel.setAllowVibration(true)
            } else {
                cameraViewModel.setAllowVibration(false)
            }
        }
    }

    private fun initObserves() {
        // On the activity's scope, so the collectors end with the activity that shows the window.
        (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
            cameraViewModel.currentGrid.collect {
                // Views may only be touched on the main thread, so each value collected on the IO
                // dispatcher is switched to Main before it updates the button.
                withContext(Dispatchers.Main) {
                    // Any grid other than OFF selects the button, so a 4x4 grid set elsewhere
                    // shows as on, and the next click sets OFF.
                    binding.grid.isSelected = it != Grid.OFF
                }
            }
        }
        (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
            cameraViewModel.allowPlaySounds.collect {
                withContext(Dispatchers.Main) {
                    binding.playSounds.isSelected = it
                }
            }
        }
        (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
            cameraViewModel.allowVibration.collect {
                withContext(Dispatchers.Main) {
                    binding.vibration.isSelected = it
                }
            }
        }
    }

    /**
     * Slides up from the bottom edge, matching the BOTTOM gravity set in init.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    /**
     * Slides back down to the bottom edge as the popup closes.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }
}
