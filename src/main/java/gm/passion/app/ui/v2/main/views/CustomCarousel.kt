/*
 * Subclass of Epoxy's Carousel that adds no behaviour and takes only a context.
 */
package gm.passion.app.ui.v2.main.views

import android.content.Context
import com.airbnb.epoxy.Carousel

class CustomCarousel @JvmOverloads constructor(context: Context) : Carousel(context)
