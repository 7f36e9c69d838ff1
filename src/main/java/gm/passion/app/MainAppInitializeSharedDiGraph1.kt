/*
 * Packs many one-argument callbacks into a single Function1 class. Each instance holds a captured
 * object in outer and a classId, and the generic invoke casts its argument and dispatches on
 * classId. It either handles the case inline or forwards to a typed invoke overload, which
 * switches on classId a second time, so an id must be matched consistently in both places. An id
 * reaching an overload without its own branch lands in that overload's else case and casts outer
 * to that type. Cases cover Koin setup, SQLDelight single-row mapping and binding, Segment log
 * maps, cancelling network calls and fragment UI actions; only the query and graph-node cases
 * return something other than Unit.
 */
package gm.passion.app

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.driver.android.AndroidCursor
import coil.disk.DiskLruCache
import com.pelveno.core.data.local.config.DeviceId
import com.pelveno.core.data.local.config.RestConfig
import com.pelveno.core.domain.controller.IamControllerImpl
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.platform.Plugin
import dev.chrisbanes.insetter.e
import gm.passion.app.database.ChaptersQueries
import gm.passion.app.models.Book
import gm.passion.app.shared.places.graph.nodes.GraphNode
import gm.passion.app.ui.auth.email.InputEmailFragment
import gm.passion.app.ui.dialogs.WelcomeOfferDialog
import gm.passion.app.ui.dialogs.need_help.NeedHelpDialogFragment
import gm.passion.app.ui.dialogs.welcome.WelcomeOfferDialogV2
import gm.passion.app.ui.intercom.InputIntercomEmailFragment
import gm.passion.app.ui.notifications.second_show.RequestNotificationPermissionCoinsFragment
import gm.passion.app.ui.old_screens.author.AuthorProfileFragment
import gm.passion.app.ui.old_screens.invite.InviteFriendFragment
import gm.passion.app.ui.old_screens.tags.TagBooksListFragment
import gm.passion.app.ui.old_screens.tags.TagBooksListFragment3
import gm.passion.app.ui.read.unlock.UnlockOverlayBenefitsDialogFragment
import gm.passion.app.ui.subscription.TrialStartedDialog
import io.sentry.DateUtils
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.WebSocket
import okhttp3.internal.connection.RealCall
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

