/*
 * Click listener that asks its Subscription4Fragment to open one of three fixed document pages,
 * chosen by classId.
 */
package gm.passion.app.ui.subscription

import android.view.View

class DocumentLinkListener(private val owner: Subscription4Fragment,
                           private val classId: Int) : View.OnClickListener {
    /**
     * Any classId other than 0 or 1 opens the last page.
     */
    override fun onClick(v: View?) = when (classId) {
        0 -> owner.openLink("https://legal-docs.example/documents/SubscriptionTerms.html")
        1 -> owner.openLink("https://legal-docs.example/documents/PrivacyPolicy.html")
        else -> owner.openLink("https://legal-docs.example/documents/TermsOfUse.html")
    }
}
