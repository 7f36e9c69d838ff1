package gm.passion.app.usecases.likes

import gm.passion.app.domain.dao.MyBookDao

class ShouldShowRateInReadingUseCase(private val dao: MyBookDao) {
    // Show the prompt only if the book has not been rated and the prompt was explicitly not dismissed.
    suspend operator fun invoke(bookUid: String): Boolean {
        val myBook = dao.getByBookUid(bookUid)
        val isDislike = myBook?.isLiked == null
        val myBook1 = dao.getByBookUid(bookUid)
        // A missing row makes this false, so the prompt needs an existing row with isLikeDismissed
        // false.
        val isNeverShowed = myBook1?.isLikeDismissed == false
        return isDislike && isNeverShowed
    }
}
