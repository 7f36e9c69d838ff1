package gm.passion.app.util.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

/** Whether the text can be saved as the display name: anything but blank. */
fun String.checkUserName(): Boolean = isNotBlank()

/** A compression of the photo at uri for upload (see [CascadeCompression]). */
fun Context.createCascadeCompression(uri: Uri): CascadeCompression = CascadeCompression(this, uri)

/**
 * Compresses a chosen profile photo for upload: scaled to at most [MAX_SIDE] pixels on its longer
 * side, then written as JPEG at falling quality until it is under [MAX_BYTES] (or the lowest
 * quality is reached), into a file in the cache folder.
 */
class CascadeCompression(private val context: Context, private val uri: Uri) {

    fun compress(): Result<File> = runCatching {
        val bitmap = context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("Not an image: $uri")
        val scale = minOf(1f, MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height))
        val scaled = Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true
        )
        val file = File.createTempFile("profile_photo", ".jpg", context.cacheDir)
        var quality = 90
        do {
            file.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            quality -= 20
        } while (file.length() > MAX_BYTES && quality > 0)
        file
    }

    private companion object {
        const val MAX_SIDE = 1080
        const val MAX_BYTES = 512 * 1024
    }
}
