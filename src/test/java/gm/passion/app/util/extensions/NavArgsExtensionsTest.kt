/*
 * Checks that trimNavArgsBundle keeps only string, int and boolean arguments, drops parcelable,
 * serializable and null-string values, cuts long text to 100 characters, and turns a null bundle
 * into an empty one.
 */
package gm.passion.app.util.extensions

import android.os.Bundle
import gm.passion.app.models.Book
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Navigation arguments turned into screen-event parameters, as the screens log them. */
@RunWith(RobolectricTestRunner::class)
class NavArgsExtensionsTest {

    @Test
    fun keepsTextNumbersAndFlagsAndDropsObjects() {
        val args = Bundle().apply {
            putParcelable("book", Book())
            putSerializable("list", arrayListOf("a"))
            // 150 characters, so the length check below can see the cut to 100.
            putString("place", "x".repeat(150))
            // A key whose string is null, which the key-set check expects to be dropped.
            putString("missing", null)
            putInt("required_coins", 30)
            putBoolean("isOfferOnReadingExit", true)
        }

        val trimmed = args.trimNavArgsBundle()

        // Exact set: the book, the list and the null string are all gone.
        assertEquals(setOf("place", "required_coins", "isOfferOnReadingExit"), trimmed.keySet())
        assertEquals(100, trimmed.getString("place")!!.length)
        assertEquals(30, trimmed.getInt("required_coins"))
        assertTrue(trimmed.getBoolean("isOfferOnReadingExit"))
    }

    @Test
    fun noArgumentsGiveAnEmptyBundle() {
        // Called on a null Bundle receiver; the result is still a Bundle, and it is empty.
        assertTrue(null.trimNavArgsBundle().isEmpty)
    }
}
