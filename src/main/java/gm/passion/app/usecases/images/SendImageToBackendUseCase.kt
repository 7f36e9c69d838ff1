/*
 * Uploads an existing image file to the backend as a multipart "file" part typed image/jpg. The
 * returned URL is wrapped in a Response, or a failure when the file is missing or the server gives
 * no URL.
 */
package gm.passion.app.usecases.images

import gm.passion.app.data.Response
import gm.passion.app.data.remote.api.images.ImagesApi
import gm.passion.app.models.ImageUrl
import gm.passion.app.models.api.ImageUrlResponse
import gm.passion.app.util.extensions.failure

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class SendImageToBackendUseCase(
    private val imagesApi: ImagesApi
) {
    suspend operator fun invoke(file: File): Response<ImageUrl> {
        // A missing file fails before any request is built.
        return if (file.exists()) {
            val requestFile = file.asRequestBody("image/jpg".toMediaTypeOrNull())

            val multipartBody = MultipartBody.Part.createFormData(
                "file", file.name, requestFile
            )
            // This call suspends, and any exception it throws is not caught here, so it reaches
            // the caller.
            val response: ImageUrlResponse = imagesApi.sendImage(multipartBody)
            return response.imageUrl?.let {
                Response(ImageUrl(it))
            } ?: Response.failure(Exception("Image wasn't sent to the server"))
        } else Response.failure(Exception("Image file must exist"))
    }
}
