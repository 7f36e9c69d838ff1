/*
 * One benefit line made of text and an optional icon that defaults to null.
 */
package gm.passion.app.models

import android.graphics.drawable.Drawable

data class SubscriptionBenefit(
    val text: String,
    val icon: Drawable? = null,
)
