/*
 * Declares an empty interface that the component is cast to when the promotion fragment attaches.
 */
package gm.passion.app.ui.v2.promotion;

public interface PromoteBookFragmentV2_GeneratedInjector {
}
