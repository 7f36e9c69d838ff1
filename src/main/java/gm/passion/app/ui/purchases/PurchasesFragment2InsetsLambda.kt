/*
 * Holds an Insetter rule that applies one window inset type as view margin.
 */
package gm.passion.app.ui.purchases

import dev.chrisbanes.insetter.InsetterDsl

private val INSETS_LAMBDA = { insets : InsetterDsl ->
    insets.type(false, false, true) {
        margin()
    }
}
