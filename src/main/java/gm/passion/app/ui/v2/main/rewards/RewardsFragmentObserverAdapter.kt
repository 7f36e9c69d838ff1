/*
 * Adapts a Kotlin function to an Observer, calling it with each changed value; equality and
 * hashing depend only on the wrapped function.
 */
package gm.passion.app.ui.v2.main.rewards

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class RewardsFragmentObserverAdapter(
    val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  override fun equals(other: Any?): Boolean {
    val candidate = other
    // Equal to any Observer FunctionAdapter whose delegate equals this function.
    return if (candidate !is Observer<*> || candidate !is FunctionAdapter) false
    else function == (other as FunctionAdapter).functionDelegate
  }

  override fun hashCode(): Int = function.hashCode()
}
