// Stand-in for customer.io's SDK builder (io.customer.android, not served here). The service the
// SDK sends to can't be had, so the builder only keeps the modules and the screen-tracking flag it
// is given and hands out the stand-in CustomerIO. Only the members the app calls.
package io.customer.sdk

import android.app.Application

class CustomerIOBuilder(val applicationContext: Application, val cdpApiKey: String) {
    val registeredModules = mutableListOf<Any>()
    var autoTrackActivityScreens = false
        private set

    fun addCustomerIOModule(module: Any): CustomerIOBuilder {
        registeredModules.add(module)
        return this
    }

    fun autoTrackActivityScreens(track: Boolean): CustomerIOBuilder {
        autoTrackActivityScreens = track
        return this
    }

    fun build(): CustomerIO = CustomerIO()
}
