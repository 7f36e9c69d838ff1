package gm.passion.app.data.profile

import gm.passion.app.data.profile.fetch_handlers.FirebaseRemoteFetchHandler
import gm.passion.app.data.profile.save_handlers.FirebaseRemoteSaveHandler
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import gm.passion.app.shared.profile.data.source.save_handlers.MPGraphqlSaveHandler

/**
 * Registers the Firebase save and fetch handlers and the GraphQL save handler with the shared
 * profile manager when it is made (the app's start makes it), so that its saves and fetches reach
 * the user's profile.
 */
class ProfileManagerSetupHelper(
    val firebaseRemoteSaveHandler: FirebaseRemoteSaveHandler,
    val firebaseRemoteFetchHandler: FirebaseRemoteFetchHandler,
    val graphqlSaveHandler: MPGraphqlSaveHandler,
    val profileManager: MPProfileManager
) {
    init {
        profileManager.registerSaveHandler(firebaseRemoteSaveHandler)
        profileManager.registerSaveHandler(graphqlSaveHandler)
        profileManager.registerFetchHandler(firebaseRemoteFetchHandler)
    }
}
