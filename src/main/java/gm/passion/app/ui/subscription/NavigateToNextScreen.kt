/*
 * After a short pause, forwards the fragment's arguments to args.toNextScreenId.
 */
package gm.passion.app.ui.subscription

import gm.passion.app.util.extensions.toBundle

import androidx.navigation.NavOptions

import gm.passion.app.R

import kotlinx.coroutines.delay

suspend fun Subscription4Fragment.navigateToNextScreen() {
    delay(50)
    val bundle = args.toBundle().also { bundle ->
        args.toNextScreenArgs?.let { bundle.putAll(it) }
        // This is set after putAll, so it overrides any source value from the extra arguments.
        bundle.putInt("source", 21)
    }

    // Inclusive popUpTo also removes feedFragment itself from the back stack.
    val options = NavOptions.Builder()
        .setPopUpTo(R.id.feedFragment, true)
        .build()

    controller.navigate(args.toNextScreenId, bundle, options)
}
