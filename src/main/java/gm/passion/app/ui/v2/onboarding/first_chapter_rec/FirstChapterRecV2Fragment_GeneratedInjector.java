package gm.passion.app.ui.v2.onboarding.first_chapter_rec;

/**
 * Injector interface that the Hilt fragment component is cast to when the fragment is attached.
 */
public interface FirstChapterRecV2Fragment_GeneratedInjector {
}
