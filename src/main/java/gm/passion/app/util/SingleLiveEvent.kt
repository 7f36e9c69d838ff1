/*
 * Extends MutableLiveData so each set value reaches an observer at most once. setValue raises a
 * pending flag, and the wrapped observer clears that flag before forwarding, so a stale value
 * delivered again passes nothing on.
 */
package gm.passion.app.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers()) {
            Timber.w("Multiple observers registered but only one will be notified of changes.")
        }

        // Deliver a value only once after each setValue
        super.observe(
            owner
        ) { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag must be raised before super.setValue, which dispatches synchronously to active
        // observers on the main thread.
        mPending.set(true)
        super.setValue(t)
    }
}
