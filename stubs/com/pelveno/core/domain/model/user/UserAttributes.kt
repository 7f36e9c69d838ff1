// Stand-in for the Pelveno messaging SDK's standard user attributes
// (com.pelveno.core.domain.model.user; not served here). Only the members the app uses.
package com.pelveno.core.domain.model.user

class UserAttributes(
    val name: String?,
    val email: String?,
    val phone: String?,
    val language: String?,
    val country: String?,
    val timezone: String?,
    val birthday: String?,
) {
    /** These attributes with every one that `update` sets replaced. */
    internal fun updatedWith(update: UserAttributes?) = if (update == null) this else UserAttributes(
        update.name ?: name, update.email ?: email, update.phone ?: phone, update.language ?: language,
        update.country ?: country, update.timezone ?: timezone, update.birthday ?: birthday,
    )
}
