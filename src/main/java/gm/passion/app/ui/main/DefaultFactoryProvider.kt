/*
 * Wraps an activity as a no-argument function returning its default ViewModel factory on each
 * call.
 */
package gm.passion.app.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity): () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
