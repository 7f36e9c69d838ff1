package com.linkedin.audiencenetwork.core.internal.persistence

/**
 * Types used to distinguish where pieces of data are stored.
 */
internal enum class DataStorageType {
    /**
     * Names are persisted as directory values, so renaming one orphans stored entries.
     */
    SHARED_PREFERENCES,
    FILE
}
