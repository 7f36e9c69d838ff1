/*
 * Renders the adult-content bottom sheet and wires its three buttons to action objects that share
 * the same fragment and alert view. Agree goes to AdultContentAgreeAction, while No and Close each
 * go to AdultContentDismissAction with its own button id, so one dismiss class serves both
 * buttons.
 */
package gm.passion.app.ui.v2.books.book_preview

import gm.passion.app.ui.v2.compose.bottomsheets.AdultContentAlertBottomSheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

/**
 * Each recomposition builds fresh action objects; they keep nothing beyond their constructor
 * arguments.
 */
internal class AdultContentAlertContent(
    private val fragment: BookPreviewFragmentV2,
    private val isListenable: Boolean,
    private val adultContentAlert: ComposeView
) {

    @Composable
    operator fun invoke() {
        AdultContentAlertBottomSheet(
            onAgree = AdultContentAgreeAction(
                fragment = fragment,
                isListenable = isListenable,
                adultContentAlert = adultContentAlert
            ),
            onNo = AdultContentDismissAction(
                whichBtnId = AdultContentDismissAction.BTN_NO,
                fragment = fragment,
                adultContentAlert = adultContentAlert,
            ),
            onClose = AdultContentDismissAction(
                whichBtnId = AdultContentDismissAction.BTN_CLOSE,
                fragment = fragment,
                adultContentAlert = adultContentAlert,
            )
        )
    }

}
