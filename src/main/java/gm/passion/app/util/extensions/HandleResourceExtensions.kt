package gm.passion.app.util.extensions

import androidx.lifecycle.Observer
import gm.passion.app.data.Result
import gm.passion.app.ui.base.BaseBottomSheetDialogFragment
import gm.passion.app.ui.base.BaseDialogFragment
import gm.passion.app.ui.base.BaseFragment

/**
 * An observer of a screen's Result: its data goes to onSuccess, an error's message to onError; the
 * host's progress bar shows while loading when showProgress is set.
 */
fun <T> BaseFragment.handleResourceData(
    onError: (message: String) -> Unit = IgnoreErrorCallback,
    showProgress: Boolean = false,
    onSuccess: (T) -> Unit,
): Observer<Result<T>> = BaseFragmentResourceObserver(this, onSuccess, onError, showProgress)

fun <T> BaseDialogFragment.handleResourceData(
    onError: (message: String) -> Unit = IgnoreErrorCallback,
    showProgress: Boolean = false,
    onSuccess: (T) -> Unit,
): Observer<Result<T>> = BaseDialogFragmentResourceObserver(this, onSuccess, onError, showProgress)

fun <T> BaseBottomSheetDialogFragment.handleResourceData(
    onError: (message: String) -> Unit = IgnoreErrorCallback,
    showProgress: Boolean = false,
    onSuccess: (T) -> Unit,
): Observer<Result<T>> = BaseBottomSheetDialogFragmentResourceObserver(this, onSuccess, onError, showProgress)

/** Like handleResourceData, never touching the progress bar. */
fun <T> BaseFragment.handleResourceDataWithoutProgress(
    onError: (message: String) -> Unit = IgnoreErrorCallback,
    onSuccess: (T) -> Unit,
): Observer<Result<T>> = BaseFragmentResourceWithoutProgressObserver(this, onSuccess, onError)

/** For an action's Result whose data does not matter: onSuccess runs on success, even without data. */
fun <T> BaseFragment.handleResource(
    onError: (message: String) -> Unit = IgnoreErrorCallback,
    showProgress: Boolean = false,
    onSuccess: () -> Unit,
): Observer<Result<T>> = BaseFragmentActionResourceObserver(this, onSuccess, onError, showProgress)
