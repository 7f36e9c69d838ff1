// Stand-in for the React Native host's running instance (the bridge that react-android's native
// libraries provide: the JavaScript engine, the CatalystInstance, the module registry). Those
// libraries don't load on the JVM, so this context does the host's part in plain Kotlin: it
// creates the native modules of the packages it is given, as the host does when it starts, hands
// them out by class or name, and keeps the device events that native code emits to JavaScript,
// in order, where JavaScript's listeners would receive them. Nothing runs JavaScript.
package gm.passion.reacthost

import android.content.Context
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.CatalystInstance
import com.facebook.react.bridge.JavaScriptContextHolder
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UIManager
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.turbomodule.core.interfaces.CallInvokerHolder

class StandInReactContext(base: Context, packages: List<ReactPackage>) : ReactApplicationContext(base) {

    /** Each event emitted to JavaScript: its name and its data. */
    val emittedEvents = mutableListOf<Pair<String, Any?>>()

    private val deviceEventEmitter = object : DeviceEventManagerModule.RCTDeviceEventEmitter {
        override fun emit(eventName: String, data: Any?) {
            emittedEvents += eventName to data
        }
    }

    private val modules: List<NativeModule> =
        packages.flatMap { it.createNativeModules(this) }.onEach { it.initialize() }

    override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T =
        if (jsInterface == DeviceEventManagerModule.RCTDeviceEventEmitter::class.java) {
            jsInterface.cast(deviceEventEmitter)!!
        } else {
            throw UnsupportedOperationException("No JavaScript runtime on the JVM for ${jsInterface.name}")
        }

    override fun <T : NativeModule> hasNativeModule(nativeModuleInterface: Class<T>): Boolean =
        modules.any { nativeModuleInterface.isInstance(it) }

    override fun getNativeModules(): Collection<NativeModule> = modules

    override fun <T : NativeModule> getNativeModule(nativeModuleInterface: Class<T>): T? =
        modules.firstNotNullOfOrNull { if (nativeModuleInterface.isInstance(it)) nativeModuleInterface.cast(it) else null }

    override fun getNativeModule(moduleName: String): NativeModule? = modules.firstOrNull { it.name == moduleName }

    override fun getCatalystInstance(): CatalystInstance =
        throw UnsupportedOperationException("No CatalystInstance: react-android's native libraries don't load on the JVM")

    override fun hasActiveCatalystInstance() = false

    override fun hasActiveReactInstance() = true

    override fun hasCatalystInstance() = false

    override fun hasReactInstance() = true

    override fun destroy() = Unit

    override fun handleException(e: Exception) = throw e

    override fun isBridgeless() = false

    override fun getJavaScriptContextHolder(): JavaScriptContextHolder? = null

    override fun getJSCallInvokerHolder(): CallInvokerHolder? = null

    override fun getFabricUIManager(): UIManager? = null

    override fun getSourceURL(): String? = null

    override fun registerSegment(segmentId: Int, path: String, callback: com.facebook.react.bridge.Callback) =
        throw UnsupportedOperationException("No JavaScript bundle on the JVM")
}
