package gm.passion.app.native_modules

import android.app.Application
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableMap
import gm.passion.reacthost.StandInReactContext
import modules.AppPackage

/** The React host with the package the app registers, as it starts. */
fun startReactHost(app: Application) = StandInReactContext(app, listOf(AppPackage()))

/** A native module as JavaScript reaches it: by its name. */
inline fun <reified T> StandInReactContext.module(name: String) = getNativeModule(name) as T

/** A promise as JavaScript awaits it: the value it was resolved with, or the code and message it was rejected with. */
class RecordingPromise : Promise {
    var value: Any? = null
    var rejection: Pair<String?, String?>? = null

    override fun resolve(value: Any?) {
        this.value = value
    }

    private fun record(code: String?, message: String?) {
        rejection = code to message
    }

    override fun reject(code: String, message: String?) = record(code, message)

    override fun reject(code: String, throwable: Throwable?) = record(code, throwable?.message)

    override fun reject(code: String, message: String?, throwable: Throwable?) = record(code, message)

    override fun reject(throwable: Throwable) = record(null, throwable.message)

    override fun reject(throwable: Throwable, userInfo: WritableMap) = record(null, throwable.message)

    override fun reject(code: String, userInfo: WritableMap) = record(code, null)

    override fun reject(code: String, throwable: Throwable?, userInfo: WritableMap) = record(code, throwable?.message)

    override fun reject(code: String, message: String?, userInfo: WritableMap) = record(code, message)

    override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) = record(code, message)

    @Deprecated("Deprecated in Promise")
    override fun reject(message: String) = record(null, message)
}
