package gm.passion.app.domain.usecases.navigation;

public final class GetPlaceByParentUseCase {
    // Maps the parent destination id to the analytics place name.
    public String invoke(Integer parentId) {
        String place;
        // Ids are compared by int value. A null id or an unlisted id gives an empty string, never
        // null.
        if (parentId != null && parentId.intValue() == 2131362174) {
            place = "table_of_contents";
        } else if (parentId != null && parentId.intValue() == 2131362050) {
            place = "start_reading";
        } else if (parentId != null && parentId.intValue() == 2131362692) {
            place = "library";
        } else if (parentId != null && parentId.intValue() == 2131362971) {
            place = "book_recommended";
        } else if (parentId != null && parentId.intValue() == 2131362286) {
            place = "onboarding_likes";
        } else {
            place = "";
        }

        return place;
    }
}
