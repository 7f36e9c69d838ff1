/*
 * Shows the reasons a user can give for reporting a book chapter, lets them pick one and send it,
 * and logs screen, question and link analytics along the way. State lives in an activity-scoped
 * view model: the fragment passes it the nav args, observes its contentState and navigationState,
 * then calls fetchIssueList so the rows get published. The nested callback classes hold the
 * fragment and route row presses, list updates, navigation requests and back presses into it.
 * Results posted on the activity's fragment manager under two keys open an email chooser or the
 * help dialog.
 */
package gm.passion.app.ui.read.report

import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.util.extensions.handleResourceData

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration

import com.google.firebase.auth.FirebaseAuth
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.databinding.FragmentReportIssueBinding
import gm.passion.app.models.IssueReportViewData
import gm.passion.app.ui.read.report.adapter.ReportIssueAdapter
import gm.passion.app.util.extensions.defaultAnimations

import timber.log.Timber

@AndroidEntryPoint
class ReportIssueFragment : Hilt_ReportIssueFragment() {

    private var _binding: FragmentReportIssueBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private val controller: NavController by lazy { findNavController() }
    /**
     * Scoped to the activity, so selectedIssue and issueList outlive this fragment; goBack resets
     * them for that reason.
     */
    val viewModel: ReportIssueViewModel by activityViewModels()
    private val args: ReportIssueFragmentArgs by navArgs()
    /**
     * The adapter and the content observer get the same callback type; ReportIssueCallback tells a
     * row press from a list update by the value's type.
     */
    private val reportIssueAdapter: ReportIssueAdapter by lazy {
        ReportIssueAdapter(ReportIssueCallback(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed and the system back button goes through goBack instead of a plain pop.
        requireActivity().onBackPressedDispatcher.addCallback(
            this@ReportIssueFragment,
            ReportIssueBackCallback(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReportIssueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Logged on every start and paired with the close log in onStop, so leaving for another
        // activity and returning logs a close and a fresh display.
        viewModel.screensAnalytics.logScreenDisplayed(
            Bundle().apply {
                putString("chapterNum", args.chapterNum)
                putString("bookName", args.bookName)
                putString("bookId", args.bookId)
            }.trimNavArgsBundle(),
            "sc_report_issue"
        )
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(
            bundleOf(),
            "sc_report_issue"
        )
    }

    override fun handleSystemBars() {
        makeContentFullscreen()
        hideBottomNavigation()
        context?.let { setStatusBarColor(ContextCompat.getColor(it, R.color.white)) }
        setNavBarBackgroundColor()
        activity?.window?.let { setStatusBarLightText(it, false) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation, so a recreated view logs the question again.
        viewModel.questionAnalytics.logQuestionShown(
            "report_story",
            "Help us understand why are you reporting this?",
            "Empty chapters in the story. / Duplicate chapters. / Missing chapters. / Very short chapters in the story. / Semantic errors in the story. / Grammar issues in the story. / Poor quality of the story. / Close.",
            null,
            "option"
        )

        //ViewModel Initialization
        viewModel.apply {
            initdata(args.bookId, args.bookName, args.chapterNum)
        }

        //UI initialisation
        activity?.findViewById<DotsIndicator>(R.id.di_dots)?.apply { visibility = View.GONE }

        binding.rvIssues.apply {
            adapter = reportIssueAdapter
            // The divider is added only when the drawable resolves; otherwise the list has no
            // divider.
            AppCompatResources.getDrawable(context, R.drawable.recycler_divider_16)?.let {
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(it)
                    addItemDecoration(this)
                }
            }
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
        // recreated views don't stack observers; success values must be a
        // List<IssueReportViewData>.
        viewModel.contentState.asLiveData().observe(
            viewLifecycleOwner,
            handleResourceData(
                onSuccess = ReportIssueCallback(this@ReportIssueFragment)
            )
        )

        // Success values are (destination id, args) pairs handed to ReportIssueNavigationCallback.
        viewModel.navigationState.asLiveData().observe(
            viewLifecycleOwner,
            handleResourceData(
                onSuccess = ReportIssueNavigationCallback(this@ReportIssueFragment)
            )
        )

        // Called after both observers are attached; the list comes back through contentState.
        viewModel.fetchIssueList()

        //Actions
        if (viewModel.selectedIssue != null) {
            // A selection kept in the shared view model, for example across a configuration
            // change, enables the send button before the list arrives.
            binding.hvHeader.setBtnActionActive(true)
        } else {
            binding.hvHeader.setBtnActionActive(false)
        }
        binding.hvHeader.setBtnActionCallback {
            // Sends, then posts an empty "key_report_sent" result on the activity's fragment
            // manager so listeners there learn a report went out, then pops.
            viewModel.sendReportEvent()
            activity?.run {
                supportFragmentManager?.setFragmentResult(
                    "key_report_sent",
                    bundleOf()
                )
            }
            goBack()
        }
        binding.hvHeader.setNavButtonCallback {
            // The close button logs the "Close" answer before leaving; the back callback logs it
            // after goBack.
            viewModel.questionAnalytics.logQuestionAnswered(
                "report_story",
                "Help us understand why are you reporting this?",
                null,
                "Close",
                null
            )
            goBack()
        }
        binding.btFeedback.setDebouncingOnClickListener {
            viewModel.openHelpCenter()
        }

        // Listeners
        activity?.run {
            // Registered with viewLifecycleOwner, so the listener is dropped when the view is
            // destroyed.
            supportFragmentManager?.setFragmentResultListener(
                "key_open_contact_us_email",
                viewLifecycleOwner
            ) { _, _ ->
                viewModel.externalNavAnalytics.logLinkPressed("report", "contact_us")
                requireContext().run {
                    try {
                        // The template gets the Firebase user id (null when signed out), the OS
                        // release and a fixed version string.
                        val body = getString(
                            R.string.email_menu_template,
                            FirebaseAuth.getInstance().currentUser?.uid,
                            Build.VERSION.RELEASE,
                            "1.83.1"
                        )

                        // The bare mailto: selector limits the chooser to email apps, while the
                        // outer intent carries the recipient and body.
                        Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:")
                        }.let { emailSelectorIntent ->
                            Intent(Intent.ACTION_SENDTO).apply {
                                putExtra(
                                    Intent.EXTRA_EMAIL,
                                    arrayOf("support@helpdesk.example")
                                )
                                putExtra(Intent.EXTRA_TEXT, body)
                                selector = emailSelectorIntent
                            }
                        }.also { emailIntent ->
                            startActivity(
                                Intent.createChooser(emailIntent, getString(R.string.send_email))
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception while building or starting the intent is only logged; the
                        // screen stays as it is.
                        Timber.e(e)
                    }
                }
            }
        }

        activity?.run {
            // Opens the help dialog with the same book arguments and "report" as the external
            // navigation source.
            supportFragmentManager?.setFragmentResultListener(
                "key_open_contact_us_dialog",
                viewLifecycleOwner
            ) { _, _ ->
                controller.navigate(
                    resId = R.id.needHelpDialogFragment,
                    args = bundleOf(
                        "externalNavAction" to "report",
                        "chapterNum" to args.chapterNum,
                        "bookName" to args.bookName,
                        "bookId" to args.bookId
                    ),
                    navOptions = NavOptions.Builder().defaultAnimations()
                )
            }
        }
    }

    /**
     * Clears the selection and every item's selected flag first; the view model is
     * activity-scoped, so reopening the screen would otherwise show the old choice with send
     * enabled.
     */
    fun goBack() {
        viewModel.selectedIssue = null

        viewModel.issueList.forEach { item ->
            item.selected = false
        }

        controller.popBackStack()
    }

    /** A row's press selects its issue; a published list redraws the rows and the send button. */
    class ReportIssueCallback(private val fragment: ReportIssueFragment) : (Any?) -> Unit {
        /**
         * A single IssueReportViewData is a row press: it toggles that issue and returns. Any
         * other value is cast to a list, so a value that is not a List<IssueReportViewData> throws
         * here.
         */
        override fun invoke(value: Any?) = with(fragment) {
            if (value is IssueReportViewData) return@with viewModel.toggleIssue(value.issue)
            @Suppress("UNCHECKED_CAST")
            reportIssueAdapter.list = value as List<IssueReportViewData>
            // All rows are redrawn, and the send button then follows whether selectedIssue is set.
            reportIssueAdapter.notifyDataSetChanged()
            binding.hvHeader.setBtnActionActive(viewModel.selectedIssue != null)
        }
    }

    /** Opens the destination the view model asks for. */
    class ReportIssueNavigationCallback(private val fragment: ReportIssueFragment) : (Pair<Int, Bundle?>) -> Unit {
        /**
         * The second element may be null, in which case the destination opens without arguments.
         */
        override fun invoke(nav: Pair<Int, Bundle?>) = fragment.controller.navigate(nav.first, nav.second)
    }

    /** Back goes back, then logs the "Close" answer. */
    class ReportIssueBackCallback(private val fragment: ReportIssueFragment) : OnBackPressedCallback(true) {
        /**
         * Enabled from construction and consumes the press entirely, so the default back handling
         * does not also run; goBack does the pop.
         */
        override fun handleOnBackPressed() {
            fragment.goBack()
            fragment.viewModel.questionAnalytics.logQuestionAnswered(
                "report_story", "Help us understand why are you reporting this?", null, "Close", null
            )
        }
    }
}
