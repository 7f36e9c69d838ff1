/*
 * Holds an optional id and name and writes both to a Parcel. createFromParcel reads them back in
 * the same order, and null values come back as null.
 */
package gm.passion.app.models

import android.os.Parcel
import android.os.Parcelable

data class GenreObject(val id: String? = null, val name: String? = null): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<GenreObject> {
        override fun createFromParcel(parcel: Parcel): GenreObject = GenreObject(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<GenreObject?> = arrayOfNulls(size)
    }
}
