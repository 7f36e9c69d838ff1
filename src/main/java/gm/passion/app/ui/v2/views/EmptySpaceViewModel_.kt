/*
 * Describes a full-width EmptySpaceView row whose only property is a Paris Style. The view is
 * created in code and fills itself by inflating view_empty_space. Each bind applies the style only
 * when it differs from the one stored in the view's epoxy_saved_view_style tag, so a recycled view
 * that already shows that style is left alone. styleBuilder layers caller changes over the view's
 * default style, and the shared DEFAULT_PARIS_STYLE applies until then.
 */
package gm.passion.app.ui.v2.views

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.StyleBuilderCallback
import com.airbnb.paris.styles.Style
import com.airbnb.viewmodeladapter.R

class EmptySpaceViewModel_ : EpoxyModel<EmptySpaceView>(), GeneratedModel<EmptySpaceView> {
   @JvmField
   var style: Style = DEFAULT_PARIS_STYLE

   override fun addTo(epoxyController: EpoxyController) {
      super.addTo(epoxyController)
      super.addWithDebugValidation(epoxyController)
   }

   override fun unbind(`object`: EmptySpaceView) {
      super.unbind(`object`)
   }

   override fun bind(view: EmptySpaceView, previouslyBoundModel_: EpoxyModel<*>) {
      if (previouslyBoundModel_ !is EmptySpaceViewModel_) {
         bind(view)
      } else {
         val that: EmptySpaceViewModel_ = previouslyBoundModel_ as EmptySpaceViewModel_
         // Compares against the previous model instead of the tag. The tag is still updated so a
         // later full bind sees the style the view now has.
         if (!java.util.Objects.equals(style, that.style)) {
            EmptySpaceViewStyleApplier(view).apply(style)
            view.setTag(R.id.epoxy_saved_view_style, style)
         }
      }
   }

   override fun buildView(parent: ViewGroup): EmptySpaceView {
      val context: Context = parent.context
      val view: EmptySpaceView = EmptySpaceView(context, null, 0)
      // Inflated with attachToRoot false and then added by hand, so the layout's root becomes this
      // view's single child.
      val rootView = LayoutInflater.from(context).inflate(gm.passion.app.R.layout.view_empty_space, view, false)
      view.addView(rootView)
      if (rootView == null) {
         throw NullPointerException("rootView")
      }
      // The inflated root must be the layout's FrameLayout
      rootView as FrameLayout
      view.setLayoutParams(
            ViewGroup.MarginLayoutParams(
               ViewGroup.LayoutParams.MATCH_PARENT,
               ViewGroup.LayoutParams.WRAP_CONTENT
            )
         )
      return view
   }

   override fun bind(view: EmptySpaceView) {
      // The tag records the last style applied to this view instance, which lets a rebind skip the
      // style applier when nothing changed.
      if (!java.util.Objects.equals(style, (view.getTag(R.id.epoxy_saved_view_style)))) {
         EmptySpaceViewStyleApplier(view).apply(style)
         view.setTag(R.id.epoxy_saved_view_style, style)
      }
   }

   fun styleBuilder(builderCallback: StyleBuilderCallback<EmptySpaceViewStyleApplier.StyleBuilder>) {
      // Starts from defaultStyle so the callback only adds overrides. onMutation runs before the
      // assignment, as in the other setters.
      val styleBuilder = EmptySpaceViewStyleApplier.StyleBuilder()
      styleBuilder.add(EmptySpaceView.defaultStyle)
      builderCallback.buildStyle(styleBuilder)
      val builtStyle = styleBuilder.build()
      onMutation()
      style = builtStyle
   }

   override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
      return totalSpanCount
   }

   override fun toString(): String {
      return "EmptySpaceViewModel_{" + "style=" + style + "}" + super.toString()
   }

   override fun getDefaultLayout(): Int {
      throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
   }

   override fun equals(other: Any?): Boolean {
      if (other === this) {
         return true
      }
      if (other !is EmptySpaceViewModel_) {
         return false
      }
      if (!super.equals(other)) {
         return false
      }
      val that: EmptySpaceViewModel_ = other
      // style is non-null here, so this reduces to an equals check.
      if (if (style != null) style != that.style else that.style != null) {
         return false
      }

      return true
   }

   override fun hashCode(): Int {
      var result: Int = super.hashCode()
      // Unused listener slots hash as 0
      result = 31 * result + 0
      result = 31 * result + 0
      result = 31 * result + 0
      result = 31 * result + 0
      result = 31 * result + (if (style != null) style.hashCode() else 0)
      return result
   }

   override fun id(id: Long): EmptySpaceViewModel_ {
      super.id(id)
      return this
   }

   // Folds the hash of every id into a single 64-bit id
   override fun id(vararg ids: Number?): EmptySpaceViewModel_ {
      // Each id is mixed by shifts and xors, then folded in as 31 * result + hash, with a null id
      // hashing as 0. For a single id 1, the mixing gives 1 xor (1 shl 21) = 2097153, the ushr 35
      // step leaves it unchanged, and xor with its shl 4 gives 35651601, which is the final id.
      var result = 0L
      for (number in ids) {
         var hash: Long = number?.hashCode()?.toLong() ?: 0L
         hash = hash xor (hash shl 21)
         hash = hash xor (hash ushr 35)
         hash = hash xor (hash shl 4)
         result = 31L * result + hash
      }
      super.id(result)
      return this
   }

   override fun handlePreBind(
      holder: EpoxyViewHolder, view: EmptySpaceView,
      position: Int
   ) {
      this.validateStateHasNotChangedSinceAdded(
         "The model was changed between being added to the controller and being bound.",
         position
      )
   }

   override fun handlePostBind(view: EmptySpaceView, position: Int) {
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
   }

   public override fun getViewType(): Int {
      return 0
   }

   companion object {
      /**
       * Built once when the class loads, so every unstyled model shares one Style. The tag
       * comparison in bind then finds it equal and skips reapplying it.
       */
      @JvmField
      val DEFAULT_PARIS_STYLE: Style

      init {
         val styleBuilder = EmptySpaceViewStyleApplier.StyleBuilder()
         styleBuilder.add(EmptySpaceView.defaultStyle)
         DEFAULT_PARIS_STYLE = styleBuilder.build()
      }
   }
}
