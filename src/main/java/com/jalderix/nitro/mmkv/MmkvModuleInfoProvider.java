/*
 * Supplies React module info by delegating to MmkvPackage.reactModuleInfos, which returns a new
 * empty map on each call.
 */
package com.jalderix.nitro.mmkv;

import com.jalderix.nitro.mmkv.ReactModuleInfoProvider;

import java.util.Map;

public final class MmkvModuleInfoProvider implements ReactModuleInfoProvider {
    @Override
    public final Map getReactModuleInfos() {
        return MmkvPackage.reactModuleInfos();
    }
}
