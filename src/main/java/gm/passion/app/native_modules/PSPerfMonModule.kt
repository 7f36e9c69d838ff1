/*
 * Times named Firebase Performance traces from JavaScript. startTrace creates and starts a trace
 * and notes the wall-clock time. stopTrace stores the elapsed milliseconds as the metric
 * "duration_ms" and stops the trace. getTraceDuration reads that metric back. Entries are keyed by
 * name, so starting the same name again replaces the earlier trace and start time.
 */
package gm.passion.app.native_modules

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

class PSPerfMonModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    private val traceMap = mutableMapOf<String, Trace>()
    private val startTimeMap = mutableMapOf<String, Long>()

    override fun getName() = "PSPerfMonModule"

    @ReactMethod
    fun getTraceDuration(traceName: String, promise: Promise) {
        val trace = traceMap[traceName]
        if (trace != null) {
            // An unknown name resolves 0. toInt narrows the stored long before it crosses the
            // bridge.
            val duration = trace.getLongMetric("duration_ms").toInt()
            promise.resolve(duration)
        } else {
            promise.resolve(0)
        }
    }

    @ReactMethod
    fun startTrace(traceName: String) {
        val trace = FirebasePerformance.getInstance().newTrace(traceName)
        trace.start()
        traceMap[traceName] = trace
        startTimeMap[traceName] = System.currentTimeMillis()
    }

    @ReactMethod
    fun stopTrace(traceName: String) {
        val trace = traceMap[traceName]
        // The start time is removed but the trace stays in traceMap, so getTraceDuration can still
        // read it. A second stopTrace finds no start time and takes the plain-stop branch.
        val startTime = startTimeMap.remove(traceName)

        if (trace != null && startTime != null) {
            // Wall-clock difference: a start at 1000 ms and a stop at 1250 ms record 250.
            val duration = System.currentTimeMillis() - startTime
            trace.putMetric("duration_ms", duration)
            trace.stop()
        } else if (trace != null) {
            trace.stop()
        }
    }
}
