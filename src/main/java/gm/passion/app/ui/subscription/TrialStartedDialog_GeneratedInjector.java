/*
 * Empty interface that Hilt_TrialStartedDialog casts its component to on attach.
 */
package gm.passion.app.ui.subscription;

public interface TrialStartedDialog_GeneratedInjector {
}
