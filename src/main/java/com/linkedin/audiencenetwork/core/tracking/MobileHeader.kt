/*
 * Serializable header holding the operating system name, which defaults to "Android" when none is
 * given.
 */
package com.linkedin.audiencenetwork.core.tracking

import kotlinx.serialization.Serializable

@Serializable
internal data class MobileHeader(
    val osName: String = "Android"
)
