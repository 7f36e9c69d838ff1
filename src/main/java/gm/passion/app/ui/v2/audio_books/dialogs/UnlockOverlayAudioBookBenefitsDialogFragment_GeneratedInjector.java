/*
 * Empty injector type; the dialog's component is cast to it on attach.
 */
package gm.passion.app.ui.v2.audio_books.dialogs;

public interface UnlockOverlayAudioBookBenefitsDialogFragment_GeneratedInjector {
}
