/*
 * Shows a coin pack card, with setters for the click handler, a discount badge, the coin amount,
 * bonus coins and the price. The discount and bonus counts are formatted through string resources
 * when positive and hide their label when zero or negative. A null value skips the call entirely,
 * so the label keeps its current state. The price, card and image fields are internal, so other
 * code in the module can reach those views directly.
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

class ProductCardView2(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val tvDiscountTop: TextView?
    private val tvCoins: TextView?
    private val tvPlusCoins: TextView?
    private val tvNoDiscountPrice: TextView?
    internal val tvPrice: TextView?
    internal val card: ConstraintLayout?
    internal val cardBottom: ConstraintLayout?
    private val container: FrameLayout?
    internal val iv600: ImageView?
    internal val iv5000: ImageView?
    internal val iv2500: ImageView?

    init {
        // Inflates the layout into this frame; every later lookup depends on the ids it defines.
        inflate(context, R.layout.product_card_view_2, this)
        tvDiscountTop = findViewById(R.id.tv_dicsount_top)
        tvCoins = findViewById(R.id.tv_coins)
        tvNoDiscountPrice = findViewById(R.id.tv_price_no_discount)
        tvPrice = findViewById(R.id.tv_price)
        card = findViewById(R.id.card)
        // The coins group is found under the id group_coins but is stored as cardBottom.
        cardBottom = findViewById(R.id.group_coins)
        container = findViewById(R.id.container)
        iv2500 = findViewById(R.id.iv_2500)
        iv600 = findViewById(R.id.iv_600)
        iv5000 = findViewById(R.id.iv_5000)
        tvPlusCoins = findViewById(R.id.tv_plus_coins)
    }

    fun setViewCallback(onclick: OnClickListener?) {
        card?.setOnClickListener(onclick)
    }

    /**
     * For example, 20 is formatted into special_discount and shown, while 0 or -5 hides the badge.
     */
    fun setDiscount(discount: Int?) {
        discount?.let {
            when {
                it > 0 ->
                    tvDiscountTop?.text = String.format(resources.getString(R.string.special_discount), discount)
                else ->
                    tvDiscountTop?.visibility = View.GONE
            }
        }
    }

    fun setCoins(coins: String?) {
        tvCoins?.text = coins
    }

    /**
     * Works like setDiscount: a positive count is formatted into plus_num_coins, and zero or below
     * hides the label.
     */
    fun setPlusCoins(plusCoins: Int?) {
        plusCoins?.let {
            when {
                it > 0 ->
                    tvPlusCoins?.text = String.format(resources.getString(R.string.plus_num_coins), plusCoins)
                else ->
                    tvPlusCoins?.visibility = View.GONE
            }
        }
    }

    fun setPriceNoDiscount(price: String?) {
        // Hides the undiscounted price label.
        tvNoDiscountPrice?.visibility = View.GONE
    }

    fun setPrice(price: String?) {
        tvPrice?.text = price
    }


}
