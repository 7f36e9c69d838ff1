/*
 * Empty marker interface that the dialog's component is cast to on attach.
 */
package gm.passion.app.ui.v2.fast_onboarding;

public interface WebFunnelSubBenefitsFullScreenDialog_GeneratedInjector {
}
