/*
 * Holds one book's metadata and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens every field into a Parcel in a fixed order. The Parcel constructor reads
 * them back in that same order, and CREATOR hands incoming parcels to that constructor. Strings
 * and string lists go straight through the Parcel. Nullable numbers, nested objects and object
 * lists carry an extra presence int first.
 */
package gm.passion.app.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * All fields are constructor parameters, so equals, hashCode and copy cover every one. When not
 * given, id is -1 and quotes is "30K". Fields declared val cannot be reassigned after
 * construction.
 */
data class Book(
    var id: Long = -1,
    var bookId: String? = null,
    var name: String? = null,
    var author: Author? = null,
    var summary: String? = null,
    var views: String? = null,
    var likes: String? = null,
    var quotes: String? = "30K",
    var coverUrl: String? = null,
    val fullCover: String? = null,
    var coverUrlFullscreen: String? = null,
    var recommendedBooks: List<String>? = null,
    var chaptersCount: Int? = null,
    var firstChapterId: String? = null,
    var genreList: List<GenreFull>? = null,
    var tagsFull: List<TagFull>? = null,
    var tags: List<String>? = null,
    var genreObjects: List<GenreObject>? = null,
    var pos: Int? = null,
    var series: SeriesSmall? = null,
    var language: BookLanguage? = null,
    var availableLanguages: List<AvailableBookLanguage>? = null,
    var releaseDate: String? = null,
    val limitedStartDate: String? = null,
    val limitedEndDate: String? = null,
    val premiumType: String? = null,
    val seriesId: String? = null,
    val isListenable: Boolean? = null,
    val restrict: Int? = null
) : Parcelable,Pageable {
    // Nullable values are stored behind a leading 0/1 presence flag.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<Author>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // A list is read as a presence flag, then a count, then that many elements. For
            // example, the ints 1 and 2 are followed by two GenreFull records. This must stay in
            // step with the matching loop in writeToParcel.
            val size = parcel.readInt()
            ArrayList<GenreFull>(size).apply {
                for (i in 0 until size) add(GenreFull.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<TagFull>(size).apply {
                for (i in 0 until size) add(TagFull.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<GenreObject>(size).apply {
                for (i in 0 until size) add(GenreObject.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else SeriesSmall.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<BookLanguage>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<AvailableBookLanguage>(size).apply {
                for (i in 0 until size) add(parcelableCreator<AvailableBookLanguage>().createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt())


    /**
     * The write order must match the constructor's read order exactly. If a field is added or
     * moved on only one side, every later read takes the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(bookId)
        parcel.writeString(name)
        // The property is copied into a local because author is a var. A mutable property cannot
        // be smart-cast to non-null, but the local can.
        val author = author
        if (author == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            author.writeToParcel(parcel, flags)
        }
        // writeString and readString carry null themselves, so String fields need no presence
        // flag.
        parcel.writeString(summary)
        parcel.writeString(views)
        parcel.writeString(likes)
        parcel.writeString(quotes)
        parcel.writeString(coverUrl)
        parcel.writeString(fullCover)
        parcel.writeString(coverUrlFullscreen)
        // writeStringList records null on its own, and createStringArrayList on the read side
        // returns it as null.
        parcel.writeStringList(recommendedBooks)
        // chaptersCount null is written as the single int 0. The value 12 is written as 1 then 12.
        val chaptersCount = chaptersCount
        if (chaptersCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chaptersCount)
        }
        // firstChapterId sits between chaptersCount and genreList, matching its slot in the
        // constructor.
        parcel.writeString(firstChapterId)
        val genreList = genreList
        if (genreList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many records to create. An
            // empty list writes 1 then 0.
            parcel.writeInt(genreList.size)
            for (genre in genreList) {
                // flags is passed on unchanged to each nested object's writeToParcel.
                genre.writeToParcel(parcel, flags)
            }
        }
        val tagsFull = tagsFull
        if (tagsFull == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tagsFull.size)
            for (tag in tagsFull) {
                tag.writeToParcel(parcel, flags)
            }
        }
        parcel.writeStringList(tags)
        val genreObjects = genreObjects
        if (genreObjects == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(genreObjects.size)
            for (genreObject in genreObjects) {
                genreObject.writeToParcel(parcel, flags)
            }
        }
        val pos = pos
        if (pos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pos)
        }
        val series = series
        if (series == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            series.writeToParcel(parcel, flags)
        }
        val language = language
        if (language == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            language.writeToParcel(parcel, flags)
        }
        val availableLanguages = availableLanguages
        if (availableLanguages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(availableLanguages.size)
            for (availableLanguage in availableLanguages) {
                availableLanguage.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(releaseDate)
        parcel.writeString(limitedStartDate)
        parcel.writeString(limitedEndDate)
        parcel.writeString(premiumType)
        parcel.writeString(seriesId)
        // isListenable is a val, so it smart-casts without a local copy. It is stored as an int:
        // true gives 1,1 and false gives 1,0. The reader turns any non-zero second int into true.
        if (isListenable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isListenable) 1 else 0)
        }
        // restrict is the last field read by the constructor, so nothing may be written after it
        // unless a read is added at the end.
        if (restrict == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(restrict)
        }
    }

    /**
     * Returning 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so Android's Parcelable mechanism can find it by that
     * name when rebuilding a Book.
     */
    companion object CREATOR : Parcelable.Creator<Book> {
        override fun createFromParcel(parcel: Parcel): Book {
            return Book(parcel)
        }

        /**
         * The array starts full of nulls, and the caller fills in its slots.
         */
        override fun newArray(size: Int): Array<Book?> {
            return arrayOfNulls(size)
        }
    }

}
