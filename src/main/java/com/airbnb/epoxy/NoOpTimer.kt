/*
 * Adapts one object to several Glide hooks, a Segment logger and a timer, with the constructor-set
 * classId as the only state; it changes behaviour only in parseLog and in model-loader building.
 * Files reach Glide as FileInputStreams through open and close, GIF drawables are written back to
 * disk from their decoder's raw bytes, and video metadata is read from an in-memory ByteBuffer.
 * The timer and frame-waiter callbacks do nothing.
 */
package com.airbnb.epoxy

import android.content.Context
import android.media.MediaDataSource
import android.media.MediaMetadataRetriever
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.model.FileLoader.FileOpener
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UrlUriLoader
import com.bumptech.glide.load.resource.bitmap.VideoDecoder.MediaMetadataRetrieverInitializer
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.manager.FrameWaiter
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.bumptech.glide.util.ByteBufferUtil
import com.rd.animation.AnimationManager
import com.segment.analytics.kotlin.core.platform.plugins.logger.LogMessage
import com.segment.analytics.kotlin.core.platform.plugins.logger.Logger
import gm.passion.app.util.GlideRequests
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared implementation of several small interfaces; [classId] selects the behaviour
 * where the implementations differ.
 */
class NoOpTimer(var classId: Int) : Timer, RequestManagerFactory,
    UncaughtThrowableStrategy,
    ModelLoaderFactory<Any, Any>, FileOpener<Any>,
    MediaMetadataRetrieverInitializer<Any>, ResourceEncoder<Any>,
    FrameWaiter,Logger {

    override fun parseLog(message: LogMessage) {

        // With classId 0, kind ordinals 0, 1 and 2 go to Log.e, Log.w and Log.d under one tag, and
        // any other ordinal is not logged; every other classId prints the kind and text to
        // standard output.
        val message1 = message.message
        val kind = message.kind

        when (classId) {
            0 -> {
                when (kind.ordinal) {
                    0 -> {
                        Log.e("AndroidLog", "message=$message1")
                    }
                    1 -> {
                        Log.w("AndroidLog", "message=$message1")
                    }
                    2 -> {
                        Log.d("AndroidLog", "message=$message1")
                    }
                }
            }
            else -> {
                println(
                    "[Segment ${kind} ${message1}"
                )

            }
        }

    }
    /**
     * getInt throws JSONException when the key is missing or not numeric, so construction fails
     * then; a successful build always has classId 16.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(16) {
        json.getInt("percentageDiscount")
    }

    // Only 1 is kept as is; every other value becomes 0.
    constructor(classId: Int, unused: Int) : this(if (classId != 1) 0 else 1)

    override fun build(
        glide: Glide,
        lifecycle: Lifecycle,
        treeNode: RequestManagerTreeNode,
        context: Context
    ): RequestManager {
        // Every classId gets the same request manager.
        return GlideRequests(
            glide,
            lifecycle,
            treeNode,
            context,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        // Only classId 22 gets a file-based loader; any other value delegates to whatever loader
        // the multi-factory has for GlideUrl to InputStream, wrapped so it accepts URIs.
        return when (classId) {
            22 -> {
                FileLoader<Any>(
                    AnimationManager(
                        this,
                        3,
                    ), 1
                ) as ModelLoader<Any, Any>
            }
            else -> {
                UrlUriLoader(multiFactory.build(
                    GlideUrl::class.java, InputStream::class.java)) as ModelLoader<Any, Any>
            }
        }
    }

    /**
     * data must be the InputStream made by open, or the cast throws.
     */
    @Throws(IOException::class)
    override fun close(data: Any) {
        (data as InputStream).close()
    }

    @Throws(FileNotFoundException::class)
    override fun open(file: File): Any {
        return FileInputStream(file)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getDataClass(): Class<Any> {
        // Matches the FileInputStream type that open returns.
        return InputStream::class.java as Class<Any>
    }

    override fun encode(
        resource: Resource<Any>,
        file: File,
        options: Options,
    ): Boolean {
        // The casts throw ClassCastException unless the resource is a GifDrawable whose decoder is
        // a StandardGifDecoder.
        val drawable = resource.get() as GifDrawable
        val data = (drawable.state.frameLoader.gifDecoder as StandardGifDecoder).rawData
        var success = false
        try {
            // The read-only duplicate has its own position, so writing it does not move the
            // decoder's buffer.
            ByteBufferUtil.toFile(data.asReadOnlyBuffer(), file)
            success = true
        } catch (e: IOException) {
            // A write failure returns false, with a warning only when that tag allows it.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
        }
        return success
    }

    override fun initialize(retriever: MediaMetadataRetriever, resource: Any) {
        // The retriever reads through this buffer, so every read below moves its position.
        val buffer = resource as ByteBuffer

        // Serves the media bytes straight from the buffer.
        retriever.setDataSource(object : MediaDataSource() {
            override fun readAt(position: Long, bytes: ByteArray, offset: Int, size: Int): Int {
                // Reads at or past the limit report end of data with -1.
                if (position >= buffer.limit()) {
                    return -1
                }
                // The position is reset on each call because reads may come in any order.
                buffer.position(position.toInt())
                // For a limit of 100, position 90 and size 32, remaining is 10, so 10 bytes are
                // copied and 10 returned.
                val length = minOf(size, buffer.remaining())
                buffer.get(bytes, offset, length)
                return length
            }

            override fun getSize(): Long {
                return buffer.limit().toLong()
            }

            override fun close() {
            }
        })
    }

    override fun getEncodeStrategy(options: Options): ResourceEncoder.EncodeStrategy {
        // Glide caches the untransformed source data, not the transformed resource.
        return ResourceEncoder.EncodeStrategy.SOURCE
    }


    override fun registerSelf() {
    }

    override fun start(def: String) {
    }

    override fun stop() {
    }
}
