/*
 * Pairs an optional Firebase Storage reference, null by default, with an access state.
 */
package gm.passion.app.models

import com.google.firebase.storage.StorageReference

data class SubscriptionCreativeData(
    val data: StorageReference? = null,
    val state: SubscriptionCreativeState
)
