package gm.passion.app.data.audiobooks

import androidx.media3.common.MediaItem

import gm.passion.app.models.AudioBookChapterWrapper

import kotlinx.serialization.json.Json

/**
 * The chapter a media item carries: the JSON that AudioBooksPlayerControllerImpl and
 * GlobalAudioBookController put under "key_audio_book_bundle" in its metadata extras. Null when
 * the item carries none.
 */
fun MediaItem.toAudioBookChapterWrapper(): AudioBookChapterWrapper? =
    mediaMetadata.extras?.getString("key_audio_book_bundle")?.let {
        Json.decodeFromString(AudioBookChapterWrapper.serializer(), it)
    }
