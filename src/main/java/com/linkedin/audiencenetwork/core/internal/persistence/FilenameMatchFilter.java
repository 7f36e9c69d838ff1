/*
 * Filters directory listings by passing the stored filter value, the directory and each entry name
 * to FileStorage.matchesFileName.
 */
package com.linkedin.audiencenetwork.core.internal.persistence;

import java.io.File;
import java.io.FilenameFilter;

public final class FilenameMatchFilter implements FilenameFilter {
    public final String filterValue;

    public FilenameMatchFilter(String str) {
        this.filterValue = str;
    }

    @Override
    public final boolean accept(File file, String str) {
        return FileStorage.matchesFileName(this.filterValue, file, str);
    }
}
