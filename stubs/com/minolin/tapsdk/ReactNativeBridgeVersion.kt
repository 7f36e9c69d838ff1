// Stands in for the version holder of the offer-wall SDK's React Native bridge (an npm package, not
// on Maven Central). The app is a React Native host; the SDK reports "react" when this is present.
// The bridge's VERSION field is left out, so the SDK reports its own version.
package com.minolin.tapsdk

object ReactNativeBridgeVersion
