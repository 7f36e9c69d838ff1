/*
 * Reports whether the first-book analytics event is due, from the local book list and one
 * shared-preference flag.
 */
package gm.passion.app.usecases.analytics

import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.persistence.ProfileConfigSharedPref

class ShouldSendFirstBookEventUseCase(
    private val bookDao: MyBookDao,
    private val sharedPref: ProfileConfigSharedPref
) {
    /**
     * It is true only when exactly one stored book is in the user's books and the flag is missing
     * or false; two such books give false.
     */
    suspend operator fun invoke() = bookDao.getAll()
        .filter { it.isInMyBooks }.size.let { books ->
            books == 1 && sharedPref.sharedPref.getBoolean(
                "key_first_user_book",
                false
            ) == false
        }
}
