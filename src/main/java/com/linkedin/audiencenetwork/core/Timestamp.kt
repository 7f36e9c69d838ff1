package com.linkedin.audiencenetwork.core

import com.linkedin.audiencenetwork.core.data.DataModel
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.serialization.Serializable

/**
 * A time period which is able to represent time as timestamp.
 *
 * @property timestampInMillis The timestamp in milliseconds for a given moment in time.
 * @property timeZone The time zone ID for the timestamp, defaulting to the device's time zone.
 */
@Serializable
data class Timestamp(
    val timestampInMillis: Long,
    val timeZone: String = TimeZone.getDefault().id,
) : DataModel {
    /**
     * Calculates the absolute difference between the current timestamp and another timestamp in
     * millisecond.
     *
     * @param anotherTimestamp The timestamp to compare with.
     */
    fun getAbsoluteDifferenceInMillis(anotherTimestamp: Timestamp) =
        abs(timestampInMillis - anotherTimestamp.timestampInMillis)

    /**
     * Checks if the [Timestamp] is greater than another [Timestamp].
     *
     * @param other The other timestamp to compare with.
     *
     * @return Returns `true` if the timestamp is greater than the other timestamp.
     */
    infix fun isGreaterThan(other: Timestamp) = timestampInMillis > other.timestampInMillis

    /**
     * Checks if the [Timestamp] is greater than or equals another [Timestamp].
     *
     * @param other The other timestamp to compare with.
     *
     * @return Returns `true` if the timestamp is greater than or equals the other timestamp.
     */
    infix fun isGreaterThanOrEqualsTo(other: Timestamp) =
        timestampInMillis >= other.timestampInMillis

    /**
     * Checks if the [Timestamp] is less than another [Timestamp].
     *
     * @param other The other timestamp to compare with.
     *
     * @return Returns `true` if the timestamp is less than the other timestamp.
     */
    infix fun isLessThan(other: Timestamp) = timestampInMillis < other.timestampInMillis

    /**
     * Checks if the [Timestamp] is less than or equals another [Timestamp].
     *
     * @param other The other timestamp to compare with.
     *
     * @return Returns `true` if the timestamp is less than or equals the other timestamp.
     */
    infix fun isLessThanOrEqualsTo(other: Timestamp) =
        timestampInMillis <= other.timestampInMillis

    /**
     * Subtracts the given [millis] value from the current timestamp.
     *
     * @param millis The number of milliseconds to subtract.
     *
     * @return Builds the new timestamp with the adjusted timestamp value.
     */
    operator fun minus(millis: Long) =
        Timestamp(timestampInMillis - millis, timeZone)

    /**
     * Adds the given [millis] value to the current timestamp.
     *
     * @param millis The number of milliseconds to add.
     *
     * @return Builds the new timestamp with the adjusted timestamp value.
     */
    operator fun plus(millis: Long) =
        Timestamp(timestampInMillis + millis, timeZone)

    /**
     * Computes the given unix timestamp to the local unix timestamp.
     *
     * @return The local unix timestamp for this time period.
     */
    fun toLocal() = timestampInMillis + TimeZone.getTimeZone(timeZone).getOffset(timestampInMillis)
}
