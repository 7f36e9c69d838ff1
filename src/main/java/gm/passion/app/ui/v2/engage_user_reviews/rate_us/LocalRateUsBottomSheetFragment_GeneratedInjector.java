/*
 * Empty marker interface; the fragment's component is cast to it on attach.
 */
package gm.passion.app.ui.v2.engage_user_reviews.rate_us;

public interface LocalRateUsBottomSheetFragment_GeneratedInjector {
}
