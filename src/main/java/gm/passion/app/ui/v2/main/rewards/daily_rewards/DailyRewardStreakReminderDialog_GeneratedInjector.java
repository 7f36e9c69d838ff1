/*
 * Empty marker type checked by a cast when the dialog attaches.
 */
package gm.passion.app.ui.v2.main.rewards.daily_rewards;

public interface DailyRewardStreakReminderDialog_GeneratedInjector {}
