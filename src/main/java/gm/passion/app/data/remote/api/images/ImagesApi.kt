/*
 * Retrofit interface that uploads one image as a multipart POST and parses the reply into an
 * ImageUrlResponse.
 */
package gm.passion.app.data.remote.api.images

import gm.passion.app.models.api.ImageUrlResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ImagesApi {

    @Multipart
    @POST("file/upload/reader")
    suspend fun sendImage(@Part file: MultipartBody.Part): ImageUrlResponse
}
