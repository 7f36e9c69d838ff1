/*
 * Three reader themes made Parcelable by writing the constant's name and reading it back with
 * valueOf.
 */
package gm.passion.app.models

import android.os.Parcel
import android.os.Parcelable

enum class ReaderTheme : Parcelable {
    LIGHT,
    YELLOW,
    DARK;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) =
        out.writeString(name)


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReaderTheme> = Creator()
    }

    class Creator : Parcelable.Creator<ReaderTheme> {
        /**
         * This throws if the parcel holds null or a name no constant matches, so reads must mirror
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int) =
            arrayOfNulls<ReaderTheme?>(size)
    }
}
