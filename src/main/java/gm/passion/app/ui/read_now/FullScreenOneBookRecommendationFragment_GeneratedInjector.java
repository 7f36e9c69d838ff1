/*
 * Empty interface that the Hilt component is cast to when the recommendation fragment attaches.
 */
package gm.passion.app.ui.read_now;

public interface FullScreenOneBookRecommendationFragment_GeneratedInjector {
}
