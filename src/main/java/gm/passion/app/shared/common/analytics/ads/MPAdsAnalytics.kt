/*
 * Logs ad events through MPAnalyticsHelper, building a new property map on each call. Optional
 * values are added only when non-null.
 */
package gm.passion.app.shared.common.analytics.ads

import gm.passion.app.shared.core.analytics.MPAnalyticsHelper

class MPAdsAnalytics(
		val analytics: MPAnalyticsHelper
) {
	/**
	 * Placement is always "read_chapters", and the where argument is stored under "condition".
	 */
	fun logAdFailed(reason: String, where: String, chapterId: String?){
		analytics.logEvent(
				eventName = "is_int_ad_failed",
				props = mutableMapOf<String,Any>().apply {
					put("placement","read_chapters")
					put("reason",reason)
					put("condition",where)
					if(chapterId!=null) {
                        put("chapter_id", chapterId)

                    }
				}
		)
	}
	
	fun logAdShown(chapterNum: Long?, type: String, bookId:String?, bookName: String?){
		analytics.logEvent(
				eventName = "ad_shown",
				props = mutableMapOf<String,Any>().apply {
					put("type",type)
					if (chapterNum!=null) put("chapter_num",chapterNum)
                    // Book details are added only when both id and name are present, never one
                    // alone.
                    if(bookId!=null && bookName!=null){
                        put("book_id",bookId)
                        put("book_name",bookName)
                    }
				}
		)
	}

	fun logUserWatchedAd(chapterId: String?){
		analytics.logEvent(
				eventName = "ad_closed",
				props = mutableMapOf<String,Any>().apply {
					put("action","true")
					if(chapterId!=null) put("chapter_id",chapterId)
				}
		)
	}

	/**
	 * Shares the "ad_closed" event with logUserWatchedAd, and the two differ only in action
	 * "false" versus "true".
	 */
	fun logUserSkippedAd(){
		analytics.logEvent(
				eventName = "ad_closed",
				props = mutableMapOf<String,Any>().apply {
					put("action","false")
				}
		)
	}
}
