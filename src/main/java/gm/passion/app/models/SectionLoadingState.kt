/*
 * Three loading phases for a section: initial, loaded, or failed.
 */
package gm.passion.app.models

enum class SectionLoadingState {
    INITIAL,
    LOADED,
    FAILED;
}
