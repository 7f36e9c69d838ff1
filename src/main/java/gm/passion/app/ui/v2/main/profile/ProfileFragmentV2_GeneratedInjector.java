/*
 * Empty marker type that the fragment component is cast to during attach.
 */
package gm.passion.app.ui.v2.main.profile;

public interface ProfileFragmentV2_GeneratedInjector {}
