/*
 * Holds one tag, filled by Gson from the JSON keys tag_id, title and hot, and written to an
 * Android Parcel so it can be passed between components.
 */
package gm.passion.app.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TagFull(
    @SerializedName("tag_id")
    val id: String,
    @SerializedName("title")
    val name: String,
    @SerializedName("hot")
    val isHot: Boolean = false,
    val slug: String? = null
) : Parcelable, Pageable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the reads in Creator, and isHot is written as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(if (isHot) 1 else 0)
        out.writeString(slug)
    }

    class Creator : Parcelable.Creator<TagFull> {
        override fun createFromParcel(parcel: Parcel): TagFull {
            // Any non-zero int reads back as hot, and a null id or name makes the !! throw.
            return TagFull(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TagFull?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagFull> = Creator()
    }

}
