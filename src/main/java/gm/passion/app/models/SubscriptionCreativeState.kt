/*
 * Lists the values that SubscriptionCreativeData's state field can hold.
 */
package gm.passion.app.models

enum class SubscriptionCreativeState {
    ACCESSIBLE, DENIED, EMPTY
}
