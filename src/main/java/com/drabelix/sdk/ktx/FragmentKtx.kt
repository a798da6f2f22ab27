/*
 * Shows and dismisses a DialogFragment, printing the stack trace of any exception instead of
 * throwing it.
 */
package com.drabelix.sdk.ktx

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.safeShow(manager: FragmentManager, tag: String?) {
    try {
        // Removes any existing instance from the manager before showing it again.
        manager.beginTransaction().remove(this).commit()
        show(manager, tag)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun DialogFragment.safeDismiss(manager: FragmentManager) {
    try {
        if (isVisible) {
            dismiss()
        } else {
            // When the dialog is not visible it is removed directly, allowing state loss so the
            // removal can still commit after state is saved.
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
