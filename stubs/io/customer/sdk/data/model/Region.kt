// Stand-in for customer.io's data-center region (io.customer.android, not served here).
// Only the members the app calls.
package io.customer.sdk.data.model

enum class Region { EU }
