/*
 * Maps parsed tags onto the app's TagFull model, field for field.
 */
package gm.passion.app.models.dto

import gm.passion.app.models.TagFull

fun TagDTO.toTagFull(): TagFull = TagFull(tagId, title, hot, slug)

fun List<TagDTO>?.toTagsList(): List<TagFull>? = this?.map { it.toTagFull() }
