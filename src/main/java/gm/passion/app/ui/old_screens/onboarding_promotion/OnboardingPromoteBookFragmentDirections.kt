/*
 * Builds the navigation action that leads from the onboarding promotion screen to the chapter
 * reader. The action carries a book, an index, a source code and a chapterId. The companion
 * factory fills in default values. The action class supplies the destination action id and packs
 * the four values into a Bundle on each read of arguments. equals, hashCode and toString all work
 * over the same four values, so two actions with equal values compare and hash alike.
 */
package gm.passion.app.ui.old_screens.onboarding_promotion

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import gm.passion.app.R
import gm.passion.app.models.Book
import java.io.Serializable

abstract class OnboardingPromoteBookFragmentDirections private constructor() {

    class ActionOnboardingPromoteBookFragmentToReadChapterFragment(val book: Book, val index: Long, val source: Int) : NavDirections {
        /**
         * chapterId has no constructor parameter and is initialised to null, so every instance
         * carries a null "chapterId" in its bundle.
         */
        val chapterId: String? = null

        override val actionId: Int
            get() = R.id.action_onboardingPromoteBookFragment_to_readChapterFragment

        override fun hashCode(): Int {
            // The four fields are combined with multiplier 31, and a null chapterId contributes 0.
            // This matches the fields that equals compares.
            return (((((book.hashCode() * 31) + (chapterId?.hashCode() ?: 0)) * 31) +
                    index.hashCode()) * 31) +
                    source.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionOnboardingPromoteBookFragmentToReadChapterFragment) {
                return false
            }

            if (book != other.book) {
                return false
            }
            if (chapterId != other.chapterId ||
                index != other.index ||
                source != other.source
            ) {
                return false
            }
            return true
        }

        override fun toString(): String {
            return "ActionOnboardingPromoteBookFragmentToReadChapterFragment(book=" + book + ", chapterId=" + chapterId + ", index=" + index + ", source=" + source + ")"
        }

        override val arguments: Bundle
            get() {
                val bundleOf = Bundle()
                // The Book type is checked at runtime each time arguments is read. Parcelable is
                // tried before Serializable. If Book is neither, reading arguments throws
                // UnsupportedOperationException rather than building a bundle.
                if (Parcelable::class.java.isAssignableFrom(Book::class.java)) {
                    bundleOf.putParcelable("book", book as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Book::class.java)) {
                        throw UnsupportedOperationException(Book::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    bundleOf.putSerializable("book", book as Serializable)
                }
                bundleOf.putLong("index", index)
                bundleOf.putString("chapterId", chapterId)
                bundleOf.putInt("source", source)
                return bundleOf
            }
    }

    companion object {
        /**
         * Omitted values default to -1. For example, calling this with only a book yields index -1
         * and source -1.
         */
        fun actionOnboardingPromoteBookFragmentToReadChapterFragment(book: Book, index: Long = -1L, source: Int = -1): NavDirections =
            ActionOnboardingPromoteBookFragmentToReadChapterFragment(book, index, source)
    }
}
