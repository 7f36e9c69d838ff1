// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here): custom traces kept in memory; nothing is sent to the service. Only the members the app
// calls.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {

    /** A new, not yet started trace under the given name. */
    fun newTrace(traceName: String): Trace = Trace(traceName)

    companion object {
        private val shared by lazy { FirebasePerformance() }

        @JvmStatic
        fun getInstance(): FirebasePerformance = shared
    }
}
