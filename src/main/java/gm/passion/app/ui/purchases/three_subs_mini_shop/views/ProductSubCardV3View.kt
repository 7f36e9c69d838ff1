/*
 * Builds a subscription offer card from an inflated layout and exposes setters that the caller
 * uses to fill it in. These cover click handlers for the card and an info button, a discount
 * label, a formatted price, a chapter bonus and a chapter count. Views are looked up once in init
 * and kept in nullable fields, so every setter does nothing for a view the layout lacks. The price
 * setter does more than assign text: it restyles a per-period suffix inside the formatted price
 * string. The overlay image starts hidden, and within this class only setBonusOverlay makes it
 * visible.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop.views

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import gm.passion.app.R
import gm.passion.app.ui.v2.utils.CustomTypefaceSpan

class ProductSubCardV3View(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val tvChapterBonus: TextView?
    private val tvNumberOfChapters: TextView?
    private val tvDiscountTop: TextView?
    private val tvPrice: TextView?
    private val card: ConstraintLayout?
    private val container: FrameLayout?
    private val iv10Dollar: ImageView?
    private val cardOutline: View?
    private val infoButton: TextView?

    init {
        // Inflating with this as the root adds the layout's views as children, so the findViewById
        // calls below search that new subtree.
        inflate(context, R.layout.product_card_view_v3, this)
        tvDiscountTop = findViewById(R.id.tv_dicsount_top)
        tvNumberOfChapters = findViewById(R.id.tv_number_of_chapters)
        findViewById<TextView>(R.id.tv_price_no_discount)
        tvPrice = findViewById(R.id.tv_price)
        card = findViewById(R.id.card)
        container = findViewById(R.id.container)
        iv10Dollar = findViewById(R.id.iv_10_dollars)
        findViewById<ImageView>(R.id.iv_600)
        findViewById<TextView>(R.id.tv_plus_coins)
        tvChapterBonus = findViewById(R.id.tv_chapter_bonus)
        findViewById<CardView>(R.id.bonus_overlay_card_view)
        cardOutline = findViewById(R.id.card_outline)
        infoButton = findViewById(R.id.info_btn)

        // The overlay stays hidden until setBonusOverlay is called.
        iv10Dollar?.visibility = View.GONE
    }

    fun setViewCallback(onclick: OnClickListener?) {
        card?.setOnClickListener(onclick)
    }

    fun setInfoViewCallBack(infoCallBack: OnClickListener?) {
        infoButton?.setOnClickListener(infoCallBack)
    }

    fun setDiscount(discount: String?) {
        // A null or blank discount hides the label instead of showing empty text.
        if (discount != null && !discount.isBlank()) {
            tvDiscountTop?.text = discount
        } else tvDiscountTop?.visibility = View.GONE
    }

    fun setBonusOverlay(show: Boolean) {
        iv10Dollar?.visibility = View.VISIBLE
    }

    fun setPrice(price: String?) {
        // A null price leaves whatever text the price view already shows.
        if(price!=null)
        {
            tvPrice?.apply {

                // The price is inserted into a format string, and the suffix is then searched for
                // inside that result.
                val priceText = this@ProductSubCardV3View.context.getString(R.string.price_trial, price)

                val start = this@ProductSubCardV3View.context.getString(R.string.per_4_week)
                val font: Typeface? = ResourcesCompat.getFont(this@ProductSubCardV3View.context, R.font.open_sans_bold)
                // indexOf returns -1 when the suffix does not occur in the formatted text; in that
                // case no span is applied and the plain text is shown.
                val startIndex = priceText.indexOf(start)
                val endIndex = startIndex + start.length

                // For example, if the suffix has 9 characters and starts at index 6, both spans
                // cover indices 6 up to 15.
                val sb = SpannableString(priceText).apply {
                    if (startIndex != -1 && endIndex != -1) {
                        // getFont can return null; the bold span is then skipped and only the size
                        // span is applied.
                        font?.let {
                            setSpan(
                                CustomTypefaceSpan(it), startIndex, endIndex,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                        // Scales the suffix to about 77% of the view's text size.
                        // EXCLUSIVE_INCLUSIVE means that text inserted right after the suffix
                        // would take the style, while text inserted before it would not.
                        setSpan(
                            RelativeSizeSpan(0.7692308F), startIndex, endIndex,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }
                // The SPANNABLE buffer type keeps the spans attached to the displayed text.
                setText(sb, TextView.BufferType.SPANNABLE)
            }
            tvPrice?.invalidate()
        }
    }

    fun setChapterBonus(chapterBonus: String) {
        // An empty bonus leaves the layout's existing text and visibility as they are.
        if (chapterBonus.isNotEmpty()) {
            tvChapterBonus?.text = chapterBonus
        }
    }

    fun setNumberOfChapters(numberOfChapters: String?) {
        tvNumberOfChapters?.text = numberOfChapters
    }
}
