/*
 * Runs the fragment's view-state collector each time its view lifecycle reaches STARTED.
 */
package gm.passion.app.ui.read

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun ReadChapterFragment.collectWhileStarted(){
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED,viewStateCollector(this))
}
