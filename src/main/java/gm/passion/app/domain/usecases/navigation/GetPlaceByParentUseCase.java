/*
 * Turns a nullable destination id into a fixed place string by comparing it against five resource
 * ids in turn; a null or unmatched id yields an empty string.
 */
package gm.passion.app.domain.usecases.navigation;

import gm.passion.app.R;

public final class GetPlaceByParentUseCase {
    // Maps the parent destination id to the analytics place name.
    public String invoke(Integer parentId) {
        String place;
        // The null check on each branch guards the unboxing, and the first matching branch wins.
        if (parentId != null && parentId.intValue() == R.id.chapterListFragment) {
            place = "table_of_contents";
        } else if (parentId != null && parentId.intValue() == R.id.chapterFragment2) {
            place = "start_reading";
        } else if (parentId != null && parentId.intValue() == R.id.library_screen_fragment) {
            place = "library";
        } else if (parentId != null && parentId.intValue() == R.id.bookRecommendedFragment) {
            place = "book_recommended";
        } else if (parentId != null && parentId.intValue() == R.id.home_screen_fragment) {
            place = "onboarding_likes";
        } else {
            // The fallback is an empty string rather than null, so callers always get a non-null
            // result.
            place = "";
        }

        return place;
    }
}
