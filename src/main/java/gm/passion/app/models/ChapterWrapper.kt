/*
 * Pairs a chapter with a locked flag and makes the pair Parcelable, writing the chapter and then
 * the flag.
 */
package gm.passion.app.models

import android.os.Parcel
import android.os.Parcelable

data class ChapterWrapper(val chapter: Chapter, val locked: Boolean): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(chapter, flags)
        // The flag is stored as an int: 1 for locked and 0 otherwise.
        out.writeInt(if (locked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ChapterWrapper> {
        /**
         * The reads must follow the write order of writeToParcel. The !! throws if the chapter
         * read back is null.
         */
        override fun createFromParcel(parcel: Parcel): ChapterWrapper = ChapterWrapper(
            parcel.readParcelable<Chapter>(ChapterWrapper::class.java.classLoader)!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ChapterWrapper?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChapterWrapper> = Creator()
    }
}
