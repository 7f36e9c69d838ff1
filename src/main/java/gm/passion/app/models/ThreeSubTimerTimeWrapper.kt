/*
 * Pairs a raw Long timestamp with its already formatted display string.
 */
package gm.passion.app.models

data class ThreeSubTimerTimeWrapper(val timeStamp: Long, val formattedTime: String)