// Several lambda bodies share this class; classId selects which one runs.
class `MainApp$initializeSharedDiGraph$1`(
    @JvmField val outer: Any?,
    @JvmField val classId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Binds the captured query's key as the first parameter (index 0). classIds 14, 15 and 16 all
     * reach here, and since there is no switch each of them expects outer to be a
     * GetChaptersEntityByKeyQuery.
     */
    fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, (outer as ChaptersQueries.GetChaptersEntityByKeyQuery).key)
    }

    fun invoke(book: Book) {
        // Reached from classIds 24, 26 and 27; 27 falls into the else branch and treats outer as
        // TagBooksListFragment3.
        when (classId) {
            24 -> {
                val fragment = outer as AuthorProfileFragment
                val currentDestination = fragment.controller.currentDestination
                // Only acts when the controller's current destination has this id; on any other
                // destination the tap is ignored.
                if (currentDestination != null && currentDestination.id == 2131362025) {
                    val inBackStack = fragment.controller.currentBackStack.value.any { it.destination.id == 2131363122 }
                    // The section label follows the back stack. In the back stack with source 14
                    // it stays all, in the back stack with any other source it becomes author, and
                    // outside the back stack it becomes author_information. Position is 13 only
                    // when the destination is in the back stack, else -1.
                    var section = "all"
                    if (inBackStack) {
                        if (fragment.args.source != 14) {
                            section = "author"
                        }
                    } else {
                        section = "author_information"
                    }
                    val position = if (inBackStack) 13 else -1
                    fragment.viewModel.navigateToBookPreview(book, section, position)
                }
            }
            26 -> {
                val fragment = outer as TagBooksListFragment
                fragment.viewModel.openBook(book)
            }
            else -> {
                val fragment = outer as TagBooksListFragment3
                val inBackStack = fragment.controller.currentBackStack.value.any { it.destination.id == 2131363122 }
                var section = "all"
                // Unlike the author case, the section here ignores the back stack: source 14 keeps
                // all and any other source gives tag, while position still comes from inBackStack.
                if (fragment.args.source != 14) {
                    section = "tag"
                }
                val position = if (inBackStack) 13 else -1
                fragment.viewModel.openBook(book, section, position)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(type: String) {
        // The string is a set entry for id 2, an error message for ids 18 and 22, and share text
        // for 25, which takes the else branch.
        when (classId) {
            2 -> {
                (outer as MutableSet<String>).add(type)
            }
            18 -> {
                val it: InputEmailFragment = outer as InputEmailFragment
                val context: Context? = it.context
                if (context != null) {
                    // A toast is shown only while the fragment still has a context, but the
                    // continue button is re-enabled either way so the user can try again after the
                    // error.
                    DateUtils.toast(context, type)
                }
                it._binding!!.btContinue.isEnabled = true
            }
            22 -> {
                val it: InputIntercomEmailFragment = outer as InputIntercomEmailFragment
                val context: Context? = it.context
                if (context != null) {
                    DateUtils.toast(context, type)
                }
                it._binding!!.btContinue.isEnabled = true
            }
            else -> {
                val fragment = outer as InviteFriendFragment
                // Builds a plain-text ACTION_SEND intent with the app name as subject and the
                // string as body, wrapped in a chooser. Any exception, such as no activity to
                // handle it, is printed and swallowed.
                try {
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/*"
                    intent.putExtra("android.intent.extra.SUBJECT", fragment.getString(R.string.app_name))
                    intent.putExtra("android.intent.extra.TEXT", type)
                    fragment.startActivity(Intent.createChooser(intent, fragment.getString(2132018548)))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(map: MutableMap<String, Any?>) {
        // Fills a log-property map for classIds 10 through 13; 13 is the else branch and describes
        // an added plugin.
        when (classId) {
            10 -> {
                val element = (outer as Ref.ObjectRef<String?>).element
                // A null captured id removes any existing id entry instead of storing null, so
                // this branch never leaves id mapped to null.
                if (element == null) {
                    map.remove("id")
                } else {
                    map["id"] = JsonPrimitive(element)
                }
            }
            11 -> {
                map["error"] = (outer as Throwable).toString()
                map["message"] = "Exception in Analytics Scope"
            }
            12 -> {
                map["message"] = "configured"
                val analytics = outer as Analytics
                map["apihost"] = analytics.configuration.apiHost
                val configuration = analytics.configuration
                map["cdnhost"] = configuration.cdnHost
                // Flush settings are packed into one string, e.g. flushAt 20, interval 30 and two
                // policies give at:20 int:30 pol:2.
                map["flush"] = "at:" + configuration.flushAt + " int:" + configuration.flushInterval + " pol:" + configuration.flushPolicies.size
            }
            else -> {
                map["message"] = "added"
                val plugin = outer as Plugin
                // The plugin entry joins the plugin type and its runtime class string with a
                // hyphen.
                map["plugin"] = plugin.type.toString() + "-" + plugin.javaClass.toString()
            }
        }
    }

    fun invoke(quantity: Int) {
        // classId 19 uses a plural resource, and 21, the else branch, uses a formatted string.
        // Both then make the text view visible, 0 being View.VISIBLE.
        when (classId) {
            19 -> {
                val dialog = outer as WelcomeOfferDialog
                val text: CharSequence = dialog.resources.getQuantityString(2131886091, quantity, quantity)
                dialog._binding!!.tvDialogTitle.text = text
                dialog._binding!!.tvDialogTitle.visibility = 0
            }
            else -> {
                val dialog = outer as WelcomeOfferDialogV2
                val text = dialog.resources.getString(2132018874, quantity)
                dialog._binding!!.tvDialogText.text = text
                dialog._binding!!.tvDialogText.visibility = 0
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Cases with their own logic run inline, and grouped ids cast p1 and forward to a typed
        // overload. Any id not listed, such as 1, 20, 23 or 28, is treated as a View click.
        when (classId) {
            0 -> {
                val application = p1 as KoinApplication
                val applicationContext = (outer as MainApp).applicationContext
                // Registers the application context with Koin rather than the MainApp instance
                // itself.
                application.androidContext(applicationContext)
                return Unit
            }
            2 -> {
                invoke(p1 as String)
                return Unit
            }
            3 -> {
                val cursor = p1 as AndroidCursor
                // An empty cursor yields a null value. One row is mapped by the captured query's
                // mapper, and a second row fails the check with IllegalStateException.
                if (!cursor.next().value) {
                    return QueryResult.Value(null)
                }
                val query = outer as Query<*>
                val result = query.mapper(cursor)
                check(!cursor.next().value) { "ResultSet returned more than 1 row for $query" }
                return QueryResult.Value(result)
            }
            4 -> {
                (outer as DiskLruCache).hasJournalErrors = true
                return Unit
            }
            5 -> {
                throw NullPointerException("Parameter specified as non-null is null: \$dstr\$eventType\$eventProperties\$userProperties")
            }
            6 -> {
                (outer as RealCall).cancel()
                return Unit
            }
            7 -> {
                (outer as WebSocket).close(1001, null)
                return Unit
            }
            8 -> {
                (outer as RestConfig).deviceId = p1 as DeviceId
                return Unit
            }
            9 -> {
                val messagesToShow = p1 as List<*>
                val impl = outer as IamControllerImpl
                // The incoming list is copied into a new mutable list before being handed over,
                // with false as the second argument.
                impl.tryShowInAppFromList(messagesToShow.toMutableList(), false)
                return Unit
            }
            10, 11, 12, 13 -> {
                invoke(p1 as MutableMap<String, Any?>)
                return Unit
            }
            14, 15, 16 -> {
                invoke(p1 as SqlPreparedStatement)
                return Unit
            }
            17 -> {
                val node = p1 as GraphNode
                // Returns a Boolean that is true when both nodes report the same name for an
                // empty-string argument.
                return node.getName("") == (outer as GraphNode).getName("")
            }
            18, 22, 25 -> {
                invoke(p1 as String)
                return Unit
            }
            19, 21 -> {
                invoke((p1 as Number).toInt())
                return Unit
            }
            24, 26, 27 -> {
                invoke(p1 as Book)
                return Unit
            }
            else -> {
                invoke(p1 as View)
                return Unit
            }
        }
    }

    fun invoke(view: View) {
        // Click handlers for ids 20, 23 and 28; any other id routed here closes a
        // TrialStartedDialog.
        when (classId) {
            20 -> {
                val fragment = outer as NeedHelpDialogFragment
                // Does nothing once the dialog has lost its activity. Otherwise it logs the
                // answer, starts the support flow, logs the messenger link with the navigation
                // args, then dismisses allowing state loss so an already-saved state does not make
                // dismissal throw.
                if (fragment.activity != null) {
                    fragment.viewModel.questionAnalytics.logQuestionAnswered("faq_more_help", "Need more help?", null, "Contact Us", null)
                    fragment.viewModel.startSupportFlow()
                    val args = fragment.args
                    fragment.viewModel.externalNavAnalytics.logIntercomMessengerLinkPressed(
                        args.externalNavAction, args.bookId, args.bookName, args.chapterNum
                    )
                    fragment.dismissAllowingStateLoss()
                }
            }
            23 -> {
                val fragment = outer as RequestNotificationPermissionCoinsFragment
                val sdkInt = Build.VERSION.SDK_INT
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older
                // versions the screen just pops back.
                if (sdkInt >= 33) {
                    val context = fragment.requireContext()
                    // Already granted pops back. Otherwise the system dialog is requested when a
                    // rationale is due or the preference says it was never asked. If neither
                    // holds, the app's notification settings page is opened instead.
                    if (checkIsPermissionGranted(context)) {
                        fragment.controller.popBackStack()
                    } else {
                        val shouldShowRationale = fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
                        val requestPermissionLauncher = fragment.requestPermissionLauncher
                        val loggingUseCase = fragment.viewModel.notificationsPermissionLoggingUseCase
                        if (shouldShowRationale) {
                            loggingUseCase.questionAnalytics.logQuestionShown(
                                "system_notification",
                                "Passion would like to send you notifications", "Don't Allow / Allow", null,
                                "option"
                            )
                            requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                        } else if (!loggingUseCase.configPref.sharedPref.getBoolean("key_post_notification_permission_was_asked", false)) {
                            loggingUseCase.questionAnalytics.logQuestionShown(
                                "system_notification",
                                "Passion would like to send you notifications", "Don't Allow / Allow", null,
                                "option"
                            )
                            requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                        } else {
                            try {
                                val intent = Intent()
                                // Both paths open the app notification settings; the branch only
                                // changes which extras identify the app.
                                if (sdkInt >= 26) {
                                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                    intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.context?.packageName)
                                } else {
                                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                    intent.putExtra("app_package", fragment.context?.packageName)
                                    intent.putExtra("app_uid", fragment.context?.applicationInfo?.uid as Serializable?)
                                }
                                fragment.startActivity(intent)
                            } catch (ex: Exception) {
                                // A failure to start the settings screen is caught here so the
                                // click does not crash.
                                e(ex)
                            }
                        }
                    }
                } else {
                    fragment.controller.popBackStack()
                }
            }
            28 -> {
                val fragment = outer as UnlockOverlayBenefitsDialogFragment
                if (fragment.activity != null) {
                    // Reports unlock to the parent before dismissing, and only while still
                    // attached to an activity.
                    fragment.notifyParent("unlock")
                    fragment.dismissAllowingStateLoss()
                }
            }
            else -> {
                (outer as TrialStartedDialog).dismiss()
            }
        }
    }
}
