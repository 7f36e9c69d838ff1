/*
 * Injector type for the lock-overlay dialog; it declares no methods.
 */
package gm.passion.app.ui.read.onboarding.lock_overlay;

public interface TooltipLockOverlayDialog_GeneratedInjector {
}
