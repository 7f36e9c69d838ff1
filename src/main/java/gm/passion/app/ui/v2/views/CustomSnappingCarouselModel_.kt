/*
 * Describes one full-width CustomSnappingCarousel row for an Epoxy controller. Chained setters
 * store values and record in a BitSet which padding and sizing options were chosen, and bind
 * pushes them onto the view. A full bind applies every property, while the diffing bind compares
 * against the previously bound model and calls only the setters whose values or chosen options
 * differ. Padding options exclude one another, as do the two sizing options, so setting one clears
 * its rivals' bits. The models list must be set before addTo, and the pre- and post-bind checks
 * reject changes made after the model was added or during binding.
 */
package gm.passion.app.ui.v2.views

import android.view.ViewGroup
import com.airbnb.epoxy.Carousel.Padding
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelBoundListener
import java.util.BitSet

class CustomSnappingCarouselModel_ : EpoxyModel<CustomSnappingCarousel>(), GeneratedModel<CustomSnappingCarousel> {
   // Bits: 1 numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3 paddingRes, 4 paddingDp, 5 padding, 6 models
   @JvmField
   val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(7)
   @JvmField
   var onModelBoundListener_epoxyGeneratedModel: OnModelBoundListener<CustomSnappingCarouselModel_, CustomSnappingCarousel>? = null
   @JvmField
   var numViewsToShowOnScreen_Float: Float = 0.0f
   @JvmField
   var paddingDp_Int: Int = -1
   @JvmField
   var padding_Padding: Padding? = null
   @JvmField
   var models_List: List<out EpoxyModel<*>>? = null

