package gm.passion.app.ui.old_screens.author

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.databinding.FragmentAuthorProfileBinding
import gm.passion.app.ui.old_screens.author.adapter.AuthorBooksAdapter
import gm.passion.app.util.MarginItemDecoration
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import gm.passion.app.util.extensions.defaultAnimations
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.loadImage

@AndroidEntryPoint
class AuthorProfileFragment : Hilt_AuthorProfileFragment() {

    private lateinit var binding: FragmentAuthorProfileBinding
    private val viewModel: AuthorProfileViewModel by viewModels()
    private val args: AuthorProfileFragmentArgs by navArgs()
    private val controller: NavController by lazy { findNavController() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuthorProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = AuthorBooksAdapter { book -> viewModel.onBookClicked(book) }
        binding.backButton.setOnClickListener { controller.popBackStack() }

        // Each time the view reaches STARTED the book flow is rebuilt and collected; collection is
        // cancelled when it drops below STARTED.
        lifecycleScope.launch {
            // Repeat when the lifecycle is STARTED, cancel when STOPPED
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                showProgressBar(false, false)
                val userId = args.author.userId
                // Without a userId the list gets empty paging data instead of a fetch.
                val books = userId?.let { viewModel.fetchBooksForAuthor(it) }
                    ?: flow { emit(PagingData.empty()) }
                // Collection suspends for the whole STARTED period, so nothing should follow it
                // inside this block.
                books
                    .cachedIn(viewModel.viewModelScope)
                    .collect { adapter.submitData(lifecycle, it) }
            }
        }

        viewModel.navigationState.asLiveData().observe(viewLifecycleOwner, handleResourceData(
            onSuccess = { (id, args) ->
                if (controller.currentDestination?.id == R.id.authorProfileFragment) {
                    controller.navigate(id, args, NavOptions.Builder().defaultAnimations())
                }
            }
        ))

        val author = args.author

        // Break the name into two lines at the whitespace closest to its middle
        var name = author.name
        val delimiters = charArrayOf(' ', '\n', '\r')
        val middle = name.length / 2
        var splitAt = name.lastIndexOfAny(delimiters, middle - 1)
        val nextSplit = name.indexOfAny(delimiters, middle)
        if (splitAt == -1 && nextSplit == -1) {
            splitAt = -1
        } else if (splitAt == -1 || nextSplit != -1 && middle - splitAt >= nextSplit + 1 - middle) {
            splitAt = nextSplit
        }
        // A name without a space stays on one line.
        if (splitAt != -1) {
            name = name.substring(0, splitAt) + "\n" + name.substring(splitAt + 1)
        }
        binding.nameText.text = name

        // A null or empty description hides the view rather than leaving a blank gap.
        if (author.description.isNullOrEmpty()) binding.descriptionText.isVisible = false
        else binding.descriptionText.text = author.description
        if (author.photoPath != null) binding.authorPhoto.loadImage(author.photoPath)

        binding.booksList.adapter = adapter
        // Lets the enclosing scroll container move the list with the rest of the profile.
        binding.booksList.isNestedScrollingEnabled = false

        with(resources) {
            binding.booksList.addItemDecoration(
                MarginItemDecoration(
                    getDimensionPixelSize(R.dimen._16sdp),
                    getDimensionPixelSize(R.dimen._16sdp),
                    getDimensionPixelSize(R.dimen._16sdp),
                    getDimensionPixelSize(R.dimen._12sdp),
                )
            )
        }

    }

    override fun handleSystemBars() {}
}
