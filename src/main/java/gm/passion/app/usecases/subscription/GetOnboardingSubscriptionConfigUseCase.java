/*
 * Declares no members; only the implicit public constructor is available.
 */
package gm.passion.app.usecases.subscription;

public final class GetOnboardingSubscriptionConfigUseCase {

}
