/*
 * Parcelable wrapper that carries a book and its list of chapter wrappers between Android
 * components. writeToParcel writes the book, then the chapter count, then each chapter in list
 * order. Creator reads them back in that same order, so both sides must change together or reading
 * will fail.
 */
package gm.passion.app.models

import android.os.Parcel
import android.os.Parcelable

data class BookWithChapterListWrapper(
    val book: Book,
    val chapter: List<ChapterWrapper>
) : Parcelable {
    class Creator : Parcelable.Creator<BookWithChapterListWrapper> {
        override fun createFromParcel(parcel: Parcel): BookWithChapterListWrapper {
            val book = parcel.readParcelable<Book>(BookWithChapterListWrapper::class.java.classLoader)!!
            // Count written by writeToParcel; it sizes the list and bounds the read loop, so zero
            // yields an empty list.
            val chapterSize = parcel.readInt()
            val chapter = ArrayList<ChapterWrapper>(chapterSize).apply {
                for (i in 0 until chapterSize) {
                    this.add(ChapterWrapper.CREATOR.createFromParcel(parcel))
                }
            }
            return BookWithChapterListWrapper(
                book = book,
                chapter = chapter
            )
        }

        override fun newArray(size: Int): Array<BookWithChapterListWrapper?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(book, flags)
        out.writeInt(chapter.size)
        for (single in chapter) {
            single.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookWithChapterListWrapper> = Creator()
    }
}
