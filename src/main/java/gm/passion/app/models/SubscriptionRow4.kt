/*
 * Pairs an optional Android Drawable image with a title string for display.
 */
package gm.passion.app.models

import android.graphics.drawable.Drawable

data class SubscriptionRow4(
    val image: Drawable?,
    val title: String
)
