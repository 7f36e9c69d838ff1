/*
 * Empty interface that Hilt_ChaptersUnlockDialog casts its component to during injection.
 */
package gm.passion.app.ui.dialogs.unlock;

public interface ChaptersUnlockDialog_GeneratedInjector {
}
