package gm.passion.app.ui.old_screens.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import gm.passion.app.R
import gm.passion.app.databinding.FrInviteFriendBinding
import gm.passion.app.util.extensions.handleResourceData

@AndroidEntryPoint
class InviteFriendFragment : Hilt_InviteFriendFragment() {

    private var _binding: FrInviteFriendBinding? = null
    private val binding get() = _binding!!

    internal val viewModel: InviteFriendViewModel by viewModels()

    private val controller by lazy { findNavController() }

    override fun handleSystemBars() {
        makeContentFullscreen()
        context?.let {
            setStatusBarColor(ContextCompat.getColor(it, R.color.color_brand_50_white))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                controller.popBackStack()
            }
        }

        // Bound to this fragment's lifecycle, so back presses pop the nav stack only while this
        // screen is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val b = FrInviteFriendBinding.inflate(inflater, container, false)

        _binding = b

        return b.root
    }

    /**
     * Runs on every start, so returning from the share chooser logs the screen again, and onStop
     * logs an exit while the chooser covers it.
     */
    override fun onStart() {
        super.onStart()
        viewModel.trackScreen()
    }

    override fun onStop() {
        super.onStop()
        viewModel.trackExit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // handleSystemBars draws the content under the status bar, so the close button and scroll
        // area are pushed down by its height.
        binding.ivClose.applyInsetter {
            type(statusBars = true) {
                margin()
            }
        }

        binding.scroll.applyInsetter {
            type(statusBars = true) {
                margin()
            }
        }

        // The invite link is shared through the system chooser
        viewModel.navigationState.observe(viewLifecycleOwner, handleResourceData { link: String ->
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, link)
            }
            startActivity(Intent.createChooser(intent, null))
        })

        binding.ivClose.setOnClickListener { controller.popBackStack() }

        binding.btAction.setOnClickListener { viewModel.inviteFriend() }

        // Runs each time the view is created, so coming back from the back stack logs another
        // shown event.
        viewModel.logShownEvent()
    }
}