   override fun addTo(epoxyController: EpoxyController) {
      super.addTo(epoxyController)
      super.addWithDebugValidation(epoxyController)
      // Checked after registering with the controller, so a carousel without items fails when it
      // is added rather than later at bind.
      if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
         throw IllegalStateException("A value is required for setModels")
      }
   }

   override fun unbind(`object`: CustomSnappingCarousel) {
      super.unbind(`object`)
      // Clears the carousel on unbind so a recycled view starts without this row's items.
      `object`.clear()
   }

   override fun bind(view: CustomSnappingCarousel, previouslyBoundModel_: EpoxyModel<*>) {
      // A previous model of another class has no fields to compare, so every property goes through
      // the full bind.
      if (previouslyBoundModel_ !is CustomSnappingCarouselModel_) {
         bind(view)
      } else {
         val that: CustomSnappingCarouselModel_ = previouslyBoundModel_ as CustomSnappingCarouselModel_
         // Padding follows the full bind's priority: dp, then a Padding object. If this model set
         // neither but the previous one set any padding option, the default -1 dp is pushed to
         // undo it.
         if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
            if (assignedAttributes_epoxyGeneratedModel.get(4)) {
               if (paddingDp_Int != that.paddingDp_Int) {
                  view.setPaddingDp(paddingDp_Int)
               }
            } else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
               // Also reapplies when the previous model had not chosen a Padding object, even if
               // the stored values happen to match.
               if (!that.assignedAttributes_epoxyGeneratedModel.get(5) || padding_Padding != that.padding_Padding) {
                  view.setPadding(padding_Padding)
               }
            } else if (that.assignedAttributes_epoxyGeneratedModel.get(3) || that.assignedAttributes_epoxyGeneratedModel.get(4)
               || that.assignedAttributes_epoxyGeneratedModel.get(5)
            ) {
               view.setPaddingDp(paddingDp_Int)
            }
         }
         // A changed count is reapplied. If this model chose neither sizing option but the
         // previous one did, the default is pushed back; for example, previous 2.5f and this one
         // unset gives setNumViewsToShowOnScreen(0.0f).
         if (assignedAttributes_epoxyGeneratedModel.get(1)) {
            // Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0f from -0.0f.
            if (java.lang.Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
               view.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float)
            }
         } else if (!assignedAttributes_epoxyGeneratedModel.get(2)
            && (that.assignedAttributes_epoxyGeneratedModel.get(1)
            || that.assignedAttributes_epoxyGeneratedModel.get(2))
         ) {
            view.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float)
         }
         // Null-safe equals check on the lists, so an unchanged list is not resent to the
         // carousel.
         if (if (models_List != null) models_List != that.models_List else that.models_List != null) {
            view.setModels(models_List!!)
         }
      }
   }

   override fun buildView(parent: ViewGroup): CustomSnappingCarousel {
      // Built in code rather than from a layout, at full width and wrapping its height, which is
      // why getDefaultLayout throws.
      val view: CustomSnappingCarousel = CustomSnappingCarousel(parent.context)
      view.setLayoutParams(
            ViewGroup.MarginLayoutParams(
               ViewGroup.LayoutParams.MATCH_PARENT,
               ViewGroup.LayoutParams.WRAP_CONTENT
            )
         )
      return view
   }

   /**
    * Applies every property in a fixed order: padding, fixed size off, sizing, then items.
    */
   override fun bind(view: CustomSnappingCarousel) {
      if (assignedAttributes_epoxyGeneratedModel.get(3)) {
         view.setPaddingRes(0)
      } else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
         view.setPaddingDp(paddingDp_Int)
      } else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
         view.setPadding(padding_Padding)
      } else {
         view.setPaddingDp(paddingDp_Int)
      }
      // Always off, matching the hasFixedSize_Boolean=false that toString reports.
      view.setHasFixedSize(false)
      if (assignedAttributes_epoxyGeneratedModel.get(1)) {
         view.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float)
      } else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
         view.setInitialPrefetchItemCount(0)
      } else {
         view.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float)
      }
      view.setModels(models_List!!)
   }

   /**
    * Takes every span so the carousel fills a whole row in a grid.
    */
   override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
      return totalSpanCount
   }

   override fun toString(): String {
      return ("CustomSnappingCarouselModel_{"
         + "hasFixedSize_Boolean=" + false
         + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
         + ", initialPrefetchItemCount_Int=" + 0
         + ", paddingRes_Int=" + 0
         + ", paddingDp_Int=" + paddingDp_Int
         + ", padding_Padding=" + padding_Padding
         + ", models_List=" + models_List
         + "}"
         + super.toString())
   }

   override fun getDefaultLayout(): Int {
      throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
   }

   /**
    * Compares the base state via super, whether a listener is present, and each stored value. The
    * assigned-bits set is not compared.
    */
   override fun equals(other: Any?): Boolean {
      if (other === this) {
         return true
      }
      if (other !is CustomSnappingCarouselModel_) {
         return false
      }
      if (!super.equals(other)) {
         return false
      }
      val that: CustomSnappingCarouselModel_ = other
      if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
            == null)
      ) {
         return false
      }
      if (java.lang.Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
         return false
      }
      if (paddingDp_Int != that.paddingDp_Int) {
         return false
      }
      if (if (padding_Padding != null) padding_Padding != that.padding_Padding else that.padding_Padding != null) {
         return false
      }
      if (if (models_List != null) models_List != that.models_List else that.models_List != null) {
         return false
      }
      return true
   }

   /**
    * Must stay consistent with equals. The constant zeros hold fixed positions for slots with no
    * stored value. A count of 1.5f, for example, contributes floatToIntBits(1.5f), while 0.0f
    * contributes 0.
    */
   override fun hashCode(): Int {
      var result: Int = super.hashCode()
      result = 31 * result + (if (onModelBoundListener_epoxyGeneratedModel != null) 1 else 0)
      // Unused listener slots and the fixed hasFixedSize value hash as 0
      result = 31 * result + 0
      result = 31 * result + 0
      result = 31 * result + 0
      result = 31 * result + 0
      result = 31 * result + if (numViewsToShowOnScreen_Float != +0.0f) {
         java.lang.Float.floatToIntBits(
            numViewsToShowOnScreen_Float
         )
      } else {
         0
      }
      result = 31 * result + 0
      result = 31 * result + 0
      result = 31 * result + paddingDp_Int
      result = 31 * result + (if (padding_Padding != null) padding_Padding.hashCode() else 0)
      result = 31 * result + (if (models_List != null) models_List.hashCode() else 0)
      return result
   }

   override fun id(id: Long): CustomSnappingCarouselModel_ {
      // Narrows the return type so calls can keep chaining on this class.
      return super.id(id) as CustomSnappingCarouselModel_
   }

   override fun id(key: CharSequence?): CustomSnappingCarouselModel_ {
      super.id(key)
      return this
   }

   fun onBind(listener: OnModelBoundListener<CustomSnappingCarouselModel_, CustomSnappingCarousel>?): CustomSnappingCarouselModel_ {
      // onMutation runs before the write so a change made after the model was added is reported.
      // Each setter below keeps the same order.
      onMutation()
      onModelBoundListener_epoxyGeneratedModel = listener
      return this
   }

   /**
    * Choosing a view count clears the initial-prefetch choice, since bind applies only one of the
    * two.
    */
   fun numViewsToShowOnScreen(numViewsToShowOnScreen: Float): CustomSnappingCarouselModel_ {
      assignedAttributes_epoxyGeneratedModel.set(1)
      assignedAttributes_epoxyGeneratedModel.clear(2)
      onMutation()
      numViewsToShowOnScreen_Float = numViewsToShowOnScreen
      return this
   }

   /**
    * Choosing a Padding object drops the res and dp choices and resets dp to -1, so equals and
    * hashCode no longer see a stale dp value.
    */
   fun padding(padding: Padding?): CustomSnappingCarouselModel_ {
      assignedAttributes_epoxyGeneratedModel.set(5)
      assignedAttributes_epoxyGeneratedModel.clear(3)
      assignedAttributes_epoxyGeneratedModel.clear(4)
      paddingDp_Int = -1
      onMutation()
      padding_Padding = padding
      return this
   }

   fun models(models: List<out EpoxyModel<*>>): CustomSnappingCarouselModel_ {
      // Setting bit 6 is what satisfies the check in addTo.
      assignedAttributes_epoxyGeneratedModel.set(6)
      onMutation()
      models_List = models
      return this
   }

   override fun handlePreBind(
      holder: EpoxyViewHolder, view: CustomSnappingCarousel,
      position: Int
   ) {
      // Fails if the model changed between addTo and binding.
      this.validateStateHasNotChangedSinceAdded(
         "The model was changed between being added to the controller and being bound.",
         position
      )
   }

   override fun handlePostBind(view: CustomSnappingCarousel, position: Int) {
      val listener = onModelBoundListener_epoxyGeneratedModel
      // Runs after setModels in bind, so the listener sees the new items.
      listener?.onModelBound(this, view, position)
      // Runs after the listener as well, so a listener that mutates the model fails here.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
   }

   public override fun getViewType(): Int {
      return 0
   }
}
