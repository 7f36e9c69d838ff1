// Stand-in for the Intercom Android SDK's messenger spaces (see Intercom.kt). Only the spaces the
// app presents.
package io.intercom.android.sdk

enum class IntercomSpace {
    Messages,
}
