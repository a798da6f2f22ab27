/*
 * Wraps a lambda as a LiveData Observer that hands each value to it; two instances are equal when
 * they wrap the same function.
 */
package com.camera.jzkq.ui.tool

import androidx.lifecycle.Observer

class PuzzleObserver(private val function: (Any) -> Unit) : Observer<Any> {
    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is PuzzleObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
