/*
 * A shared empty lambda for callbacks that must do nothing.
 */
package gm.passion.app.ui.purchases.failstate.pending.failed

internal val NoOpAction = {}
