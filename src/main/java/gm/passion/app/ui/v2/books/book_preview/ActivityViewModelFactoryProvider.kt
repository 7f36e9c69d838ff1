/*
 * Supplies a view model factory by asking the fragment's host activity for its default factory on
 * each call; requireActivity throws if the fragment is detached.
 */
package gm.passion.app.ui.v2.books.book_preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
