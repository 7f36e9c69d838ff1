/*
 * Handles fragment results sent to the profile screen, choosing the handling by the constructor id
 * and ignoring the request key and bundle. Id 0 reruns a profile fetch, id 1 navigates to the help
 * dialog, and every other id logs an analytics event and opens an email chooser with a prefilled
 * report.
 */
package gm.passion.app.ui.v2.main.profile

import gm.passion.app.util.extensions.e
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions

import com.google.firebase.auth.FirebaseAuth


import gm.passion.app.R
import gm.passion.app.util.extensions.defaultAnimations

import kotlinx.coroutines.launch

/** Fragment result listener for [ProfileFragmentV2]; [classId] selects the handled result. */
internal class ProfileFragmentV2ResultListener(
    private val classId: Int,
    private val fragment: ProfileFragmentV2
) : FragmentResultListener {
  override fun onFragmentResult(requestKey: String, result: Bundle) {
    when (classId) {
      // Running in lifecycleScope cancels the fetch when the fragment's lifecycle is destroyed.
      0 -> fragment.lifecycleScope.launch { ProfileFetchJob(fragment).run() }
      1 -> fragment.controller.navigate(
        R.id.needHelpDialogFragment,
        bundleOf("externalNavAction" to "help_center"),
        NavOptions.Builder().defaultAnimations()
      )
      else -> {

              // This is logged before the try block, so the event is recorded even if no email app
              // can be started.
              fragment.viewModel.externalNavAnalytics.logLinkPressed("report", "contact_us")
              val context = fragment.requireContext()
              try {
                val deviceOSVersion = Build.VERSION.RELEASE
                // This is null when no user is signed in, and String formatting then writes it
                // into the body as the text null.
                val uuid = FirebaseAuth.getInstance().currentUser?.uid
                val mBody: String = fragment.getString(
                  R.string.profile_report_issue_email_body,
                  uuid,
                  deviceOSVersion,
                  "1.83.1"
                )
                // The selector limits the chooser to apps that handle mailto URIs, while the
                // recipient and body stay on the outer intent.
                val selectorIntent = Intent(Intent.ACTION_SENDTO).apply {
                  data = Uri.parse("mailto:")
                }

                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                  putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
                  putExtra(Intent.EXTRA_TEXT, mBody)
                  selector = selectorIntent
                }
                // If no activity can take the chooser, the exception is caught below and passed to
                // e().
                context.startActivity(
                  Intent.createChooser(
                    emailIntent,
                    context.getString(R.string.profile_report_issue_email_label)
                  )
                )
              } catch (e: Exception) {
                e.e()
              }
      }
    }
  }
}
