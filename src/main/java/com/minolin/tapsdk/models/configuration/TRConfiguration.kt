/*
 * Every property defaults to null, so a payload may leave out any key and still decode, and
 * readers must check for null at every level. override_simple_flow_ui_configuration nests a whole
 * TRConfiguration for portrait. screenAlignment and Frame.y are var so they can change after
 * decoding; TRDialogUtils.adjustFramePosition does this with y.
 */
package com.minolin.tapsdk.models.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How the page wants its content presented: the survey wall's web view and navigation bar, or a
 * dialog (showDialog) with its frame and overlay. Sizes are in dp.
 */
@Serializable
data class TRConfiguration(
    @SerialName("show_dialog") val showDialog: Boolean? = null,
    @SerialName("override_simple_flow_ui_configuration")
    val overrideSimpleFlowUiConfiguration: OverrideSimpleFlowUiConfiguration? = null,
    val webview: Webview? = null,
    @SerialName("navigation_bar") val navigationBar: NavigationBar? = null,
    val view: Overlay? = null,
    @SerialName("screen_alignment") var screenAlignment: String? = null,
) {
    @Serializable
    data class OverrideSimpleFlowUiConfiguration(
        @SerialName("portrait_configuration") val portraitConfiguration: TRConfiguration? = null,
    )

    /**
     * scrolling is an integer in the JSON, not a boolean.
     */
    @Serializable
    data class Webview(
        val scrolling: Int? = null,
        val frame: Frame? = null,
        val layer: Layer? = null,
    )

    /**
     * x, y, width and height are all in dp. y is var because adjustFramePosition replaces it with
     * the stored offset for the current orientation.
     */
    @Serializable
    data class Frame(
        val x: Float? = null,
        var y: Float? = null,
        val width: Float? = null,
        val height: Float? = null,
    )

    @Serializable
    data class Layer(
        @SerialName("corner_radius") val cornerRadius: Float? = null,
    )

    /**
     * NavigationBar, AbandonNavItem and AbandonModal form a chain of optional objects, so each
     * step of a read needs its own null check.
     */
    @Serializable
    data class NavigationBar(
        val title: String? = null,
        @SerialName("background_color") val backgroundColor: String? = null,
        @SerialName("abandon_nav_item") val abandonNavItem: AbandonNavItem? = null,
    )

    @Serializable
    data class AbandonNavItem(
        val title: String? = null,
        @SerialName("abandon_modal") val abandonModal: AbandonModal? = null,
    )

    @Serializable
    data class AbandonModal(
        val message: String? = null,
        @SerialName("action_title") val actionTitle: String? = null,
        @SerialName("dismiss_title") val dismissTitle: String? = null,
    )

    /** The dialog's surroundings: whether touches outside cancel it, and the dim behind it. */
    @Serializable
    data class Overlay(
        @SerialName("allows_touch_passthrough") val allowsTouchPassthrough: Int? = null,
        val alpha: Float? = null,
    )
}
