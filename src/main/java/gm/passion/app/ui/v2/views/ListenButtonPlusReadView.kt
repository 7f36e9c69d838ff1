/*
 * Wraps the view_listen_button_plus_read layout and holds its btListen and btRead buttons. Callers
 * attach a click listener to each button, and each listener runs through a debouncing wrapper.
 */
package gm.passion.app.ui.v2.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import gm.passion.app.R
import gm.passion.app.util.extensions.setDebouncingOnClickListener

class ListenButtonPlusReadView(
  context: Context
) : LinearLayout(context, null, 0) {
  private val listenButton: MaterialButton
  private val readButton: MaterialButton

  init {
    val rootView = LayoutInflater.from(context).inflate(R.layout.view_listen_button_plus_read, this, false)
    addView(rootView)
    // A missing button fails at construction, naming the absent ID's resource name, rather than
    // later when a callback is set.
    listenButton = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btListen)
      ?: throw NullPointerException(
        "Missing required view with ID: " + rootView.resources.getResourceName(R.id.btListen)
      )
    readButton = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btRead)
      ?: throw NullPointerException(
        "Missing required view with ID: " + rootView.resources.getResourceName(R.id.btRead)
      )
  }

  fun setListenCallback(listener: View.OnClickListener?) {
    // The listener is wrapped, so passing null still installs a handler, and that handler ignores
    // clicks.
    listenButton.setDebouncingOnClickListener { listener?.onClick(it) }
  }

  fun setReadCallback(listener: View.OnClickListener?) {
    readButton.setDebouncingOnClickListener { listener?.onClick(it) }
  }
}
