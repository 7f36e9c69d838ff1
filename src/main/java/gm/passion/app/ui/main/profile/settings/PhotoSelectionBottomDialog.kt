/*
 * Shows a bottom sheet where the user either takes a new photo with a camera app or picks one from
 * the gallery, then returns the resulting file to the previous screen. For the camera path, an
 * empty temp JPEG is created, exposed through a FileProvider URI as the capture output, and
 * remembered in takenPhotoFile so the result callback can send it. For the gallery path, the
 * picked content URI is copied on the IO dispatcher into a fresh temp file. Both paths publish the
 * file under "photo" with the "photo_listener" request key, then navigate up.
 */
package gm.passion.app.ui.main.profile.settings

import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.safeLaunch
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.databinding.DialogSelectPhotoBinding

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

@AndroidEntryPoint
class PhotoSelectionBottomDialog : Hilt_PhotoSelectionBottomDialog() {
    private lateinit var binding: DialogSelectPhotoBinding
    private val viewModel: PhotoSelectionViewModel by activityViewModels()
    private val controller by lazy { findNavController() }

    /**
     * The file the camera was told to write into; null until the take-photo button creates one,
     * and read back only by takingPhotoResultLauncher's callback.
     */
    private var takenPhotoFile: File? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSelectPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with addScreen in onViewCreated, so the entry follows the view's lifecycle rather
        // than the fragment's.
        viewModel.navListLoggerManager.removeScreen("Select Photo Menu")
    }

    override fun onStart() {
        super.onStart()
        // The camera or gallery activity covers this dialog, so onStop and onStart run around it
        // and both analytics events are logged again on return.
        viewModel.screensAnalytics.logScreenDisplayed(null.trimNavArgsBundle(), "sc_select_a_photo")
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_select_a_photo")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navListLoggerManager.addScreen("Select Photo Menu")

        // Show the sheet fully expanded
        dialog?.setOnShowListener {
            // The sheet's parent view carries the BottomSheetBehavior; forcing STATE_EXPANDED
            // keeps it from opening at peek height.
            BottomSheetBehavior.from(view.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        }

        dialog?.window?.let { window ->
            isCancelable = true

            // A transparent window background means only the inflated layout is drawn, not the
            // default dialog background.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        with(binding) {
            btTakePhoto.setDebouncingOnClickListener {
                try {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // Ensure that there's a camera activity to handle the intent
                    activity?.let {
                        // resolveActivity returns null when no installed app handles image
                        // capture, so the tap then does nothing.
                        takePictureIntent.resolveActivity(it.packageManager)?.also {
                            // A failure to create the file is logged and yields null, which skips
                            // the launch below.
                            val photoFile: File? = try {
                                createImageFile()
                            } catch (ex: Exception) {

                                Timber.e(ex)
                                null
                            }
                            // Continue only if the File was successfully created
                            context?.let { context ->
                                photoFile?.also {
                                    val photoUri: Uri = FileProvider.getUriForFile(
                                        context,
                                        "gm.passion.app.fileProvider",
                                        it
                                    )

                                    // Stored before launching because the result callback gets no
                                    // file reference from the camera's result.
                                    takenPhotoFile = photoFile
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                                    takingPhotoResultLauncher.launch(takePictureIntent)
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    Timber.e(ex)
                }
            }

            btChooseFromLibrary.setDebouncingOnClickListener {
                Intent(Intent.ACTION_PICK).also {
                    it.type = "image/*"

                    choosingPhotoResultLauncher.launch(it)
                }
            }
        }
    }

    /**
     * Both launchers are registered as property initializers, during construction, since the
     * Activity Result API requires registration before the fragment reaches STARTED.
     */
    private val takingPhotoResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            lifecycleScope.safeLaunch {
                setFragmentResult("photo_listener", bundleOf("photo" to takenPhotoFile))

                controller.navigateUp()
            }
        }
    }

    private val choosingPhotoResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            lifecycleScope.safeLaunch {
                val resultData = result.data
                val contentURI = resultData?.data
                // The destination file is created before the copy, on the calling dispatcher, even
                // when the result carries no URI.
                val photoFile: File = createImageFile()

                withContext(Dispatchers.IO) {
                    // With no URI or no stream from the content resolver, the copy is skipped and
                    // processing continues with the file unchanged.
                    val input: InputStream = contentURI?.let { context?.contentResolver?.openInputStream(it) } ?: return@withContext

                    // The nested use blocks close both streams even if a read or write throws.
                    input.use { FileOutputStream(photoFile, false).use { out ->
                        val buf = ByteArray(8192)
                        var len: Int
                        // read returns the byte count actually filled, or -1 at end; writing only
                        // len bytes means a final partial read of, say, 1000 bytes writes 1000,
                        // not 8192.
                        while (input.read(buf).also { len = it } != -1) {
                            out.write(buf, 0, len)
                        }
                    } }
                }

                setFragmentResult("photo_listener", bundleOf("photo" to photoFile))

                controller.navigateUp()
            }
        }
    }

    /**
     * Throws when the file cannot be created; the camera path catches it, and the gallery path
     * lets it reach safeLaunch.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val storageDir: File? = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts a random part between prefix and suffix, so two calls in the same
        // second still get distinct names; with a null storageDir it uses the default temp
        // directory.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }
}
