/*
 * Insetter config that sets a different inset-type flag, applied as padding.
 */
package gm.passion.app.ui.subscription

import kd.InsetsConfig

val LinearInsetsListener: (@JvmSuppressWildcards InsetsConfig).() -> Unit = {
    insetTypes(false, true, false, false, false, false, false, false) { padding() }
}
