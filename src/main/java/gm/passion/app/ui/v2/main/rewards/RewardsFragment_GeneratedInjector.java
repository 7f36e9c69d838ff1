/*
 * Empty marker type that the rewards fragment's component is cast to.
 */
package gm.passion.app.ui.v2.main.rewards;

public interface RewardsFragment_GeneratedInjector {}
