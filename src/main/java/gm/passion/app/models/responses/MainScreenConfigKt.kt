/*
 * @file:JvmName makes this constant reachable from Java as
 * MainScreenConfigKt.KEY_MAIN_SCREEN_CONFIG.
 */
@file:JvmName("MainScreenConfigKt")

package gm.passion.app.models.responses

const val KEY_MAIN_SCREEN_CONFIG = "KEY_MAIN_SCREEN_CONFIG"
