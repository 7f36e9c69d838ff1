/*
 * Parcelable holder for a single chapter id, so that only the id is passed between Android
 * components.
 */
package gm.passion.app.models

import android.os.Parcel
import android.os.Parcelable

data class ChapterMini(
    val chapterId: String

): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    /**
     * This is the only value written, and the constructor's !! expects this string to be present
     * when it reads it back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chapterId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChapterMini> {
        override fun createFromParcel(parcel: Parcel): ChapterMini {
            return ChapterMini(parcel)
        }

        override fun newArray(size: Int): Array<ChapterMini?> {
            return arrayOfNulls(size)
        }
    }
}
