// Stand-in for Firebase Performance Monitoring's custom trace (see FirebasePerformance.kt): its
// metrics live in memory.
package com.google.firebase.perf.metrics

class Trace internal constructor(traceName: String) {

    private val metrics = mutableMapOf<String, Long>()

    /** The service times the trace from here; there is no service to report to. */
    fun start() = Unit

    /** The service would receive the trace and its metrics here. */
    fun stop() = Unit

    fun putMetric(metricName: String, value: Long) {
        metrics[metricName] = value
    }

    /** The metric's value, 0 when it was never set. */
    fun getLongMetric(metricName: String): Long = metrics[metricName] ?: 0L
}
