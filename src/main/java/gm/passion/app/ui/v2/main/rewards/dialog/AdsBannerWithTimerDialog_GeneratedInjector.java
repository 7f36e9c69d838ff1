/*
 * Empty marker interface that Hilt_AdsBannerWithTimerDialog casts the fragment component to while
 * attaching.
 */
package gm.passion.app.ui.v2.main.rewards.dialog;

public interface AdsBannerWithTimerDialog_GeneratedInjector {
}
