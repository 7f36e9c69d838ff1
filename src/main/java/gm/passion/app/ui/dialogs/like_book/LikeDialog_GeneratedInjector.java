/*
 * Empty Hilt entry point in FragmentComponent; Hilt_LikeDialog casts its component to it.
 */
package gm.passion.app.ui.dialogs.like_book;

@dagger.hilt.EntryPoint @dagger.hilt.internal.GeneratedEntryPoint @dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface LikeDialog_GeneratedInjector {
}
