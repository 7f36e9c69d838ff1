/*
 * Declares no members, so it adds only a type that a component can implement.
 */
package gm.passion.app.ui.v2.main.rewards.dialog;

public interface ReadingAdsBannerDialog_GeneratedInjector {

}
