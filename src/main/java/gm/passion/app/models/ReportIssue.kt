/*
 * Seven issue reasons, each carrying a fixed English text and a string resource id for localized
 * display.
 */
package gm.passion.app.models

import gm.passion.app.R

/**
 * The text values are hard-coded copies kept apart from the resources, so editing one leaves the
 * other unchanged.
 */
enum class ReportIssue(val text: String, val stringId: Int) {
    EMPTY_CHAPTER("Empty chapters in the story.", R.string.empty_chapters_in_the_story),
    DUPLICATE_CHAPTER("Duplicate chapters.", R.string.duplicate_chapters),
    MISSING_CHAPTER("Missing chapters.", R.string.missing_chapters),
    VERY_SHORT_CHAPTER("Very short chapters in the story.", R.string.very_short_chapters_in_the_story),
    SEMANTIC_ERRORS_IN_STORY("Semantic errors in the story.", R.string.semantic_errors_in_the_story),
    GRAMMAR_ISSUES_IN_STORY("Grammar issues in the story.", R.string.grammar_issues_in_the_story),
    POOR_QUALITY_OF_THE_STORY("Poor quality of the story.", R.string.poor_quality_of_the_story)
};
