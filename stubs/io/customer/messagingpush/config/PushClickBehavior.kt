// Stand-in for customer.io's push-tap behaviour setting (io.customer.android:messaging-push-fcm,
// not served here). Only the members the app calls.
package io.customer.messagingpush.config

enum class PushClickBehavior { RESET_TASK_STACK }
