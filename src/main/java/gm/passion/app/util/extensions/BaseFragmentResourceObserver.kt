/*
 * Turns Result emissions into callbacks for a screen by switching on result.status. On Loading,
 * each observer shows the host's progress bar when showProgress is set. On Success or Error, it
 * hides the bar and routes to onSuccess or onError. The first three classes hold the same logic
 * against three different host base types. The action variant forwards no data, so a Success with
 * null data still counts as success.
 */
package gm.passion.app.util.extensions

import androidx.lifecycle.Observer
import gm.passion.app.util.extensions.e
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.ui.base.BaseBottomSheetDialogFragment
import gm.passion.app.ui.base.BaseDialogFragment
import gm.passion.app.ui.base.BaseFragment

/** Passes a resource's data to onSuccess, or its message to onError, toggling the fragment's progress bar. */
internal class BaseFragmentResourceObserver<T>(private val fragment: BaseFragment,
    private val onSuccess: (T) -> Unit, private val onError: (message: String) -> Unit,
    private val showProgress: Boolean) : Observer<Result<T>> {
    override fun onChanged(result: Result<T>) {
        when (result.status) {
            Status.Success -> {
                fragment.hideProgressBar()
                // A Success with null data is routed to onError, with an empty string when the
                // result carries no message.
                result.data?.let { onSuccess(it) } ?: onError(result.message.orEmpty())
                if (showProgress) {
                    fragment.hideProgressBar()
                }
            }
            Status.Error -> {
                fragment.hideProgressBar()

                e(result.exception)

                // An Error without a message reaches no callback at all, because onError runs only
                // when result.message is non-null.
                result.message?.let { message ->
                    onError(message)
                }
            }
            Status.Loading -> {
                // Loading only shows the bar when asked; nothing else happens until a later
                // Success or Error.
                if (showProgress) fragment.showProgressBar()
            }
        }

    }

}

/** Same as [BaseFragmentResourceObserver], for dialog fragments. */
internal class BaseDialogFragmentResourceObserver<T>(private val fragment: BaseDialogFragment,
    private val onSuccess: (T) -> Unit, private val onError: (message: String) -> Unit,
    private val showProgress: Boolean) : Observer<Result<T>> {
    override fun onChanged(result: Result<T>) {
        when (result.status) {
            Status.Success -> {
                fragment.hideProgressBar()
                // Same null-data rule as the fragment variant: missing data becomes onError with
                // the message or an empty string.
                result.data?.let { onSuccess(it) } ?: onError(result.message.orEmpty())
                if (showProgress) {
                    fragment.hideProgressBar()
                }
            }
            Status.Error -> {
                fragment.hideProgressBar()

                e(result.exception)

                // No onError call is made when the message is null.
                result.message?.let { message ->
                    onError(message)
                }
            }
            Status.Loading -> {
                if (showProgress) fragment.showProgressBar()
            }
        }

    }

}

/** Same as [BaseFragmentResourceObserver], for bottom sheet dialog fragments. */
internal class BaseBottomSheetDialogFragmentResourceObserver<T>(private val fragment: BaseBottomSheetDialogFragment,
    private val onSuccess: (T) -> Unit, private val onError: (message: String) -> Unit,
    private val showProgress: Boolean) : Observer<Result<T>> {
    override fun onChanged(result: Result<T>) {
        when (result.status) {
            Status.Success -> {
                fragment.hideProgressBar()
                // Null data on Success goes to onError, so onSuccess is only ever called with
                // non-null data.
                result.data?.let { onSuccess(it) } ?: onError(result.message.orEmpty())
                if (showProgress) {
                    fragment.hideProgressBar()
                }
            }
            Status.Error -> {
                fragment.hideProgressBar()

                e(result.exception)

                result.message?.let { message ->
                    onError(message)
                }
            }
            Status.Loading -> {
                if (showProgress) fragment.showProgressBar()
            }
        }

    }

}

/** Calls onSuccess when a resource succeeds, ignoring its data, or onError with its message. */
internal class BaseFragmentActionResourceObserver<T>(private val fragment: BaseFragment,
    private val onSuccess: () -> Unit, private val onError: (message: String) -> Unit,
    private val showProgress: Boolean) : Observer<Result<T>> {
    override fun onChanged(result: Result<T>) {
        when (result.status) {
            Status.Success -> {
                onSuccess()
                if (showProgress) {
                    fragment.hideProgressBar()
                }
            }
            Status.Error -> {

                e(result.exception)

                // Unlike the data observers, onError always runs here, with an empty string when
                // the message is null.
                onError(result.message.orEmpty())
                // Progress is hidden only when this observer was told to show it.
                if (showProgress) {
                    fragment.hideProgressBar()
                }
            }
            Status.Loading -> {
                if (showProgress) fragment.showProgressBar()
            }
        }

    }

}
