// Stand-in for customer.io's Android SDK (io.customer.android, not served here). The service
// that receives identified profiles and tracked events can't be had, so both calls end here.
// Only the members the app calls.
package io.customer.sdk

class CustomerIO {
    /** Would attach the traits to the profile of userId on customer.io. */
    fun identify(userId: String, traits: Map<String, Any>) {}

    /** Would send the event to customer.io under the identified profile. */
    fun track(name: String, properties: Map<String, Any?>) {}
}
