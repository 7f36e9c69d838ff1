/*
 * Routes Result emissions to callbacks for a BaseFragment without touching any progress indicator,
 * so Loading emissions are dropped.
 */
package gm.passion.app.util.extensions

import androidx.lifecycle.Observer
import gm.passion.app.util.extensions.e
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.ui.base.BaseFragment

internal class BaseFragmentResourceWithoutProgressObserver<T>(private val fragment: BaseFragment,
    private val onSuccess: (T) -> Unit,
    private val onError: (message: String) -> Unit) : Observer<Result<T>> {
    override fun onChanged(result: Result<T>) {

        when (result.status) {
            Status.Success -> {

                // Null data on Success becomes onError, using an empty string if there is no
                // message.
                result.data?.let { onSuccess(it) } ?: onError(result.message.orEmpty())
            }
            Status.Error -> {

                e(result.exception)

                // An Error with a null message calls nothing.
                result.message?.let { message ->
                    onError(message)
                }
            }
            Status.Loading -> {
                // No progress indicator in this variant
            }
        }

    }

}
