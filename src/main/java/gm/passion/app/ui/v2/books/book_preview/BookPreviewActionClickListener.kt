/*
 * Maps one of five fixed action codes to a view model call on click, with each listener bound to a
 * single code when it is built.
 */
package gm.passion.app.ui.v2.books.book_preview

import android.view.View
import androidx.lifecycle.viewModelScope
import gm.passion.app.util.extensions.safeLaunch

class BookPreviewActionClickListener(
    private val model: BookPreviewV2ViewModel,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Codes 0 and 1 launch without a context argument, while 2 and 3 pass model.ioDispatcher;
        // code 4 and any unknown code call handleBookNav directly, with no coroutine.
        when (type) {
            0 -> {
                model.viewModelScope.safeLaunch(block = { model.onLikeDialogClick() })
            }

            1 -> {
                model.viewModelScope.safeLaunch(block = { model.onShareClick() })
            }

            2 -> {
                model.viewModelScope.safeLaunch(
                    context = model.ioDispatcher,
                    block = { model.runOpenSubscription() }
                )
            }

            3 -> {
                model.viewModelScope.safeLaunch(
                    context = model.ioDispatcher,
                    block = { model.runOpenAudioBook() }
                )
            }

            4 -> model.handleBookNav()

            else -> model.handleBookNav()
        }
    }
}
