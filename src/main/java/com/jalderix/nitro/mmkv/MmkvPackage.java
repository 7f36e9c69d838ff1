/*
 * Registers the MMKV package. Loading the class first runs MmkvOnLoad.initializeNative. Module
 * lookup returns null for every name, and the info provider reports an empty map.
 */
package com.jalderix.nitro.mmkv;

import com.facebook.react.W_2;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.jalderix.nitro.mmkv.ReactModuleInfoProvider;

import java.util.HashMap;
import java.util.Map;

public class MmkvPackage extends W_2 {
    static {
        // Runs once, when the class is first initialized, which includes the first static
        // reactModuleInfos call.
        MmkvOnLoad.initializeNative();
    }

    public static Map reactModuleInfos() {
        return new HashMap();
    }

    @Override
    public NativeModule getModule(String str, ReactApplicationContext reactApplicationContext) {
        return null;
    }

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        return new MmkvModuleInfoProvider();
    }
}
