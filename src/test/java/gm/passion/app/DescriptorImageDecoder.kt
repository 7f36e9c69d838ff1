package gm.passion.app

import android.graphics.ImageDecoder
import java.io.FileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.GraphicsShadowPicker
import org.robolectric.shadows.ShadowImageDecoder
import org.robolectric.shadows.ShadowNativeImageDecoder

/**
 * An image opened as a file descriptor, as `ImageView.setImageURI` opens a file or content Uri, is
 * decoded from its bytes. Robolectric's legacy decoder reads streams, byte arrays and assets; it leaves
 * SDK 35's descriptor form of `nCreate` native, which answers no decoder, so the view showed nothing.
 * Here the descriptor's bytes from its offset (its declared length, or to its end) go to the legacy
 * decoder's byte-array form. Every test's shadow (robolectric.properties), as the paint's; under native
 * graphics (the start screen's PNG) Robolectric's native decoder stays.
 */
@Implements(value = ImageDecoder::class, shadowPicker = DescriptorImageDecoder.Picker::class)
class DescriptorImageDecoder : ShadowImageDecoder() {
    companion object {
        @JvmStatic
        @Implementation
        protected fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, source: ImageDecoder.Source): ImageDecoder {
            val bytes = FileInputStream(fd).let { if (length < 0) it.readBytes() else it.readNBytes(length.toInt()) }
            return ImageDecoder_nCreateByteArray(bytes, 0, bytes.size, source)
        }
    }

    class Picker : GraphicsShadowPicker<Any>(DescriptorImageDecoder::class.java, ShadowNativeImageDecoder::class.java)
}
