/*
 * Empty interface that the Hilt component is cast to when the unlock-overlay dialog attaches.
 */
package gm.passion.app.ui.read.unlock;

public interface UnlockOverlayBenefitsDialogFragment_GeneratedInjector {
}
