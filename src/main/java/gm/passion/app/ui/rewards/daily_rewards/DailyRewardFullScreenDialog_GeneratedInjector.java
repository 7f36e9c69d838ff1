/*
 * Empty interface that the Hilt component is cast to when the daily reward dialog attaches.
 */
package gm.passion.app.ui.rewards.daily_rewards;

public interface DailyRewardFullScreenDialog_GeneratedInjector {
}
