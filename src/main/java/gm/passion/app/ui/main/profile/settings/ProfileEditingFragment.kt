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
import com.android.billingclient.api.zzcv
import com.google.android.material.imageview.ShapeableImageView
import com.ironsource.sdk.mediation.R
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.ui.base.BaseFragment
import gm.passion.app.ui.v2.views.ViewHeaderCollapsedView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class ProfileEditingFragment : Hilt_ProfileEditingFragment() {

    val viewModel: ProfileEditingViewModel by viewModels()
    private val controller: NavController by lazy { findNavController() }

    private var _binding: zzcv? = null

    override fun handleSystemBars() {
        makeContentFullscreen()
        hideBottomNavigation()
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
        val view = inflater.inflate(2131558533, container, false)
        // Bind the child views by hand; the id of the first missing one is reported.
        var missingId = 2131362343
        val etDisplayName = ViewBindings.findChildViewById<EditText>(view, missingId)
        if (etDisplayName != null) {
            missingId = 2131362471
            val headerView = ViewBindings.findChildViewById<ViewHeaderCollapsedView>(view, missingId)
            if (headerView != null) {
                missingId = 2131362652
                val ivPhoto = ViewBindings.findChildViewById<ShapeableImageView>(view, missingId)
                if (ivPhoto != null) {
                    missingId = 2131363432
                    val firstText = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (firstText != null) {
                        missingId = 2131363456
                        val secondText = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (secondText != null) {
                            val binding = zzcv(
                                view as LinearLayout, etDisplayName, headerView, ivPhoto,
                                firstText, secondText, 13
                            )
                            _binding = binding
                            return binding.root_3
                        }
                    }
                }
            }
        }
        // At this point missingId still holds the id whose lookup returned null. getResourceName
        // throws Resources.NotFoundException if that id is not a resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // This runs on every view teardown, not only when the fragment finishes, so any pending
        // image file is dropped each time.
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

        (_binding!!.zzd as ShapeableImageView).setOnClickListener {
            controller.navigate(R.id.imageProfileFragment)
        }
        (_binding!!.zze as TextView).setOnClickListener {
            controller.navigate(R.id.imageProfileFragment)
        }

        viewModel.displayName.asLiveData()
            .observe(viewLifecycleOwner, handleResourceData {
                (_binding!!.zzb as EditText).setText(it)
            })
        viewModel.imageUrl.asLiveData()
            .observe(viewLifecycleOwner, handleResourceData {
                // A blank url leaves whatever the image view already shows.
                if (it.url.isNotBlank()) {
                    (_binding!!.zzd as ShapeableImageView).loadImage(it.url, 0)
                }
            })
        // Any emitted file enables the action button, whatever the current name is.
        viewModel.imageFile.asLiveData()
            .observe(viewLifecycleOwner, handleResourceDataWithoutProgress {
                (_binding!!.zzc as ViewHeaderCollapsedView).setBtnActionActive(true)
            })

        (_binding!!.zzb as EditText).addTextChangedListener {
            (_binding!!.zzc as ViewHeaderCollapsedView).setBtnActionActive(it.toString().checkUserName())
        }
        (_binding!!.zzc as ViewHeaderCollapsedView).setBtnActionCallback {
            val displayName = (_binding!!.zzb as EditText).text.toString()
            viewModel.updateDisplayName(displayName)
            // With a pending image, the screen closes only after the upload call returns and the
            // file is deleted. Without one, it closes at once.
            viewModel.imageFile.value.data?.let { file ->
                viewModel.scope.safeLaunch(Dispatchers.Main) {
                    viewModel.sendImageToBackend(file)
                    file.delete()
                    controller.navigateUp()
                }
            } ?: controller.navigateUp()
        }
        (_binding!!.zzc as ViewHeaderCollapsedView).setNavButtonCallback {
            controller.navigateUp()
        }

        // Both fetches run on every view creation, including a return from the back stack.
        viewModel.fetchDisplayName()
        viewModel.fetchPhoto()

        // A result without a PHOTO_URI string is ignored.
        setFragmentResultListener("photo_listener") { _, bundle ->
            bundle.getString(PHOTO_URI)?.toUri()
                ?.let { uri ->
                    viewModel.viewModelScope.safeLaunch {
                        val cascadeCompressedFile = withContext(Dispatchers.IO) {
                            requireContext().createCascadeCompression(uri)
                                .compress().getOrElse {
                                    Timber.e(it)
                                    null
                                }
                        }

                        cascadeCompressedFile ?: return@safeLaunch
                        // The image view and the button state must be touched on the main thread.
                        // The file is stored only after it is shown, and storing it enables the
                        // action button.
                        withContext(Dispatchers.Main) {
                            (_binding!!.zzd as ShapeableImageView).setImageURI(cascadeCompressedFile.toUri())
                            viewModel.setImageFile(cascadeCompressedFile)
                        }
                    }
                }
        }
    }
}
