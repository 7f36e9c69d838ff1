/*
 * Decides whether to show the adult content notice for a book by combining remote config, a stored
 * agreement flag, the user's saved books and a session marketing state. The result is true only
 * when all five checks point toward showing it.
 */
package gm.passion.app.domain.usecases.adult_content

import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.providers.AdultContentConfigProvider
import gm.passion.app.models.Book
import gm.passion.app.models.isAdultContent
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.profile.data.local.MPProfileConfigSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileSessionSharedPref

class IsEligibleToShowAdultContentNoticeUseCase(
    private val adultContentConfigProvider: AdultContentConfigProvider,
    private val mpProfileConfigSharedPref: MPProfileConfigSharedPref,
    private val myBookDao: MyBookDao,
    private val mpProfileSessionSharedPref: MPProfileSessionSharedPref
) {

    suspend operator fun invoke(book: Book): Boolean {
        val isAdultContent = book.isAdultContent
        // The config must be an EnabledState here, and any other type makes this cast throw to the
        // caller.
        val isHeatEnabled = (adultContentConfigProvider.provideConfig() as EnabledState).enabled
        val isAgree = mpProfileConfigSharedPref.sharedPref
            .getBoolean("KEY_IS_USER_GIVE_AGREEMENT_FOR_BOOK_CONTENT", false)
        val bookId = book.bookId ?: ""
        // A missing row or a null isInMyBooks counts as not saved.
        val isMyBookByUser = (myBookDao.getByBookUid(uid = bookId)?.isInMyBooks) ?: false
        val isMarketingAccept =
            mpProfileSessionSharedPref.sharedPref.getInt("KEY_SESSION_USER_MARKETING_STATE", 0) != 2
        return isHeatEnabled &&
                isAdultContent &&
                !isAgree &&
                !isMyBookByUser &&
                isMarketingAccept
    }
}
