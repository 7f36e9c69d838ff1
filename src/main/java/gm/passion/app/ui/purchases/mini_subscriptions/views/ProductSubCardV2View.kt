/*
 * Shows one subscription product card by inflating v2_subscription_product_card into itself and
 * caching its child views in nullable fields. Setters push text, visibility and selection styling
 * into those views. Each uses a safe call, so a view absent from the layout is skipped silently.
 */
package gm.passion.app.ui.purchases.mini_subscriptions.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import gm.passion.app.R

@StabilityInferred(parameters = 0)
class ProductSubCardV2View : FrameLayout {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

  val card: ConstraintLayout?
  val container: FrameLayout?
  val iv2500: ImageView?
  val iv600: ImageView?
  val tvNumberOfChapters: TextView?
  val tvChapterBonus: TextView?
  val tvDiscountTop: TextView?
  val tvPrice: TextView?
  val cardView1: CardView?
  val cardOutline: View?

  init {
    // Inflating with this as root attaches the card's views directly to this FrameLayout, so the
    // findViewById calls below search them.
    inflate(context, R.layout.v2_subscription_product_card, this)
    tvDiscountTop = findViewById<TextView>(R.id.tvDiscountTop)
    tvNumberOfChapters = findViewById<TextView>(R.id.tvNumberOfChapters)
    val tvChapters = findViewById<TextView>(R.id.tvChapters)
    tvPrice = findViewById<TextView>(R.id.tvPrice)
    card = findViewById<ConstraintLayout>(R.id.card)
    container = findViewById<FrameLayout>(R.id.container)
    iv2500 = findViewById<ImageView>(R.id.iv2500)
    iv600 = findViewById<ImageView>(R.id.iv600)
    val tvBonus = findViewById<TextView>(R.id.tvBonus)
    tvChapterBonus = findViewById<TextView>(R.id.tvChapterBonus)
    cardView1 = findViewById<CardView>(R.id.cardView1)
    cardOutline = findViewById<View>(R.id.cardOutline)

    // Both bonus overlays start hidden; setBiggestBonusOverlay and setBonusOverlay make them
    // visible.
    iv2500?.visibility = GONE
    iv600?.visibility = GONE
  }

  fun setBiggestBonusOverlay(show: Boolean) {
    iv2500?.visibility = VISIBLE
  }

  fun setBonusOverlay(show: Boolean) {
    iv600?.visibility = VISIBLE
  }

  fun setChapterBonus(bonus: String) {
    // An empty bonus leaves the previous text in place rather than clearing it.
    if (bonus.isNotEmpty()) {
      tvChapterBonus?.text = bonus
    }
  }

  fun setDiscount(s: String?) {
    // A null or blank discount, such as "  ", hides the top discount label.
    if (s.isNullOrBlank()) {
      tvDiscountTop?.visibility = GONE
    } else {
      tvDiscountTop?.text = s
    }
  }

  fun setDuration(duration: String) {
    tvPrice?.text = duration
  }

  fun setNumberOfChapters(s: String?) {
    tvNumberOfChapters?.text = s
  }

  fun setPrice(s: String?) {
    tvPrice?.text = s
  }

  fun setSelectedPack(selected: Boolean) {
    // Selected cards get the colorBlack05 background with the outline shown; unselected ones get
    // colorBlack15, and GONE removes the outline from layout.
    if (selected) {
      cardView1?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorBlack05))
      cardOutline?.visibility = VISIBLE
    } else {
      cardView1?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorBlack15))
      cardOutline?.visibility = GONE
    }
  }

  fun setViewCallback(listener: View.OnClickListener?) {
    // Clicks are taken on the inner card layout, not on this FrameLayout itself.
    card?.setOnClickListener(listener)
  }
}
