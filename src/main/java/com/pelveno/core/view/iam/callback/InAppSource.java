/*
 * Enum with exactly two constants, PUSH_NOTIFICATION and DISPLAY_RULES, and no fields or methods.
 */
package com.pelveno.core.view.iam.callback;

public enum InAppSource {
    PUSH_NOTIFICATION,
    DISPLAY_RULES,
}
