/*
 * Adapts a one-argument function to LiveData's Observer, forwarding each change to it.
 */
package com.teldevo.web.app.carpettechnician.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a plain function as a LiveData Observer; equality follows the wrapped function.
internal class DeliveryListObserver(
  private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
  public override fun getFunctionDelegate(): Function<*> = function

  public override fun onChanged(value: Any?): Unit {
    function(value)
  }

  /**
   * Two wrappers around the same function compare equal, so a new wrapper can stand in for an
   * earlier one where observers are matched by equality.
   */
  public override fun equals(other: Any?): Boolean {
    if (other is Observer<*> && other is FunctionAdapter)
      return this.getFunctionDelegate() == other.getFunctionDelegate()
    else return false
  }

  public override fun hashCode(): Int {
    return this.getFunctionDelegate().hashCode()
  }
}
