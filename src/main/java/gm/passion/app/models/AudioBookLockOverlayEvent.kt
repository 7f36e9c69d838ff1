/*
 * Closed set of actions and notifications a lock overlay can emit, so a when over it must cover
 * every case.
 */
package gm.passion.app.models

sealed class AudioBookLockOverlayEvent {
   /**
    * The three Showed objects mirror the three AudioBookLockOverlayType values.
    */
   object SubscriptionLockOverlayShowed : AudioBookLockOverlayEvent()

   object TimerLockOverlayShowed : AudioBookLockOverlayEvent()

   object AdsLockOverlayShowed : AudioBookLockOverlayEvent()

   object OpenPrivacyPolicy : AudioBookLockOverlayEvent()
   object OpenTOS : AudioBookLockOverlayEvent()
   object OpenSubscriptionTerms : AudioBookLockOverlayEvent()

   /**
    * The four unlock routes carry no payload and compare by identity.
    */
   object UnlockChapterAfterTimerFinished : AudioBookLockOverlayEvent()

   object UnlockChapterForAds : AudioBookLockOverlayEvent()

   object UnlockChapterForCoins : AudioBookLockOverlayEvent()

   object UnlockChapterForSubscription : AudioBookLockOverlayEvent()

   object OpenSubscriptionBenefitsDialog : AudioBookLockOverlayEvent()

   /**
    * The only event carrying data: the unlock button's top margin as an Int.
    */
   data class TimerLockOverlayUpdated(val unlockBtnTopMargin: Int) : AudioBookLockOverlayEvent()
}
