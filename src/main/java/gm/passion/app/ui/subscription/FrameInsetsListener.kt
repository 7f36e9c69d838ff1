/*
 * Insetter config that sets one inset-type flag and applies it as padding.
 */
package gm.passion.app.ui.subscription

import kd.InsetsConfig

val FrameInsetsListener: (@JvmSuppressWildcards InsetsConfig).() -> Unit = {
    insetTypes(false, false, false, false, false, true, false, false) { padding() }
}
