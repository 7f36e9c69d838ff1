/*
 * Empty final class; the private constructor blocks any instance from being made outside it.
 */
package com.minolin.tapsdk;

public final class R_2 {

    private R_2() {
    }
}
