// Stand-in for Firebase Remote Config's per-app component (see FirebaseRemoteConfig.kt): one
// FirebaseRemoteConfig per namespace. RemoteConfigRegistrar adds it to FirebaseApp's components
// (registered in the app manifest's ComponentDiscoveryService, as the real SDK's manifest does).
package com.google.firebase.remoteconfig

import android.content.Context

class RemoteConfigComponent internal constructor(private val context: Context) {

    private val configs = HashMap<String, FirebaseRemoteConfig>()

    @Synchronized
    fun get(namespace: String): FirebaseRemoteConfig =
        configs.getOrPut(namespace) { FirebaseRemoteConfig(context) }
}
