package gm.passion.app.data.profile

import gm.passion.app.data.profile.fetch_handlers.FirebaseRemoteFetchHandler
import gm.passion.app.data.profile.save_handlers.FirebaseRemoteSaveHandler
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import gm.passion.app.shared.profile.data.source.save_handlers.MPGraphqlSaveHandler

/**
 * Bundles the Firebase save and fetch handlers, the GraphQL save handler and the profile manager,
 * so they are passed around together.
 */
class ProfileManagerSetupHelper(
    val firebaseRemoteSaveHandler: FirebaseRemoteSaveHandler,
    val firebaseRemoteFetchHandler: FirebaseRemoteFetchHandler,
    val graphqlSaveHandler: MPGraphqlSaveHandler,
    val profileManager: MPProfileManager
)
