/*
 * Abstract class whose only member is a private static Kotlin Regex that matches any character
 * other than an ASCII letter or digit.
 */
package gm.passion.app.analytics.util;

import kotlin.text.Regex;

public abstract class ParamConverter {
    private static final Regex ALPHABET_REGEX = new Regex("[^A-Za-z0-9]");
}
