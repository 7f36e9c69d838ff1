/*
 * Maps an integer source code to a fixed place string through a switch. Codes 1 to 12, 17, 19, 20
 * and 21 have strings. Every other value, including 0, negatives, 13 to 16 and 18, yields an empty
 * string, so the method never returns null or throws.
 */
package gm.passion.app.domain.usecases.navigation;

public final class GetPlaceBySourceUseCase {
    public String invoke(int source) {
        String place;
        // Each case breaks, so exactly one string is assigned. For example, invoke(8) returns
        // "full_banner" and invoke(21) returns "subscription".
        switch(source) {
            case 1:
                place = "onboarding";
                break;
            case 2:
                place = "book_recommended";
                break;
            case 3:
                place = "exit_screen";
                break;
            case 4:
                place = "search_screen";
                break;
            case 5:
                place = "read_now_screen";
                break;
            case 6:
                place = "author_information";
                break;
            case 7:
                place = "continue_reading";
                break;
            case 8:
                place = "full_banner";
                break;
            case 9:
                place = "previous_book_\u0441ategory";
                break;
            case 10:
                place = "notification";
                break;
            case 11:
                place = "fast_onboarding";
                break;
            case 12:
                place = "library";
                break;
            case 17:
                place = "adaptive_genres";
                break;
            case 19:
                place = "free_read";
                break;
            case 20:
                place = "continue_reading_start_session";
                break;
            case 21:
                place = "subscription";
                break;
            default:
                // Unmapped codes land here, so invoke(13) or invoke(18) returns "" instead of
                // failing.
                place = "";
        }

        return place;
    }
}
