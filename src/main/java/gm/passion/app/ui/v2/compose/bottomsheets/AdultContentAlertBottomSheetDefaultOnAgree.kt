/*
 * A function object whose invoke does nothing: a ready-made empty callback.
 */
package gm.passion.app.ui.v2.compose.bottomsheets

object AdultContentAlertBottomSheetDefaultOnAgree: () -> Unit{
    override fun invoke() {

    }
}
