/*
 * Shows failure states and handles failed purchases through one class, which runs one of several
 * branches chosen by the integer classId. Each branch casts the untyped owner, message and target
 * values to the types it expects. The composable invoke() draws a FailStateModal over one of
 * several fragments. It picks the texts from the ErrorMessage type's ordinal, marks the error as
 * handled on the fragment, retries through the fragment's reloadAfterError and makes the
 * ComposeView visible. The two-argument invoke fills the (PurchasesError, Boolean) -> Unit type
 * for two mini shop view models: it logs a failed-purchase analytics event and then launches a
 * follow-up block in the model's scope. Callers must pass a classId that matches the argument
 * types, or the first cast throws ClassCastException.
 */
package gm.passion.app.ui.read

import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.gone

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.revenuecat.purchases.PurchasesError
import gm.passion.app.R
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.models.ErrorMessage
import gm.passion.app.models.ReaderTheme
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import gm.passion.app.ui.base.BaseFragment
import gm.passion.app.ui.purchases.PurchasesFragment2
import gm.passion.app.ui.purchases.mini_subscriptions.MiniSubscriptionShopV2ViewModel
import gm.passion.app.ui.purchases.three_subs_mini_shop.ThreeSubscriptionMiniShopViewModel
import gm.passion.app.ui.search.v1.SearchListFragment
import gm.passion.app.ui.theme.BackgroundLockOverlayDark
import gm.passion.app.ui.theme.BackgroundLockOverlayYellow
import gm.passion.app.ui.theme.TextLockOverlayMain
import gm.passion.app.ui.theme.TextLockOverlaySecondary
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.theme.TextSecondary
import gm.passion.app.ui.theme.White
import gm.passion.app.ui.v2.books.book_preview.BookPreviewFragmentV2
import gm.passion.app.ui.v2.compose.fail_states.FailStateModal
import gm.passion.app.ui.v2.main.discover.DiscoverV2Fragment
import gm.passion.app.ui.v2.main.library.LibraryV2Fragment
import gm.passion.app.ui.v2.main.rewards.RewardsFragment

/**
 * The value of classId decides what owner, message and target must hold. In the composable, 0, 1
 * and 4 to 7 each name a fragment, and every other value, including 2 and 3, falls to the
 * RewardsFragment branch. In the purchase callback, 2 selects MiniSubscriptionShopV2ViewModel with
 * a String product id and a Product, and every other value selects
 * ThreeSubscriptionMiniShopViewModel.
 */
