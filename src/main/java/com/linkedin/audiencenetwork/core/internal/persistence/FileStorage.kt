package com.linkedin.audiencenetwork.core.internal.persistence

import android.content.Context
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FilenameFilter
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

/**
 * Provides an interface to encapsulate application local storage related operations for a particular module.
 *
 * Storages are backed by file storage, thus files will be created for each one of the keys in storage.
 * You can store and retrieve [String], [InputStream], [JSONObject], and [ByteArray] elements.
 *
 * @param appContext: The current application context.
 * @param moduleName: [String] Module name representing a product.
 * @param ioCoroutineContext: A [CoroutineContext.Element] that houses IO related operations.
 * @param liUncaughtExceptionHandler: [LiUncaughtExceptionHandler] Object for handling Background Library scoped
 *        non-fatal exceptions.
 */
class FileStorage(
    private val appContext: Context,
    private val moduleName: String,
    @ModuleType("CORE_MODULE")
    private val logger: Logger,
    @CoroutineContextType("IO_COROUTINE_CONTEXT")
    private val ioCoroutineContext: CoroutineContext,
    private val liUncaughtExceptionHandler: LiUncaughtExceptionHandler
) {

    /**
     * Each module gets its own subdirectory under the app's files directory, so clearAll and the
     * file lookups below touch only this module's files.
     */
    private val moduleDirectory: File = File(appContext.filesDir, moduleName)

    /**
     * Clears all the files from within a [moduleDirectory].
     *
     * @returns true if all of the files were deleted, false otherwise, false will be returned
     *          if all the files weren't deleted. i.e if few files were deleted and the others weren't
     *          or if none of the files were deleted
     */
    suspend fun clearAll(): Boolean =
        withContext(ioCoroutineContext) {
            // This removes the directory itself as well as its contents, so put recreates it
            // through initializeAll before writing.
            moduleDirectory.deleteRecursively()
        }

    /**
     * Attempts to retrieve a file corresponding to the [key], returns true if found.
     *
     * @param key A [String] value that represents the file name to be checked for.
     */
    suspend fun contains(key: String): Boolean =
        withContext(ioCoroutineContext) {
            // Matching ignores the extension, so a key stored as JSON, text or without an
            // extension is found here in every case.
            getFileFromFileName(key)?.exists() ?: false
        }

    /**
     * Retrieves from file storage the value stored under a particular file name fetched from the [key]
     * Null will be returned for any other [valueType] (hence type of return value) that is not
     * [String], [JSONObject], [ByteArray] or [InputStream].
     * Additionally, if the file name does not match any persisted item [null] will be returned.
     *
     * @param key The name of the file to be retrieved.
     * @param valueType The class of requested object (i.e String.class, JSONObject.class, InputStream.class).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Any> get(key: String, valueType: KClass<*>): T? =
        withContext(ioCoroutineContext) {
            // These extensions must stay in step with getFileNameWithExtension, or values written
            // by put can no longer be found here.
            val fileNameWithExtension = when (valueType) {
                JSONObject::class -> "$key.json"
                InputStream::class, ByteArray::class -> "$key.txt"
                else -> key
            }
            val file = File(moduleDirectory, fileNameWithExtension)

            // A missing file also ends up here, so a plain miss is reported as a non-fatal rather
            // than returned silently.
            val fileInputStream = try {
                FileInputStream(file)
            } catch (openingFileException: Exception) {
                liUncaughtExceptionHandler.reportNonFatalAndThrowInDebug(
                    "FileStorage",
                    { "FileStorage - get: Failed opening the file for file name: $key." },
                    openingFileException
                )
                return@withContext null
            }

            try {
                val responseBodyString = fileInputStream.use { inputStream ->
                    inputStream.bufferedReader(Charsets.UTF_8).use { reader ->
                        // Every line, the first one included, is preceded by a line break
                        var text = ""
                        // The line terminators are replaced, so "a\nb\n" comes back as "\na\nb"
                        // and an empty file comes back as "".
                        reader.lineSequence().forEach { line -> text = text + "\n" + line }
                        text
                    }
                }
                when (valueType) {
                    String::class ->
                        responseBodyString as T
                    // Attempts to instantiate the object and if failed the JSONException is handled below by
                    // returning null
                    JSONObject::class ->
                        JSONObject(responseBodyString) as T
                    // The bytes are re-encoded from the decoded text, so they carry the leading
                    // line break and any invalid UTF-8 has already been replaced.
                    ByteArray::class ->
                        responseBodyString.toByteArray(Charsets.UTF_8) as T
                    InputStream::class -> {
                        ByteArrayInputStream(responseBodyString.toByteArray(Charsets.UTF_8)) as T
                    }
                    // If the class is none of the previously defined, return null
                    else -> null
                }
            } catch (accessingObjectException: Exception) {
                liUncaughtExceptionHandler.reportNonFatalAndThrowInDebug(
                    "FileStorage",
                    {
                        "FileStorage - get: Failed retrieving value for file name: $key." +
                            " Value for filename is not of the type specified"
                    },
                    accessingObjectException
                )
                null
            }
        }

    /**
     * Checks [moduleDirectory] is present in internal storage of the application and initializes the
     * directory if it's absent.
     *
     * @returns A [Boolean] representing if this function has been successful.
     */
    suspend fun initializeAll(): Boolean =
        withContext(ioCoroutineContext) {
            // mkdirs returns false when the directory already exists, so exists is checked first.
            if (!moduleDirectory.exists() && !moduleDirectory.mkdirs()) {
                logger.error(
                    "FileStorage",
                    { "FileStorage - initializeAll: Failed initialising all the files for the module" },
                    null
                )
                false
            } else {
                true
            }
        }

    /**
     * Stores the [value] under the provided [key].
     * Putting new values under a file name where there already exits a value will
     * result in the previous value being overwritten.
     *
     * @param value The value to be added to local storage
     * @param key: The file name under which to write the corresponding value.
     *
     * @returns A [Boolean] representing if this function has been successful.
     */
    suspend fun <T : Any> put(key: String, value: T): Boolean =
        withContext(ioCoroutineContext) {
            // The directory is checked on every write because clearAll can delete it at any time.
            if (!initializeAll()) {
                logger.error(
                    "FileStorage",
                    {
                        "FileStorage - put: Failed storing value for file name: $key." +
                            " Module is not initialised"
                    },
                    null
                )
                return@withContext false
            } else {
                putInFile(key, value)
            }
        }

    /**
     * Removes a [fileName]'s corresponding value from the disk directory provided
     * the [fileName] is present.
     *
     * @param fileName The name of the file to be removed from storage.
     *
     * @returns A [Boolean] representing if this function has been successful.
     */
    suspend fun remove(fileName: String): Boolean =
        withContext(ioCoroutineContext) {
            val file = getFileFromFileName(fileName)
            // A missing file counts as success; false comes back only when delete itself fails.
            file?.delete() ?: run {
                logger.error(
                    "FileStorage",
                    { "FileStorage - remove: Failed deleting value for file name: $fileName." },
                    null
                )
                true
            }
        }

    /**
     * String, ByteArray and InputStream share ".txt", so these types overwrite one another under
     * one key, while a JSONObject lands in a separate ".json" file beside them.
     */
    private fun <T : Any> getFileNameWithExtension(fileName: String, value: T): String =
        when (value) {
            is JSONObject -> "$fileName.json"
            is String, is ByteArray, is InputStream -> "$fileName.txt"
            else -> fileName
        }

    /**
     * Creates a new file if it does not exist, and writes to the file depending on the [value].type
     *
     * @param fileName The name of the file to be created and/or written to.
     * @param value The value to be written to file.
     */
    private suspend fun <T : Any> putInFile(fileName: String, value: T): Boolean =
        withContext(ioCoroutineContext) {
            // Get the file to be written to with the correct extension if applicable
            val fileNameWithExtension = getFileNameWithExtension(fileName, value)
            val fileToBeWrittenTo = File(moduleDirectory, fileNameWithExtension)
            val fileOutputStream = try {
                // Opening the stream truncates any existing file, so a write that fails later
                // leaves it empty or partial rather than keeping the old value.
                FileOutputStream(fileToBeWrittenTo)
            } catch (exception: Exception) {
                liUncaughtExceptionHandler.reportNonFatalAndThrowInDebug("FileStorage", throwable = exception)
                logger.error(
                    "FileStorage",
                    {
                        "FileStorage - writeToFile: Failed writing to file for file name: $fileName." +
                            " File: $fileNameWithExtension was not initialised, or was not found or was a directory."
                    },
                    exception
                )
                return@withContext false
            }

            try {
                val isFileWritten = fileOutputStream.use {
                    when (value) {
                        is InputStream -> {
                            // This also closes the caller's stream. reset needs mark support, and
                            // the IOException thrown without it is caught below, giving false.
                            value.use { inputStream ->
                                inputStream.reset()
                                // An empty stream returns false even though the file has been
                                // truncated to zero bytes.
                                inputStream.copyTo(fileOutputStream) > 0
                            }
                        }
                        is JSONObject, is String, is ByteArray -> {
                            (
                                when (value) {
                                    is JSONObject -> value.toString().toByteArray(Charsets.UTF_8)
                                    is String -> value.toByteArray(Charsets.UTF_8)
                                    is ByteArray -> value
                                    else -> null
                                }
                                )?.let { responseBodyInBytes ->
                                    fileOutputStream.write(responseBodyInBytes)
                                    // An empty array still counts as written.
                                    true
                                } ?: false
                        }
                        else -> {
                            false
                        }
                    }
                }

                isFileWritten
            } catch (writeFileException: Exception) {
                liUncaughtExceptionHandler.reportNonFatalAndThrowInDebug("FileStorage", throwable = writeFileException)
                logger.error(
                    "FileStorage",
                    {
                        "FileStorage - writeToFile: Failed writing to file for file name: $fileName. Under the " +
                            "file name: $fileNameWithExtension was an issue with reading the byte array from the value"
                    },
                    writeFileException
                )
                false
            }
        }

    /**
     * Attempts to retrieve a file corresponding to the [fileName]
     * Returns null if the file name does not match any of the filtered for files in the directory.
     *
     * @param fileName The name of the file to be retrieved.
     */
    private fun getFileFromFileName(fileName: String): File? {
        // Only the file whose name without extension matches is kept
        val files = moduleDirectory.listFiles(
            FilenameFilter { _, name ->
                val extensionIndex = name.indexOf('.')
                // The name is cut at its first dot, so "a.b.json" is compared as "a" and a key
                // that contains a dot never matches.
                fileName == if (extensionIndex < 0) name else name.substring(0, extensionIndex)
            }
        )
        // listFiles returns null when the directory is absent. If a key has both a ".json" and a
        // ".txt" file, which one comes first is unspecified.
        return if (files == null || files.isEmpty()) null else files[0]
    }
}
