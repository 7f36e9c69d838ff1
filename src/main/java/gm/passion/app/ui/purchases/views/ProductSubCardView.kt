/*
 * Shows a subscription card with a duration, a chapter count, a price, a discount badge and a
 * chapter bonus placed inside its own container. Both overlay images are hidden in init and are
 * shown only by their setters. The discount follows the shared rule: a positive value is
 * formatted, zero or below hides the badge, and null changes nothing.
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

class ProductSubCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val tvDiscountTop: TextView?
    private val tvNumberOfChapters: TextView?
    private val tvPrice: TextView?
    private val card: ConstraintLayout?
    private val container: FrameLayout?
    private val iv600: ImageView?
    private val iv2500: ImageView?
    private val tvDuration: TextView?
    private val tvChapterBonus: TextView?
    private val chapterBonusContainer: FrameLayout?

    init {
        inflate(context, R.layout.product_card_view_sub, this)
        // The bonus text sits inside this container, which setChapterBonus hides as a whole.
        chapterBonusContainer = findViewById(R.id.chp_container)
        tvDiscountTop = findViewById(R.id.tv_dicsount_top)
        tvNumberOfChapters = findViewById(R.id.tv_number_of_chapters)
        findViewById<TextView>(R.id.tv_price_no_discount)
        tvPrice = findViewById(R.id.tv_price)
        card = findViewById(R.id.card)
        container = findViewById(R.id.container)
        iv2500 = findViewById(R.id.iv_2500)
        iv600 = findViewById(R.id.iv_600)
        findViewById<TextView>(R.id.tv_plus_coins)
        tvDuration = findViewById(R.id.tv_duration)
        tvChapterBonus = findViewById(R.id.tv_chapter_bonus)

        // Both overlays begin hidden until setBiggestBonusOverlay or setBonusOverlay is called.
        iv2500?.visibility = View.GONE
        iv600?.visibility = View.GONE
    }

    fun setViewCallback(onclick: OnClickListener?) {
        card?.setOnClickListener(onclick)
    }

    fun setDiscount(discount: Int?) {
        discount?.let {
            when {
                // For example, 25 is formatted into special_discount; -1 or 0 hides the badge.
                it > 0 ->
                    tvDiscountTop?.text = String.format(resources.getString(R.string.special_discount), discount)
                else ->
                    tvDiscountTop?.visibility = View.GONE
            }
        }
    }

    fun setDuration(duration: String) {
        tvDuration?.text = duration
    }

    fun setBiggestBonusOverlay(showOverlay: Boolean) {
        iv2500?.visibility = View.VISIBLE
    }

    fun setBonusOverlay(showOverlay: Boolean) {
        iv600?.visibility = View.VISIBLE
    }

    fun setPrice(price: String?) {
        tvPrice?.text = price
    }

    fun setChapterBonus(chapterBonus: String) {
        // An empty bonus makes the whole container INVISIBLE, which keeps its space in the layout.
        if (chapterBonus.isEmpty()) {
            chapterBonusContainer?.visibility = View.INVISIBLE
        } else {
            tvChapterBonus?.text = chapterBonus
        }
    }

    fun setNumberOfChapters(numberOfChapters: String?) {
        tvNumberOfChapters?.text = numberOfChapters
    }


}
