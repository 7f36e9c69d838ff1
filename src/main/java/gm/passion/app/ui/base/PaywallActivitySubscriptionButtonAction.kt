package gm.passion.app.ui.base

/** What a paywall's subscription button does; PaywallViewModel.uiState pairs it with a text. */
enum class PaywallActivitySubscriptionButtonAction