class ComposeOfferViewLambda(val classId: Int, val owner: Any, val message: Any, val target: Any) :
    (PurchasesError, Boolean) -> Unit {

    /**
     * The parameters come in a different order from the primary constructor: fragment becomes
     * owner and view becomes target. Positional calls must therefore not be swapped between the
     * two constructors.
     */
    constructor(message: ErrorMessage, fragment: BaseFragment, view: ComposeView, classId: Int) :
        this(classId, fragment, message, view)

    /**
     * This overload has no operator modifier, so it must be called as invoke() by name; a call
     * written as obj() resolves only to the two-argument operator invoke inherited from the
     * function type.
     */
    @Composable
    fun invoke() {
        when (classId) {
            0 -> {
                // These defaults stay in place for any reader theme other than DARK and YELLOW.
                // YELLOW replaces only the background, so the title and body keep TextPrimary and
                // TextSecondary.
                var backgroundColor = White
                var titleColor = TextPrimary
                var bodyColor = TextSecondary

                // The theme is read from the fragment's view model at composition time, so the
                // modal colours follow whatever palette is active when this content is composed.
                val fragment = owner as ReadChapterFragment
                val themeType = fragment.viewModel.themePalette.theme
                when (themeType) {
                    ReaderTheme.DARK -> {
                        backgroundColor = BackgroundLockOverlayDark
                        titleColor = TextLockOverlayMain
                        bodyColor = TextLockOverlaySecondary
                    }

                    ReaderTheme.YELLOW -> backgroundColor = BackgroundLockOverlayYellow
                    else -> {}
                }
                val model = message as ErrorMessage
                val title: String
                val subTitle: String
                // Texts are chosen by enum position, not by constant name. Ordinal 0 gives the
                // lack-of-internet pair and ordinal 3 gives the generic error pair. Any other
                // ordinal, such as 1, leaves both strings empty, so the modal is drawn with a
                // blank title and body.
                when (model.type.ordinal) {
                    0 -> {
                        title = fragment.getString(R.string.fail_states_lack_of_internet)
                        subTitle = fragment.getString(R.string.fail_states_check_connection)
                    }

                    3 -> {
                        title = fragment.getString(R.string.fail_states_error_title)
                        subTitle = fragment.getString(R.string.fail_states_error_subtitle)
                    }

                    else -> {
                        title = ""
                        subTitle = ""
                    }
                }

                // These calls sit in the composable body, not in an effect, so they run again
                // every time this content is recomposed. Anything they change on the fragment must
                // be harmless to repeat.
                fragment.setErrorCompleted(model)
                fragment.hideProgressBar()
                fragment.binding.pb.gone()
                // The cast ComposeView is used only to set its visibility after FailStateModal has
                // been emitted into the composition.
                val composeView = target as ComposeView
                // This is the only branch that passes colours, so the theme-based choice above
                // reaches the modal only for classId 0. Retry calls back into the same fragment
                // instance that was captured here.
                FailStateModal(
                    title = title,
                    body = subTitle,
                    backgroundColor = backgroundColor,
                    titleColor = titleColor,
                    bodyColor = bodyColor,
                    onRetry = { fragment.reloadAfterError() }
                )
                composeView.visibility = View.VISIBLE
            }

            1 -> {
                // Before the modal is shown, this branch calls gone() on the purchases fragment's
                // svPacksContainer. It passes no colours, so FailStateModal uses its own defaults.
                val fragment = owner as PurchasesFragment2
                fragment.binding.svPacksContainer.gone()
                val model = message as ErrorMessage
                val title: String
                val subTitle: String
                when (model.type.ordinal) {
                    0 -> {
                        title = fragment.getString(R.string.fail_states_lack_of_internet)
                        subTitle = fragment.getString(R.string.fail_states_check_connection)
                    }

                    3 -> {
                        title = fragment.getString(R.string.fail_states_error_title)
                        subTitle = fragment.getString(R.string.fail_states_error_subtitle)
                    }

                    else -> {
                        title = ""
                        subTitle = ""
                    }
                }

                fragment.setErrorCompleted(model)
                val composeView = target as ComposeView
                FailStateModal(
                    title = title,
                    body = subTitle,
                    onRetry = { fragment.reloadAfterError() }
                )
                composeView.visibility = View.VISIBLE
            }

            // Branches 4 to 7 and else run the same steps and differ only in the fragment type
            // they cast owner to. A change to the text selection or to the call order must be made
            // in each of them.
            4 -> {
                val fragment = owner as SearchListFragment
                val model = message as ErrorMessage
                val title: String
                val subTitle: String
                when (model.type.ordinal) {
                    0 -> {
                        title = fragment.getString(R.string.fail_states_lack_of_internet)
                        subTitle = fragment.getString(R.string.fail_states_check_connection)
                    }

                    3 -> {
                        title = fragment.getString(R.string.fail_states_error_title)
                        subTitle = fragment.getString(R.string.fail_states_error_subtitle)
                    }

                    else -> {
                        title = ""
                        subTitle = ""
                    }
                }

                fragment.setErrorCompleted(model)
                val composeView = target as ComposeView
                FailStateModal(
                    title = title,
                    body = subTitle,
                    onRetry = { fragment.reloadAfterError() }
                )
                composeView.visibility = View.VISIBLE
            }

            5 -> {
                val fragment = owner as BookPreviewFragmentV2
                val model = message as ErrorMessage
                val title: String
                val subTitle: String
                when (model.type.ordinal) {
                    0 -> {
                        title = fragment.getString(R.string.fail_states_lack_of_internet)
                        subTitle = fragment.getString(R.string.fail_states_check_connection)
                    }

                    3 -> {
                        title = fragment.getString(R.string.fail_states_error_title)
                        subTitle = fragment.getString(R.string.fail_states_error_subtitle)
                    }

                    else -> {
                        title = ""
                        subTitle = ""
                    }
                }

                fragment.setErrorCompleted(model)
                val composeView = target as ComposeView
                FailStateModal(
                    title = title,
                    body = subTitle,
                    onRetry = { fragment.reloadAfterError() }
                )
                composeView.visibility = View.VISIBLE
            }

            6 -> {
                val fragment = owner as DiscoverV2Fragment
                val model = message as ErrorMessage
                val title: String
                val subTitle: String
                when (model.type.ordinal) {
                    0 -> {
                        title = fragment.getString(R.string.fail_states_lack_of_internet)
                        subTitle = fragment.getString(R.string.fail_states_check_connection)
                    }

                    3 -> {
                        title = fragment.getString(R.string.fail_states_error_title)
                        subTitle = fragment.getString(R.string.fail_states_error_subtitle)
                    }

                    else -> {
                        title = ""
                        subTitle = ""
                    }
                }

                fragment.setErrorCompleted(model)
                val composeView = target as ComposeView
                FailStateModal(
                    title = title,
                    body = subTitle,
                    onRetry = { fragment.reloadAfterError() }
                )
                composeView.visibility = View.VISIBLE
            }

            7 -> {
                val fragment = owner as LibraryV2Fragment
                val model = message as ErrorMessage
                val title: String
                val subTitle: String
                when (model.type.ordinal) {
                    0 -> {
                        title = fragment.getString(R.string.fail_states_lack_of_internet)
                        subTitle = fragment.getString(R.string.fail_states_check_connection)
                    }

                    3 -> {
                        title = fragment.getString(R.string.fail_states_error_title)
                        subTitle = fragment.getString(R.string.fail_states_error_subtitle)
                    }

                    else -> {
                        title = ""
                        subTitle = ""
                    }
                }

                fragment.setErrorCompleted(model)
                val composeView = target as ComposeView
                FailStateModal(
                    title = title,
                    body = subTitle,
                    onRetry = { fragment.reloadAfterError() }
                )
                composeView.visibility = View.VISIBLE
            }

            else -> {
                // This branch is reached by any classId not listed above, for example 2 or 3. For
                // those values owner must still be a RewardsFragment, or this cast throws.
                val fragment = owner as RewardsFragment
                val model = message as ErrorMessage
                val title: String
                val subTitle: String
                when (model.type.ordinal) {
                    0 -> {
                        title = fragment.getString(R.string.fail_states_lack_of_internet)
                        subTitle = fragment.getString(R.string.fail_states_check_connection)
                    }

                    3 -> {
                        title = fragment.getString(R.string.fail_states_error_title)
                        subTitle = fragment.getString(R.string.fail_states_error_subtitle)
                    }

                    else -> {
                        title = ""
                        subTitle = ""
                    }
                }

                fragment.setErrorCompleted(model)
                val composeView = target as ComposeView
                FailStateModal(
                    title = title,
                    body = subTitle,
                    onRetry = { fragment.reloadAfterError() }
                )
                composeView.visibility = View.VISIBLE
            }
        }

    }

    /**
     * The purchase-error callback ignores userCancelled, so a cancelled purchase is logged as a
     * failure the same way as any other error.
     */
    override fun invoke(error: PurchasesError, userCancelled: Boolean) {
        when (classId) {
            2 -> {
                e(error.message)
                // In this branch message is a product id String and target is a Product, unlike
                // the ErrorMessage and ComposeView of the composable overload.
                val model = owner as MiniSubscriptionShopV2ViewModel
                val productId = message as String
                // The value from getAmountById is sent as the event's amount, keyed by the same
                // product id that the analytics id is derived from below.
                val id = model.getAmountById(productId)
                val product = target as Product
                val errorMessage = error.message
                // Only the known weekly subscription ids are reported, anything else as empty
                val analyticProductId = when (productId) {
                    "week.sub.15" -> "week.sub.15"
                    "week.sub" -> "week.sub"
                    "week.sub.9" -> "week.sub.9"
                    else -> ""
                }
                // The event sends analyticProductId, which is narrowed to the three listed weekly
                // ids. An id such as "week.sub.10" would be sent as an empty string, although
                // getAmountById still looks it up by the raw id. Book fields and the chapter
                // position become null when the model holds no book or chapter.
                model.mpPurchaseAnalytics.logPurchaseFailedEvent(
                    screenID = "sc_mini_subscription_shop",
                    offerInput = MPOfferInput(
                        product = product.toMPPurchaseProduct(),
                        userAttributes = emptyMap(),
                        offerId = model.offerId
                    ),
                    amount = id,
                    productId = analyticProductId,
                    placeShown = model.place,
                    bookId = model.book?.bookId,
                    bookName = model.book?.name,
                    chapterId = model.chapter?.position,
                    errorMessage = errorMessage
                )
                // The analytics event is logged synchronously before this block is launched, so it
                // is recorded whatever the launched block later does. The block gets the original
                // error together with the model.
                model.scope.safeLaunch(block = MiniSubscriptionPurchaseItem(error, model))
            }

            else -> {
                e(error.message)
                val model = owner as ThreeSubscriptionMiniShopViewModel
                val productId = message as String
                val id = model.getAmountById(productId)
                val product = target as Product
                val errorMessage = error.message
                // Unlike the mini shop branch, this one sends the raw productId without filtering.
                // It also adds productAnalyticName from getAnalyticProductNameById and the model's
                // purchasedAnalyticScreenId.
                model.mpPurchaseAnalytics.logPurchaseFailedEvent(
                    screenID = "sc_three_sub_mini_shop",
                    offerInput = MPOfferInput(
                        product = product.toMPPurchaseProduct(),
                        userAttributes = emptyMap(),
                        offerId = model.offerId
                    ),
                    amount = id,
                    productId = productId,
                    placeShown = model.place,
                    bookId = model.book?.bookId,
                    bookName = model.book?.name,
                    chapterId = model.chapter?.position,
                    errorMessage = errorMessage,
                    productAnalyticName = model.getAnalyticProductNameById(productId),
                    purchasedAnalyticScreenId = model.purchasedAnalyticScreenId
                )
                // The order matches the mini shop branch: the error message goes through e, then
                // the analytics event is logged, and only then is ThreeSubscriptionPurchaseItem
                // launched in the model's scope.
                model.scope.safeLaunch(block = ThreeSubscriptionPurchaseItem(error, model))
            }
        }
    }
}
