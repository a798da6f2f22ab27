/*
 * Holds the puzzle grid settings as observable values: a current size of 4, limits of 2 and 8, and
 * a span count of 2.
 */
package com.camera.jzkq.ui.tool

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PuzzleViewModel : ViewModel() {
    val puzzleSize: MutableLiveData<Int>

    val maximum: MutableLiveData<Int>

    val minimal: MutableLiveData<Int> = MutableLiveData<Int>(2)

    val spanCount: MutableLiveData<Int>

    init {
        puzzleSize = MutableLiveData<Int>(4)
        maximum = MutableLiveData<Int>(8)


        spanCount = MutableLiveData<Int>(2)
    }
}
