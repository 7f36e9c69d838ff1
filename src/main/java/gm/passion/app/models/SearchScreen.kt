/*
 * Two search targets, stories or authors, marking which kind SearchViewData holds.
 */
package gm.passion.app.models

enum class SearchScreen {
    STORY,
    AUTHOR;
}
