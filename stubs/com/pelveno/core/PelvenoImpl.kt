// Stand-in for the Pelveno messaging SDK's client (com.pelveno.core.PelvenoImpl; not served here).
// The messaging service can't be had, so the attributes the app sets for a user are kept in memory
// for the life of the process. Only the members the app calls.
package com.pelveno.core

import android.app.Application
import com.pelveno.core.domain.model.user.User

class PelvenoImpl(private val application: Application) : Pelveno {

    private val users = HashMap<String, User>()

    /** Records the user's attributes under the user's id; fields left null keep what was set before. */
    fun setUserAttributes(userId: String, user: User) {
        synchronized(users) {
            val known = users[userId]
            users[userId] = if (known == null) user else known.updatedWith(user)
        }
    }
}
