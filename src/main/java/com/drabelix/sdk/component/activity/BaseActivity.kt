/*
 * An open AppCompatActivity base that exposes the activity itself as context for subclasses and
 * adds no behavior of its own in onCreate.
 */
package com.drabelix.sdk.component.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    val context = this
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
