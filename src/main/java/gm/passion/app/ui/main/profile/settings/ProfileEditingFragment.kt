/*
 * Lets the user edit their display name and profile photo, then save both before leaving the
 * screen. onCreateView binds the layout by hand, and onViewCreated wires the screen to the view
 * model: three flows fill in the name, the current photo and a chosen photo file. The header's
 * action button is enabled when the typed name passes checkUserName or when a new file arrives. A
 * new photo comes back as a fragment result, is compressed off the main thread, shown and handed
 * to the view model. Saving updates the name, uploads any chosen file, deletes it and navigates
 * up.
 */
package gm.passion.app.ui.main.profile.settings

import gm.passion.app.util.extensions.loadImage
import gm.passion.app.util.extensions.handleResourceDataWithoutProgress
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.util.extensions.safeLaunch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import gm.passion.app.R
import gm.passion.app.databinding.FrProfileEditingBinding
import gm.passion.app.util.extensions.checkUserName
import gm.passion.app.util.extensions.createCascadeCompression
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.ui.base.BaseFragment
import gm.passion.app.ui.v2.views.ViewHeaderCollapsedView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File

@AndroidEntryPoint
class ProfileEditingFragment : Hilt_ProfileEditingFragment() {

    val viewModel: ProfileEditingViewModel by viewModels()
    /**
     * Lazy, so the nav controller is only looked up on first use in a click or callback, once the
     * fragment sits in its nav host.
     */
    private val controller: NavController by lazy { findNavController() }

    /**
     * Set only when onCreateView finds every child view; all later uses assert non-null with !!,
     * so they must run after onCreateView.
     */
    private var _binding: FrProfileEditingBinding? = null

    override fun handleSystemBars() {
        makeContentFullscreen()
        hideBottomNavigation()
        // context can be null while detached, so the white status bar colour is applied only when
        // it is present.
        context?.let {
            setStatusBarColor(ContextCompat.getColor(it, R.color.white))
        }
        setNavBarBackgroundColor()
        activity?.window?.let {
            BaseFragment.setStatusBarLightText(it, false)
        }
    }

    override fun logAddScreenToPlaceList() {
        viewModel.navListLoggerManager.addScreen(
            "Edit Profile"
        )
    }

    override fun logRemoveScreenFromPlaceList() {
        viewModel.navListLoggerManager.removeScreen(
            "Edit Profile"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val view = inflater.inflate(R.layout.fr_profile_editing, container, false)
        // Bind the child views by hand; the id of the first missing one is reported.
        var missingId = R.id.etDisplayName
        val etDisplayName = ViewBindings.findChildViewById<EditText>(view, missingId)
        if (etDisplayName != null) {
            missingId = R.id.headerView
            val headerView = ViewBindings.findChildViewById<ViewHeaderCollapsedView>(view, missingId)
            if (headerView != null) {
                missingId = R.id.ivPhoto
                val ivPhoto = ViewBindings.findChildViewById<ShapeableImageView>(view, missingId)
                if (ivPhoto != null) {
                    missingId = R.id.tvChangePhoto
                    val firstText = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (firstText != null) {
                        missingId = R.id.tvNameTitle
                        val secondText = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (secondText != null) {
                            // The root is cast to LinearLayout, so a layout with another root type
                            // fails here with a ClassCastException.
                            val binding = FrProfileEditingBinding(
                                view as LinearLayout, etDisplayName, headerView, ivPhoto,
                                firstText, secondText
                            )
                            _binding = binding
                            return binding.root
                        }
                    }
                }
            }
        }
        // For example, if etDisplayName and headerView exist but ivPhoto does not, missingId still
        // holds R.id.ivPhoto, and the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Runs before super so the view model's image file is handled while the fragment is still
        // in a consistent state.
        viewModel.deleteImageFile()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val args: Bundle? = null
        val bundle = args.trimNavArgsBundle()
        viewModel.screensAnalytics.logScreenDisplayed(
            bundle,
            "sc_edit_profile"
        )
    }

    override fun onStop() {
        super.onStop()
        val bundle = bundleOf()
        viewModel.screensAnalytics.logScreenClosed(
            bundle,
            "sc_edit_profile"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (_binding!!.ivPhoto as ShapeableImageView).setOnClickListener {
            controller.navigate(R.id.imageProfileFragment)
        }
        (_binding!!.tvChangePhoto as TextView).setOnClickListener {
            controller.navigate(R.id.imageProfileFragment)
        }

        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // does not touch a stale binding.
        viewModel.displayName.asLiveData()
            .observe(viewLifecycleOwner, handleResourceData {
                (_binding!!.etDisplayName as EditText).setText(it)
            })
        viewModel.imageUrl.asLiveData()
            .observe(viewLifecycleOwner, handleResourceData {
                // A blank url leaves whatever image is already shown.
                if (it.url.isNotBlank()) {
                    (_binding!!.ivPhoto as ShapeableImageView).loadImage(it.url, 0)
                }
            })
        // Any file emitted here enables saving, even if the name was not changed.
        viewModel.imageFile.asLiveData()
            .observe(viewLifecycleOwner, handleResourceDataWithoutProgress {
                (_binding!!.headerView as ViewHeaderCollapsedView).setBtnActionActive(true)
            })

        (_binding!!.etDisplayName as EditText).addTextChangedListener {
            (_binding!!.headerView as ViewHeaderCollapsedView).setBtnActionActive(it.toString().checkUserName())
        }
        (_binding!!.headerView as ViewHeaderCollapsedView).setBtnActionCallback {
            val displayName = (_binding!!.etDisplayName as EditText).text.toString()
            viewModel.updateDisplayName(displayName)
            // The current file is read once at click time; with no file, the name update is
            // followed at once by navigateUp.
            viewModel.imageFile.value.data?.let { file ->
                viewModel.scope.safeLaunch(Dispatchers.Main) {
                    viewModel.sendImageToBackend(file)
                    // Deleted only after sendImageToBackend returns, so the upload has finished
                    // with the file first.
                    file.delete()
                    controller.navigateUp()
                }
            } ?: controller.navigateUp()
        }
        (_binding!!.headerView as ViewHeaderCollapsedView).setNavButtonCallback {
            controller.navigateUp()
        }

        // Called after the observers are registered, so the fetched values reach them.
        viewModel.fetchDisplayName()
        viewModel.fetchPhoto()

        // The photo dialog hands its file over under "photo"; a result without one is ignored.
        setFragmentResultListener("photo_listener") { _, bundle ->
            (bundle.getSerializable("photo") as? File)?.toUri()
                ?.let { uri ->
                    viewModel.viewModelScope.safeLaunch {
                        // Compression runs on the IO dispatcher; a failure is logged and turned
                        // into null.
                        val cascadeCompressedFile = withContext(Dispatchers.IO) {
                            requireContext().createCascadeCompression(uri)
                                .compress().getOrElse {
                                    Timber.e(it)
                                    null
                                }
                        }

                        // With no compressed file, nothing is previewed and no file is set.
                        cascadeCompressedFile ?: return@safeLaunch
                        withContext(Dispatchers.Main) {
                            (_binding!!.ivPhoto as ShapeableImageView).setImageURI(cascadeCompressedFile.toUri())
                            // This emits on imageFile, so the observer above re-enables the save
                            // button.
                            viewModel.setImageFile(cascadeCompressedFile)
                        }
                    }
                }
        }
    }
}
