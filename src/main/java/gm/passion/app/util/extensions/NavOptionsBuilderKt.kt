/*
 * Builds NavOptions with a fixed set of slide animations for forward and back navigation, through
 * an extension on NavOptions.Builder.
 */
@file:JvmName("NavOptionsBuilderKt")

package gm.passion.app.util.extensions

import androidx.navigation.NavOptions
import gm.passion.app.R

fun NavOptions.Builder.defaultAnimations(): NavOptions {
    setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)
    return build()
}
