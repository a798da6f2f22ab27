/*
 * Receives a SwitchButton's new open or closed state, with the button itself.
 */
package com.camera.jzkq.ui.custom

interface SwitchChangeListener {
    fun onSwitchToggleChange(isOpen: Boolean, button: SwitchButton)
}
