/*
 * Empty Hilt entry point in FragmentComponent; Hilt_InviteRewardDialog casts its component to it.
 */
package gm.passion.app.ui.dialogs;

@dagger.hilt.EntryPoint @dagger.hilt.internal.GeneratedEntryPoint @dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface InviteRewardDialog_GeneratedInjector {
}
