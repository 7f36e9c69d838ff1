/*
 * Loads the stored overrides through fetchData and fills the text fields as the view model's live
 * data emit. The edited values are then sent to saveAndRestart. Once the view model's reset state
 * turns true, restartApp sets a flag, relaunches the launcher activity in a cleared task and kills
 * the current process. The other buttons copy the FCM token or Firebase id (a toast confirms the
 * copy), reset the cached profile, or open the remote-config list.
 */
package gm.passion.app.ui.settings.main

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.databinding.FragmentConfigMainBinding
import gm.passion.app.domain.AppSettingsConfigPref

/**
 * The QA overrides: the attribution values, the REST and GraphQL base URLs and the marketing
 * state. Saving stores them and starts the app afresh, back on the QA settings, so they are read
 * from the start.
 */
@AndroidEntryPoint
class ConfigMainFragment : Hilt_ConfigMainFragment() {

    private val viewModel by viewModels<ConfigMainViewModel>()

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentConfigMainBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentConfigMainBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are filled by observers, so a later emission overwrites whatever was typed in
        // that field.
        viewModel.currentCampaignState.observe(viewLifecycleOwner) { binding.etCampaign.setText(it) }
        viewModel.currentAdSetState.observe(viewLifecycleOwner) { binding.etAdSet.setText(it) }
        viewModel.currentApiBaseState.observe(viewLifecycleOwner) { binding.etBaseUrl.setText(it) }
        viewModel.currentGQLBaseState.observe(viewLifecycleOwner) { binding.etGqlBaseUrl.setText(it) }
        viewModel.currentMarketingState.observe(viewLifecycleOwner) { binding.etMarketingState.setText(it) }
        // Any emission shows the toast; the emitted value is not read.
        viewModel.copyTokenState.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.qa_copied, Toast.LENGTH_SHORT).show()
        }
        // Only true restarts the app; false or null does nothing.
        viewModel.resetState.observe(viewLifecycleOwner) { if (it == true) restartApp() }

        binding.btCopyFcmToken.setOnClickListener { viewModel.copyFCM(requireContext()) }
        binding.btCopyFirebaseId.setOnClickListener { viewModel.copyFirebaseId(requireContext()) }
        binding.btResetProfile.setOnClickListener { viewModel.resetCache() }
        binding.btRemoteConfigs.setOnClickListener {
            findNavController().navigate(R.id.action_configMainFragment_to_configListFragment)
        }
        // The campaign, ad set, ad name and media source are sent as typed, even when blank; only
        // the URLs and the marketing state turn blank into null.
        binding.btSaveAndRestart.setOnClickListener {
            viewModel.saveAndRestart(
                campaign = binding.etCampaign.text.toString(),
                adSet = binding.etAdSet.text.toString(),
                adName = binding.etAdName.text.toString(),
                mediaSource = binding.etMediaSource.text.toString(),
                // A blank URL or state keeps the stored one.
                baseUrl = binding.etBaseUrl.text.toString().takeIf { it.isNotBlank() },
                gqlBaseUrl = binding.etGqlBaseUrl.text.toString().takeIf { it.isNotBlank() },
                marketingIdState = binding.etMarketingState.text.toString().takeIf { it.isNotBlank() },
            )
        }
        // Asks for the stored values after the observers are registered; the observers fill the
        // fields when the values arrive.
        viewModel.fetchData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the views are no longer reachable from the fragment.
        _binding = null
    }

    /**
     * The launcher opens the QA settings once more (KEY_SHOW_AFTER_RESTART), in a new process: the
     * clients read the base URLs once, when they are built.
     */
    private fun restartApp() {
        // The context is taken before anything else, since the process ends at the last line.
        val context = requireContext()
        // commit() writes synchronously, so the flag is on disk before killProcess ends the
        // process. With apply() the write could still be pending and be lost.
        AppSettingsConfigPref(requireActivity().application).sharedPref.edit()
            .putBoolean("KEY_SHOW_AFTER_RESTART", true).commit()
        // If the package has no launch intent, no activity starts, but the process is still killed
        // below.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { intent ->
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
        // The app kills its own process, so the next launch builds everything again with the saved
        // values.
        Process.killProcess(Process.myPid())
    }
}
