/*
 * Three timer-reduction kinds: none specified, by ads, or by subscription.
 */
package gm.passion.app.models

enum class ReduceTimerType {
    NOT_SPECIFIED,
    REDUCE_ADS,
    REDUCE_SUBSCRIPTION

}
