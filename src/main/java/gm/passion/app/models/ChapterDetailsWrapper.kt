/*
 * Bundles a chapter's details, unlock timing values, access flag and saved chapter entry into one
 * Parcelable so it can pass between Android components. writeToParcel and the Parcel constructor
 * must handle fields in exactly the same order, and CREATOR sends unparceling to that constructor.
 */
package gm.passion.app.models

import android.os.Parcel
import android.os.Parcelable
import gm.passion.app.models.entity.MyChapter

data class ChapterDetailsWrapper(
    val details: ChapterDetails?,
    var mills: Long? = null,
    var unlockAfter: Long? = null,
    val allowed: Boolean = false,
    val myChapter: MyChapter? = null,

    val chapterId: String,
    var chapterTitle: String,
    var showTimer: Boolean,

    val additionalData: ChapterDetailsAdditional? = null

) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them. Each nullable Long or inline object
     * follows an int flag where 0 means null, so changing the order on one side would shift every
     * later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ChapterDetailsWrapper::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readParcelable(ChapterDetailsWrapper::class.java.classLoader),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        if(parcel.readInt() != 0) ChapterDetailsAdditional.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(details, flags)

        // A presence flag comes before the value. For example, mills = 5000 writes 1 and then
        // 5000, while null writes only 0.
        parcel.writeInt(if(mills == null) 0 else 1)
        mills?.let { parcel.writeLong(it) }

        parcel.writeInt(if(unlockAfter == null) 0 else 1)
        unlockAfter?.let { parcel.writeLong(it) }

        parcel.writeInt(if(allowed) 1 else 0)
        parcel.writeParcelable(myChapter, flags)

        parcel.writeString(chapterId)
        parcel.writeString(chapterTitle)
        parcel.writeInt(if(showTimer) 1 else 0)

        // This object is written inline instead of through writeParcelable, so no class name comes
        // before it. The constructor therefore calls ChapterDetailsAdditional.createFromParcel
        // right after reading the flag.
        parcel.writeInt(if(additionalData == null) 0 else 1)
        additionalData?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChapterDetailsWrapper> {
        override fun createFromParcel(parcel: Parcel): ChapterDetailsWrapper {
            return ChapterDetailsWrapper(parcel)
        }

        override fun newArray(size: Int): Array<ChapterDetailsWrapper?> {
            return arrayOfNulls(size)
        }
    }

}
