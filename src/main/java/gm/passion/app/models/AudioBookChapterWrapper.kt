/*
 * Holds one audiobook chapter with its book's title, author, image and id, plus optional timing
 * values, an access flag and listen progress, and can travel as kotlinx serialization data or as
 * an Android Parcel. writeToParcel writes the fields in a fixed order and Creator reads them back
 * in that same order.
 */
package gm.passion.app.models

import android.os.Parcel
import android.os.Parcelable
import gm.passion.app.models.entity.MyChapter
import kotlinx.serialization.Serializable

@Serializable
data class AudioBookChapterWrapper(
    val details: ChapterDetails?,
    var mills: Long? = null,
    var unlockAfter: Long? = null,
    val allowed: Boolean = false,
    val myChapter: MyChapter? = null,
    val chapterId: String,
    var chapterTitle: String,
    var bookTitle: String,
    var bookAuthor: String,
    var bookImageUrl: String,
    var bookId: String,
    val listenProgress: Long?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioBookChapterWrapper> = Creator()
    }

    /**
     * Reads must follow writeToParcel's order exactly, because a Parcel has no field names and any
     * mismatch shifts every later value.
     */
    class Creator : Parcelable.Creator<AudioBookChapterWrapper> {
        override fun createFromParcel(parcel: Parcel): AudioBookChapterWrapper {
            return AudioBookChapterWrapper(
                    parcel.readParcelable(AudioBookChapterWrapper::class.java.classLoader),
                    if (parcel.readInt() == 0) null else (parcel.readLong()),
                    if (parcel.readInt() == 0) null else (parcel.readLong()),
                    if (parcel.readInt() != 0) true else false,
                    parcel.readParcelable(AudioBookChapterWrapper::class.java.classLoader),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<AudioBookChapterWrapper?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(details,flags)
        // For example, mills = 5000 writes int 1 then long 5000, while null writes only int 0.
        if (mills == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(mills!!)
        }

        if (unlockAfter == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(unlockAfter!!)
        }

        // Stored as 1 or 0, and read back as true for any nonzero int.
        out.writeInt(if (allowed) 1 else 0)
        out.writeParcelable(myChapter,flags)
        out.writeString(chapterId)
        out.writeString(chapterTitle)
        out.writeString(bookTitle)
        out.writeString(bookAuthor)
        out.writeString(bookImageUrl)
        out.writeString(bookId)

        // Written last with the same flag scheme, so it matches the final read in
        // createFromParcel.
        if (listenProgress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(listenProgress!!)
        }
    }
}
