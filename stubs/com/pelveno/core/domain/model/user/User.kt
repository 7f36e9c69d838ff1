// Stand-in for the Pelveno messaging SDK's user model (com.pelveno.core.domain.model.user; not
// served here): a user's attributes as the app sets them. Only the members the app uses.
package com.pelveno.core.domain.model.user

class User(
    val attributes: UserAttributes?,
    val customAttributes: Map<String, Any?>?,
    val tags: List<String>?,
    val segments: List<String>?,
) {
    /** This user with every field that `update` sets replaced. */
    internal fun updatedWith(update: User) = User(
        attributes = attributes?.updatedWith(update.attributes) ?: update.attributes,
        customAttributes = update.customAttributes ?: customAttributes,
        tags = update.tags ?: tags,
        segments = update.segments ?: segments,
    )
}
