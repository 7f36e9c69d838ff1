/*
 * Stores a reading-progress record for one chapter of a book as a Room table row, and also
 * supports kotlinx serialization and Android Parcel transfer. The hand-written Parcel code keeps a
 * strict field order. writeToParcel and the Parcel constructor must list the same fields in the
 * same sequence. Each nullable number or Boolean is preceded by an int presence flag.
 */
package gm.passion.app.models.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Entity
@Serializable
data class MyChapter(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var bookId: Long,
    var bookUid: String? = null,
    var chapterId: String,
    var scrollPosition: Int,
    var pagePosition: Int,
    var finished: Boolean,
    var locked: Boolean,
    var index: Int = 0,
    @ColumnInfo(defaultValue = "0")
    var isBannerAdClaimed: Boolean,
    var unlockType: String? = null,
    var isSentUnlockActionToAnalytic: Boolean? = null,
    var maxScrollProgress: Float? = null,
    var listenProgress: Long? = null,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; for example, a null id yields
     * flag 0, so no long is consumed and the next readLong is bookId.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readLong()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt()!!,
        parcel.readInt()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Nullable values are written as a presence flag followed by the value
        val idValue = id
        if (idValue == null) writeInt(0) else {
            writeInt(1)
            writeLong(idValue)
        }
        writeLong(bookId)
        // writeString accepts null, so the nullable strings need no separate flag.
        writeString(bookUid)
        writeString(chapterId)
        writeInt(scrollPosition)
        writeInt(pagePosition)
        writeInt(if (finished) 1 else 0)
        writeInt(if (locked) 1 else 0)
        writeInt(index)
        writeInt(if (isBannerAdClaimed) 1 else 0)
        writeString(unlockType)
        // The nullable Boolean takes one or two ints: 0 for null, or 1 followed by 1 or 0.
        val sentToAnalytic = isSentUnlockActionToAnalytic
        if (sentToAnalytic == null) writeInt(0) else writeInt(1)
        if (sentToAnalytic != null)
            writeInt(if (sentToAnalytic) 1 else 0)
        val maxProgress = maxScrollProgress
        if (maxProgress == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(maxProgress)
        }
        val listenValue = listenProgress
        if (listenValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(listenValue)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyChapter> =
            object : Parcelable.Creator<MyChapter> {
                override fun createFromParcel(source: Parcel): MyChapter = MyChapter(source)
                override fun newArray(size: Int): Array<MyChapter?> = arrayOfNulls(size)
            }
    }
}
