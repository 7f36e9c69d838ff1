/*
 * Remote config listing locale strings; the list defaults to null, so readers must handle its
 * absence.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class FirebaseAvailableLocalesDataResponse(
    val locales : List<String>? = null
): BaseRemoteConfig
