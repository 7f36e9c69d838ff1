/*
 * Shows a chapter pack card that displays a chapter count, a price, an optional discount badge and
 * a chapter bonus. Both overlay images are hidden in init and become visible only through their
 * own setters. The discount follows the same rule as the coin cards: a positive value is formatted
 * into a string resource, zero or below hides the badge, and null changes nothing.
 */
package gm.passion.app.ui.purchases.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import gm.passion.app.R

class ProductChaptersCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val tvChapterBonus: TextView?
    private val tvNumberOfChapters: TextView?
    private val tvDiscountTop: TextView?
    private val tvPrice: TextView?
    private val card: ConstraintLayout?
    private val container: FrameLayout?
    private val iv2500: ImageView?
    private val iv600: ImageView?

    init {
        // Inflates the chapters layout; the ids found below must exist in it, or the matching
        // field stays null.
        inflate(context, R.layout.product_card_view_chapters, this)
        tvDiscountTop = findViewById(R.id.tv_dicsount_top)
        tvNumberOfChapters = findViewById(R.id.tv_number_of_chapters)
        findViewById<TextView>(R.id.tv_price_no_discount)
        tvPrice = findViewById(R.id.tv_price)
        card = findViewById(R.id.card)
        container = findViewById(R.id.container)
        iv2500 = findViewById(R.id.iv_2500)
        iv600 = findViewById(R.id.iv_600)
        findViewById<TextView>(R.id.tv_plus_coins)
        tvChapterBonus = findViewById(R.id.tv_chapter_bonus)

        // Both overlays start hidden; setBiggestBonusOverlay and setBonusOverlay reveal them.
        iv2500?.visibility = View.GONE
        iv600?.visibility = View.GONE
    }

    fun setViewCallback(onclick: OnClickListener?) {
        card?.setOnClickListener(onclick)
    }

    fun setDiscount(discount: Int?) {
        discount?.let {
            when {
                // For example, discount 15 formats special_discount with 15; 0 hides the badge.
                it > 0 ->
                    tvDiscountTop?.text = String.format(resources.getString(R.string.special_discount), discount)
                else ->
                    tvDiscountTop?.visibility = View.GONE
            }
        }
    }

    fun setBiggestBonusOverlay(show: Boolean) {
        iv2500?.visibility = View.VISIBLE
    }

    fun setBonusOverlay(show: Boolean) {
        iv600?.visibility = View.VISIBLE

    }

    fun setPrice(price: String?) {
        tvPrice?.text = price
    }

    fun setChapterBonus(chapterBonus: String) {
        // INVISIBLE rather than GONE keeps the label's space, so the rest of the card does not
        // shift.
        if (chapterBonus.isEmpty()) {
            tvChapterBonus?.visibility = View.INVISIBLE
        } else {
            // Visibility is restored explicitly, so a non-empty bonus shows again even after an
            // earlier empty value hid it.
            tvChapterBonus?.visibility = View.VISIBLE
            tvChapterBonus?.text = chapterBonus
        }
    }

    fun setNumberOfChapters(numberOfChapters: String?) {
        tvNumberOfChapters?.text = numberOfChapters
    }
}
