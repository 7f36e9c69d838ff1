/*
 * Carries a series id, read by Gson from the JSON key series_id, and a title, and implements
 * Parcelable so it can be written to and rebuilt from an Android Parcel.
 */
package gm.passion.app.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SeriesSmall(
        @SerializedName("series_id") val seriesId: String?,
        val title: String?
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side would swap
     * id and title.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(seriesId)
        writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeriesSmall> = object : Parcelable.Creator<SeriesSmall> {
            override fun createFromParcel(source: Parcel): SeriesSmall = SeriesSmall(source)
            override fun newArray(size: Int): Array<SeriesSmall?> = arrayOfNulls(size)
        }
    }
}
