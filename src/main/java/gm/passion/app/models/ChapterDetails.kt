/*
 * Chapter content model that works with kotlinx serialization and can also be passed through an
 * Android Parcel. writeToParcel and Creator.createFromParcel must keep one identical field order.
 * Nullable Int and Boolean fields each carry a leading presence int.
 */
package gm.passion.app.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ChapterDetails(
    var text: String,
    val title: String,
    val prev: String?,
    val next: String?,
    val position: Long = 0,
    var scrollPosition: Int? = 0,
    var onTimer: Boolean? = null,
    val price: Int? = null,
    val cdnLink: String?,
    val bucketLink: String?,
    val chapterId: String? = null,
    val createdAt: String? = null,
    val isFree: Boolean,
    var audioLink: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(title)
        parcel.writeString(prev)
        parcel.writeString(next)
        parcel.writeLong(position)
        // Nullable boxed values are preceded by a presence flag (0 = null, 1 = value follows).
        if (scrollPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scrollPosition as Int)
        }
        if (onTimer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // onTimer is non-null here, so == true equals its value, and compareTo(false) maps
            // true to 1 and false to 0.
            parcel.writeInt((onTimer == true).compareTo(false))
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(price as Int)
        }
        parcel.writeString(cdnLink)
        parcel.writeString(bucketLink)
        parcel.writeString(chapterId)
        parcel.writeString(createdAt)
        // isFree uses the same conversion and is read back with != 0.
        parcel.writeInt(isFree.compareTo(false))
        parcel.writeString(audioLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChapterDetails> = Creator()
    }

    class Creator : Parcelable.Creator<ChapterDetails> {
        override fun createFromParcel(parcel: Parcel): ChapterDetails {
            // Reads mirror the write order. For scrollPosition, a written 1 then 42 yields 42,
            // while a lone 0 yields null. The flag is consumed first because the if condition is
            // evaluated before its branch.
            return ChapterDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ChapterDetails?> {
            return arrayOfNulls(size)
        }
    }
}
