package com.camera.jzkq.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The switch that SwitchChangeListener reports on. No screen uses it yet, so it has no members of
 * its own.
 */
class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
