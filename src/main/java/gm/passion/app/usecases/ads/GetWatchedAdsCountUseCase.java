/*
 * Holds no state or behavior beyond the implicit no-argument constructor.
 */
package gm.passion.app.usecases.ads;

public final class GetWatchedAdsCountUseCase {

}
