/*
 * A settings screen that inflates its layout by hand, checking that each child view exists, then
 * wires logout, delete-account, back and an email hint to the view model. The binding exists only
 * from onCreateView to onDestroyView, and the observers use viewLifecycleOwner, so they stop
 * before the binding is cleared. Email text and the result of a delete come from the view model's
 * flows. A successful delete and a logout both lead to AuthActivity and finish the current
 * activities. Screen open and close are logged on each onStart and onStop.
 */
package gm.passion.app.ui.main.profile.settings

import gm.passion.app.util.extensions.setDebouncingOnClickListener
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
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import gm.passion.app.R
import gm.passion.app.databinding.AccountSettingsBinding
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.ui.auth.AuthActivity
import gm.passion.app.ui.base.BaseFragment
import gm.passion.app.ui.v2.views.ViewHeaderCollapsedView

@AndroidEntryPoint
class AccountSettingsFragment : Hilt_AccountSettingsFragment() {
    private val viewModel: AccountSettingsViewModel by viewModels()
    private var _binding: AccountSettingsBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    /**
     * Lazy, so findNavController is first called when the header's back button is tapped, after
     * the fragment is attached.
     */
    private val controller: NavController by lazy { findNavController() }

    override fun handleSystemBars() {
        makeContentFullscreen()
        hideBottomNavigation()
        // context is null when the fragment is detached, and then the colour step is skipped.
        context?.let { setStatusBarColor(ContextCompat.getColor(it, R.color.white)) }
        setNavBarBackgroundColor()
        activity?.window?.let { setStatusBarLightText(it, false) }
    }

    override fun logAddScreenToPlaceList() {
        // The same screen name is used in logRemoveScreenFromPlaceList, so an add and its remove
        // refer to the same entry.
        viewModel.navListLoggerManager.addScreen("Account Setting")

    }

    override fun logRemoveScreenFromPlaceList() {
        viewModel.navListLoggerManager.removeScreen("Account Setting")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.account_settings, container, false)
        // Every child view is required; the last looked-up id names the missing one
        var id = R.id.btDeleteAccount
        val btDeleteAccount = ViewBindings.findChildViewById<TextView>(view, R.id.btDeleteAccount)
        if (btDeleteAccount != null) {
            id = R.id.btLogout
            val btLogout = ViewBindings.findChildViewById<TextView>(view, R.id.btLogout)
            if (btLogout != null) {
                id = R.id.etEmail
                val etEmail = ViewBindings.findChildViewById<EditText>(view, R.id.etEmail)
                if (etEmail != null) {
                    id = R.id.etPassword
                    val etPassword = ViewBindings.findChildViewById<EditText>(view, R.id.etPassword)
                    if (etPassword != null) {
                        id = R.id.headerView
                        val header = ViewBindings.findChildViewById<ViewHeaderCollapsedView>(view, R.id.headerView)
                        if (header != null) {
                            // The cast assumes the layout's root is a LinearLayout; any other root
                            // type throws ClassCastException.
                            _binding = AccountSettingsBinding(
                                view as LinearLayout,
                                btDeleteAccount,
                                btLogout,
                                etEmail,
                                etPassword,
                                header
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // For example, if etEmail is missing, id was set to R.id.etEmail just before that lookup
        // failed, so the message names etEmail.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        val bundle = arguments.trimNavArgsBundle()
        // This runs on every onStart, so coming back from the background logs the screen as
        // displayed again.
        viewModel.screensAnalytics.logScreenDisplayed(bundle, "sc_account_settings")
    }

    override fun onStop() {
        super.onStop()
        // The close event carries an empty bundle, unlike the display event, which carries the
        // trimmed arguments.
        val bundle = bundleOf()
        viewModel.screensAnalytics.logScreenClosed(bundle, "sc_account_settings")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btLogout.setOnClickListener {
            // safeLaunch returns without waiting, so AuthActivity starts while logout is still
            // running in the view model's scope.
            viewModel.scope.safeLaunch(viewModel.ioDispatcher) { viewModel.logout() }
            AuthActivity.start(requireContext(), null)
            // finishAffinity closes this activity and the ones below it with the same affinity, so
            // Back does not return here.
            activity?.finishAffinity()
        }

        // The delete request is made only from the positive button; its result comes back through
        // deleteAccountState rather than here.
        binding.btDeleteAccount.setDebouncingOnClickListener { view ->

            MaterialAlertDialogBuilder(requireContext(), R.style.AccountDeleteDialogTheme)
                .setTitle(view?.context?.getString(R.string.delete_account_title))
                .setMessage(view?.context?.getString(R.string.delete_account_description))
                .setPositiveButton(R.string.delete_account_button) { p0, p1 ->
                    viewModel.deleteAccount()
                }.setNegativeButton(
                    R.string.cancel
                ) { p0, p1 -> }
                .show()
        }

        // Both null and false pass this check, so the buttons are shown unless isUserAnon reports
        // true.
        if (viewModel.authManager.isUserAnon().data != true) {
            binding.btLogout.visibility = View.VISIBLE
            binding.btDeleteAccount.visibility = View.VISIBLE
        }

        // asLiveData turns the flow into LiveData that is bound to the view lifecycle, so the hint
        // is only set while the binding exists.
        viewModel.email.asLiveData().observe(viewLifecycleOwner, handleResourceData {
            binding.etEmail.hint = it;
        })

        viewModel.deleteAccountState.asLiveData()
            .observe(viewLifecycleOwner, handleResourceData { isDeleted ->
                if (isDeleted) {
                    AuthActivity.start(requireContext(), null)
                    activity?.finishAffinity()
                }
            })

        binding.header.setNavButtonCallback {
            controller.navigateUp()
        }

        // This runs in every onViewCreated, so the email is fetched again each time the view is
        // recreated.
        viewModel.viewModelScope.safeLaunch(viewModel.ioDispatcher) { viewModel.fetchUserEmail() }
    }


}
