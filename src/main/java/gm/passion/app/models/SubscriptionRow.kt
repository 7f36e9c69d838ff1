/*
 * Holds a row's three display strings; counter is text, not a number.
 */
package gm.passion.app.models

data class SubscriptionRow(
    val counter: String,
    val title: String,
    val subTitle: String
)
