/*
 * Holds one identifier string as an immutable data class with value equality.
 */
package gm.passion.app.models

data class AppsflyerIdBody(val appsflyer_id: String)
