/*
 * Marker interface that the fragment component is cast to when the bottom sheet is injected.
 */
package gm.passion.app.ui.v2.auth.link_facebook;

public interface LinkFacebookAccountBottomSheetDialogFragment_GeneratedInjector {
}
