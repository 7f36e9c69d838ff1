/*
 * Registers the app's own native modules with React Native. createNativeModules builds one
 * instance of each of the five PS modules for the given React context, and createViewManagers
 * returns an empty list, so no native views are added.
 */
package modules

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import gm.passion.app.native_modules.PSAttributionModule
import gm.passion.app.native_modules.PSBillingSubscriptionStateSharedModule
import gm.passion.app.native_modules.PSBuildConfigModule
import gm.passion.app.native_modules.PSFeatureFBLoginModule
import gm.passion.app.native_modules.PSPerfMonModule

/**
 * The app's own React Native package: it registers the PS* native modules that JavaScript calls,
 * and no view managers.
 */
class AppPackage : ReactPackage {

    /**
     * A fresh list of modules is built for each context passed in, and each module gets that
     * context.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(
            PSAttributionModule(reactContext),
            PSBillingSubscriptionStateSharedModule(reactContext),
            PSBuildConfigModule(reactContext),
            PSFeatureFBLoginModule(reactContext),
            PSPerfMonModule(reactContext),
        )

    /**
     * An empty list means JavaScript can use no native view from this package.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
