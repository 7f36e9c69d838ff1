package gm.passion.app.ui.purchases

import android.view.View

// id 0 opens the privacy policy, any other id the terms of use
internal class PurchasesFragment2LinkClickListener(
    private val fragment: PurchasesFragment2,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only id 0 opens the privacy policy; every other id, including unexpected ones, opens the
        // terms of use.
        when (id) {
            0 -> {
                fragment.openLink("https://legal.example/documents/PrivacyPolicy.html")
            }
            else -> {
                fragment.openLink("https://legal.example/documents/TermsOfUse.html")
            }
        }
    }
}
