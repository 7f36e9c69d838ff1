package gm.passion.app.shared.graphql.data.source

object ConfigConstants {
    /** Minutes after the last token update at which the GraphQL token counts as expired. */
    const val EXPIRATION_INTERVAL = 1
}
