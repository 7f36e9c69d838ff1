/*
 * On the first launch while the user is authorized, imports the profile's books into the database
 * and then clears the first_authorized_opening flag, so later runs skip the import.
 */
package gm.passion.app.ui.main

internal class HandleFirstAuthorizedLaunchTask(private val model: MainViewModel) {
    suspend fun run() {
        // The profile is null if getProfile fails, and it is passed on to the import as is.
        val profile = model.profileManager.getProfile().getOrNull()
        if (model.profileManager.isAuthorized() &&
            model.configPref.sharedPref.getBoolean("first_authorized_opening", true)
        ) {
            model.importProfileBooksToDatabase(profile)
            model.configPref.sharedPref.edit().putBoolean("first_authorized_opening", false).apply()
        }
    }
}
