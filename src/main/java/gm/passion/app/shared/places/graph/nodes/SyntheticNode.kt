/*
 * Names a synthetic graph node in one of three modes fixed at construction. The modes give the
 * name capitalized with spaces removed ("top picks" gives "TopPicks"), the name as given, or the
 * fixed label ContinueReading.
 */
package gm.passion.app.shared.places.graph.nodes

import java.util.Locale

open class SyntheticNode : GraphNode {

    private lateinit var name: String

    private enum class Class {
        SIMPLE,
        FANCY,
        FANCY_ONBOARDING
    }

    private val clazz: Class

    /**
     * The Int picks the mode: 0 is simple, 1 keeps the name as given, and any other value gives
     * the ContinueReading label.
     */
    constructor(name: String, i: Int) {
        clazz = when (i) {
            0 -> Class.SIMPLE
            1 -> Class.FANCY
            else -> Class.FANCY_ONBOARDING
        }
        this.name = name
    }

    /**
     * Leaves name unset, because getName in this mode never reads it, and toString falls back to
     * the default object text.
     */
    constructor() {
        clazz = Class.FANCY_ONBOARDING
    }

    override fun getName(logger: String): String {
        return when (clazz) {
            Class.SIMPLE -> {
                // Capitalize the first letter if it is lower case
                var text = name
                if (text.isNotEmpty()) {
                    val firstChar = text[0]
                    if (firstChar.isLowerCase()) {
                        val builder = StringBuilder()
                        val titleChar = firstChar.titlecaseChar()
                        // Title case differs from upper case only for a few characters, such as
                        // the digraph ǆ; other letters use default-locale upper-casing.
                        if (titleChar != firstChar.uppercaseChar()) {
                            builder.append(titleChar)
                        } else {
                            builder.append(text.substring(0, 1).uppercase(Locale.getDefault()))
                        }
                        text = builder.append(text.substring(1)).toString()
                    }
                }
                text.replace(" ", "")
            }
            Class.FANCY -> name
            Class.FANCY_ONBOARDING -> "ContinueReading"
        }
    }

    override fun toString(): String {
        return when (clazz) {
            Class.SIMPLE -> name
            else -> super.toString()
        }
    }

}
