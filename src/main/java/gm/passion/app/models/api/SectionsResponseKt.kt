/*
 * Maps a SectionsResponse to a BackendMainScreenConfig, copying id, title and sections field for
 * field; JvmName sets the Java-facing class name.
 */
@file:JvmName("SectionsResponseKt")

package gm.passion.app.models.api

import gm.passion.app.models.responses.BackendMainScreenConfig

fun SectionsResponse.toBackendMainScreenConfig(): BackendMainScreenConfig {
    return BackendMainScreenConfig(
        id = this.id,
        title = this.title,
        sections = this.sections,
    )
}
