/*
 * Parcelable chapter record. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so both sides must change
 * together. The nullable Boolean and Int fields are each written as a presence int followed by the
 * value only when one exists.
 */
package gm.passion.app.models

import android.os.Parcel
import android.os.Parcelable

data class Chapter(
		val bookUid: String,
		var title: String,
		val createdAt: String? = null,
		val chapterId: String,
		var position: Long = 0,
		var isFree: Boolean = false,
		val previousId: String? = null,
		val nextId: String? = null,
		var onTimer: Boolean? = null,
		val price: Int? = null,
		val bucketLink: String? = null,
		val cdnLink: String? = null,
		val audioLink: String? = null
) :Parcelable {

	companion object CREATOR : Parcelable.Creator<Chapter> {
		override fun createFromParcel(parcel: Parcel): Chapter {
			// Constructor arguments follow the write order. The !! reads expect bookUid, title and
			// chapterId to have been written as non-null strings.
			return Chapter(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString()!!,
				parcel.readLong(),
				parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
				if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Chapter?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(this.bookUid)
		out.writeString(this.title)
		out.writeString(this.createdAt)
		out.writeString(this.chapterId)
		out.writeLong(this.position)
		out.writeInt(if(this.isFree) 1 else 0)
		out.writeString(this.previousId)
		out.writeString(this.nextId)
		// A null onTimer writes only 0. True writes 1 then 1, and false writes 1 then 0.
		if(this.onTimer == null){
			out.writeInt(0)
		}else{
			out.writeInt(1)
			out.writeInt(if(this.onTimer!!) 1 else 0)
		}
		// price uses the same scheme: 250 is written as 1 then 250, and null as a lone 0.
		if(this.price == null){
			out.writeInt(0)
		}else{
			out.writeInt(1)
			out.writeInt(this.price)
		}
		out.writeString(this.bucketLink)
		out.writeString(this.cdnLink)
		out.writeString(this.audioLink)
	}
}
