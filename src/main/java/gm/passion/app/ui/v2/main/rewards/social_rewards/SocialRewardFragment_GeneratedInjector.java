/*
 * Empty type; Hilt_SocialRewardFragment casts its component to it when attached.
 */
package gm.passion.app.ui.v2.main.rewards.social_rewards;

public interface SocialRewardFragment_GeneratedInjector {

}
