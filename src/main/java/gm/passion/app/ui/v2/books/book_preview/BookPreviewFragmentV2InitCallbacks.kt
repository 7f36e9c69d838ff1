/*
 * Bundles five fragment callbacks into one function object, and classId picks the behaviour when
 * it is invoked. Ids 0 and 1 take a View for the click handlers, 2 takes a Boolean, 3 takes
 * section data, and any other id takes a pair of a destination and its arguments. The argument is
 * cast without checks, so a mismatched id and argument type throws ClassCastException. Every
 * branch returns Unit.
 */
package gm.passion.app.ui.v2.books.book_preview

import android.content.Intent
import android.os.Bundle
import android.view.View
import gm.passion.app.R
import gm.passion.app.ui.v2.ScreenSectionsData
import kotlin.jvm.internal.Lambda
import gm.passion.app.util.extensions.e

class BookPreviewFragmentV2InitCallbacks(
    private val fragment: BookPreviewFragmentV2,
    private val classId: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(variable: Any?): Any? {
        when (classId) {
            0 -> {
                val v = variable as View

                // The inner check repeats classId, so id 0 always reaches handleBookNav.
                when(classId) {
                    0 -> {
                        fragment.viewModel.handleBookNav()
                    }

                    else -> {
                        fragment.goBack()
                    }
                }
            }

            1 -> {
                val v = variable as View

                // Here classId is 1, so only goBack runs.
                when(classId) {
                    0 -> {
                        fragment.viewModel.handleBookNav()
                    }

                    else -> {
                        fragment.goBack()
                    }
                }
            }

            2 -> {
                // Only true opens the share sheet; false does nothing.
                if (variable as Boolean) {
                    try {
                        val sendIntent: Intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.msg_invitation_app))
                            putExtra(Intent.EXTRA_TEXT, "https://invite.example/share")
                            type = "text/plain"
                        }
                        // The chooser has no title, and anything thrown while starting it is
                        // logged through e instead of propagating.
                        val shareIntent = Intent.createChooser(sendIntent, null)
                        fragment.startActivity(shareIntent)
                    } catch (exception: Exception) {
                        e(exception)
                    }
                }
            }

            3 -> {
                val pair = variable as ScreenSectionsData
                // Null entries are dropped before the list reaches the model controller.
                fragment.modelController.updateModelList(pair.screenSectionsData.filterNotNull())
            }

            else -> {
                val variable = variable as Pair<Int, Bundle?>
                // The request is ignored unless the current destination is chapterFragment2; it is
                // also ignored when there is no current destination.
                if (fragment.controller.currentDestination?.id == R.id.chapterFragment2) {
                    fragment.controller.navigate(variable.first, variable.second)
                }
            }
        }
        return Unit
    }
}
