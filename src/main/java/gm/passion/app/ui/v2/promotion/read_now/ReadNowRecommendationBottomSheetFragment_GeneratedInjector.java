/*
 * Declares an empty interface that the component is cast to when the read-now fragment attaches.
 */
package gm.passion.app.ui.v2.promotion.read_now;

public interface ReadNowRecommendationBottomSheetFragment_GeneratedInjector {
}
