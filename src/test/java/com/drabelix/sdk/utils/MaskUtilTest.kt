/*
 * Checks that two showMaskDialog calls followed by one dismissMaskDialog leave no dialog showing,
 * so the second show must not leave the first dialog open.
 */
package com.drabelix.sdk.utils

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MaskUtilTest {

    @Test
    fun shownTwiceThenDismissedLeavesNoDialog() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MaskUtil.showMaskDialog("a", activity)
        MaskUtil.showMaskDialog("b", activity)
        MaskUtil.dismissMaskDialog()
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
    }
}
