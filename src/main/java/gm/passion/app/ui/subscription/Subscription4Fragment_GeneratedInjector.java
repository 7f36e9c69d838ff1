/*
 * Empty interface that Hilt_Subscription4Fragment casts its component to on attach.
 */
package gm.passion.app.ui.subscription;

public interface Subscription4Fragment_GeneratedInjector {
}
