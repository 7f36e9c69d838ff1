package gm.passion.app.ui.launch

/**
 * Completes the organic AppsFlyer trigger when a new user launches into onboarding.
 */
suspend fun LaunchViewModel.handleFastOnboarding(launchDestination: String, isTTTSaltAvail: Boolean?) {
    // Organic First Launch Logic
    if (launchDestination == LaunchDestination.ONBOARDING) {
        // Only for users without an available salt
        if (isTTTSaltAvail != true) {
            // A null salt flag counts as unavailable, so unknown availability also completes the
            // trigger.
            completeOrganicAppsFlyerTriggerUseCase()
        }
    }
}
