package gm.passion.app.ui.v2.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.rd.IndicatorManager
import io.sentry.DateUtils

class ListenButtonPlusReadView(
  context: Context
) : LinearLayout(context, null, 0) {
  @JvmField
  val binding: IndicatorManager

  init {
    val rootView = LayoutInflater.from(context).inflate(2131558844, this, false)
    addView(rootView)
    // A layout without either button fails here, and the message carries the resource name.
    val listenButton = ViewBindings.findChildViewById<MaterialButton>(rootView, 2131362147)
      ?: throw NullPointerException(
        "Missing required view with ID: " + rootView.resources.getResourceName(2131362147)
      )
    val readButton = ViewBindings.findChildViewById<MaterialButton>(rootView, 2131362150)
      ?: throw NullPointerException(
        "Missing required view with ID: " + rootView.resources.getResourceName(2131362150)
      )
    // The binding keeps the root and both buttons, and the callbacks read the buttons back from
    // it.
    binding = IndicatorManager(8, rootView as LinearLayout, listenButton, readButton)
  }

  fun setListenCallback(listener: View.OnClickListener?) {
    val listenButton = binding.animationManager as MaterialButton
    // Taps reach the listener through a debouncing wrapper, not directly.
    DateUtils.setDebouncingOnClickListener(listenButton, `ActionButtonView$setCallback$1`(listener, 12))
  }

  fun setReadCallback(listener: View.OnClickListener?) {
    val readButton = binding.listener as MaterialButton
    DateUtils.setDebouncingOnClickListener(readButton, `ActionButtonView$setCallback$1`(listener, 13))
  }
}
