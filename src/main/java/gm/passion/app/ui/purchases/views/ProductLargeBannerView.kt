/*
 * Shows a large banner for a coin offer as a vertical-compat linear layout, with setters for the
 * click handler, discount, coins, bonus coins and price. A positive discount or bonus count is
 * formatted through a string resource, zero or below hides that label, and null leaves it
 * unchanged.
 */
package gm.passion.app.ui.purchases.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import gm.passion.app.R

class ProductLargeBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    private val tvDiscountTop: TextView?
    private val tvCoins: TextView?
    private val tvPlusCoins: TextView?
    private val tvPrice: TextView?
    private val card: LinearLayoutCompat?

    init {
        // This layout uses its own ids, so the lookups below differ from those in the other cards.
        inflate(context, R.layout.product_card_view_large, this)
        tvDiscountTop = findViewById(R.id.tv_dicsount_large)
        tvCoins = findViewById(R.id.tvCoins)
         tvPrice = findViewById(R.id.tvPrice)
        card = findViewById(R.id.card)
         tvPlusCoins = findViewById(R.id.tvPlusCoins)
    }

    fun setViewCallback(onclick: OnClickListener?) {
        card?.setOnClickListener(onclick)
    }

    fun setDiscount(discount: Int?) {
        discount?.let {
            when {
                // For example, 30 is formatted into special_discount; 0 hides the discount label.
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

    fun setPlusCoins(plusCoins: Int?) {
        plusCoins?.let {
            when {
                // A positive count is formatted into plus_num_coins; zero or below hides the
                // label.
                it > 0 ->
                    tvPlusCoins?.text = String.format(resources.getString(R.string.plus_num_coins), plusCoins)
                else ->
                    tvPlusCoins?.visibility = View.GONE
            }
        }
    }

    fun setPrice(price: String?) {
        tvPrice?.text = price
    }
}
