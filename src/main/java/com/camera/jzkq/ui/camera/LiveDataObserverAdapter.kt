/*
 * Wraps a one-argument lambda as a LiveData Observer whose equality and hash follow the wrapped
 * function.
 */
package com.camera.jzkq.ui.camera

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class LiveDataObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> by Observer(function), FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> {
    return function
  }
  override fun equals(other: Any?): Boolean {
    // Two adapters are equal when both wrap the same function, so a new wrapper matches one
    // already registered.
    return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
  }
  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
