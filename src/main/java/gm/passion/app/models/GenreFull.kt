/*
 * Holds a genre decoded by Gson, which takes the id from either "id" or "genre_id". Android can
 * pass it between components because it writes its five fields to a Parcel and reads them back in
 * the same order.
 */
package gm.passion.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenreFull(
    @SerializedName(value = "id", alternate = ["genre_id"]) val id: String,
    @SerializedName("title") val name: String,
    @SerializedName("cover") val coverUrl: String?,
    @SerializedName("link") val coverUrlV2: String? = null,
    val slug: String? = null
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(coverUrl)
        out.writeString(coverUrlV2)
        out.writeString(slug)
    }

    companion object CREATOR : Parcelable.Creator<GenreFull> {
        /**
         * Reads the fields in the order writeToParcel wrote them. The first two use !!, so a null
         * id or name in the parcel throws.
         */
        override fun createFromParcel(parcel: Parcel): GenreFull = GenreFull(parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<GenreFull?> = arrayOfNulls(size)
    }
}
