/*
 * Pairs a Genders value with a mutable flag marking it selected.
 */
package gm.passion.app.models

data class SelectedGender(val gender: Genders, var selected: Boolean)
