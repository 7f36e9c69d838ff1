/*
 * Holds the book id, book name and chapter number passed to the report-issue screen, and rebuilds
 * them from a Bundle. fromBundle reads each key in turn, and all three follow the same rule.
 */
package gm.passion.app.ui.read.report

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavArgs

data class ReportIssueFragmentArgs(
    @JvmField
    val chapterNum: String,
    @JvmField
    val bookName: String,
    @JvmField
    val bookId: String
) : NavArgs {
    companion object {
        @SuppressLint("NewApi")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportIssueFragmentArgs {
            bundle.classLoader = ReportIssueFragmentArgs::class.java.classLoader
            val __chapterNum: String
            // A missing key and a key holding null are treated differently: the first falls back
            // to a default, the second throws IllegalArgumentException.
            if (bundle.containsKey("chapterNum")) {
                __chapterNum = bundle.getString("chapterNum") ?: throw IllegalArgumentException(
                    "Argument \"chapterNum\" is marked as non-null but was passed a null value."
                )
            } else {
                // Default for an absent key, so a bundle holding only bookId "42" and bookName
                // "Tale" yields chapterNum "-1".
                __chapterNum = "-1"
            }
            val __bookName: String
            if (bundle.containsKey("bookName")) {
                __bookName = bundle.getString("bookName")
                    ?: throw IllegalArgumentException("Argument \"bookName\" is marked as non-null but was passed a null value.")
            } else {
                __bookName = "-1"
            }
            val __bookId: String
            if (bundle.containsKey("bookId")) {
                __bookId = bundle.getString("bookId") ?: throw IllegalArgumentException(
                    "Argument \"bookId\" is marked as non-null but was passed a null value."
                )
            } else {
                __bookId = "-1"
            }
            // Constructor order is chapterNum, bookName, bookId, matching the data class
            // parameters.
            return ReportIssueFragmentArgs(__chapterNum, __bookName, __bookId)
        }
    }
}
