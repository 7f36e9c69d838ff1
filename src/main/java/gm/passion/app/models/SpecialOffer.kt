/*
 * Value type for one special offer that pairs resource ids with optional drawables; the last two
 * fields default to null.
 */
package gm.passion.app.models

import android.graphics.drawable.Drawable

data class SpecialOffer(
    val key: String,
    val titleId: Int,
    val subTitleId: Int,
    val image: Int,
    val bg: Int,
    val imageDrawable: Drawable?,
    val bgDrawable: Drawable?,
    val availableReward: Boolean,
    val highlightedText: String ?= null,
    val isUserAnon: Boolean ?= null,
)
