package gm.passion.app.shared.graphql

import android.content.Context
import gm.passion.app.shared.graphql.data.source.MPGraphQLConfigSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileRecommendationsSharedPrefs
import gm.passion.app.shared.profile.data.local.MPProfileSessionSharedPref

/**
 * Holds what TokenApolloInterceptor reads to build the passion-metadata header of GraphQL
 * requests: the context (app version) and the GraphQL, session and recommendations preferences.
 *
 * @param context Android context used to access application resources.
 * @param graphQLConfigSharedPref Provides the selected language.
 * @param profileLocalSharedPref Provides the user marketing state.
 * @param profileRecommendationsSharedPrefs Provides the recommendations state.
 */
class AppMetadataBuilder(
    val context: Context,
    val graphQLConfigSharedPref: MPGraphQLConfigSharedPref,
    val profileLocalSharedPref: MPProfileSessionSharedPref,
    val profileRecommendationsSharedPrefs: MPProfileRecommendationsSharedPrefs
)
