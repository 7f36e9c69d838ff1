package gm.passion.app.util.extensions

import org.junit.Assert.assertEquals
import org.junit.Test

/** The crossed-out price the shops show beside a discounted one. */
class PriceExtensionsTest {

    @Test
    fun priceBeforeDiscountUndoesThePercentage() {
        assertEquals(9.98, 4.99.calcPriceWithoutDiscount(50), 1e-9)
        assertEquals(10.0, 6.1.calcPriceWithoutDiscount(39), 1e-9)
    }
}
