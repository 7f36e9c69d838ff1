/*
 * Only two age ratings exist here: under 18 and over 18.
 */
package gm.passion.app.models

enum class AgeRating {
    UNDER_18,
    OVER_18
}
