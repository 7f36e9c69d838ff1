/*
 * Parcelable wrapper around one optional next book id. The single nullable string is written and
 * read as is, so a null survives the round trip.
 */
package gm.passion.app.models

import android.os.Parcel
import android.os.Parcelable

data class ChapterDetailsAdditional(val nextBookId: String? = null): Parcelable {
	companion object CREATOR : Parcelable.Creator<ChapterDetailsAdditional> {
		override fun createFromParcel(parcel: Parcel): ChapterDetailsAdditional {
			return ChapterDetailsAdditional(
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ChapterDetailsAdditional?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(this.nextBookId)
	}
}
