/*
 * Holds the views of a recommended-book cover: a root LinearLayout, an inner container, the cover
 * image and the card around it. Instances are built only through the public constructor, to which
 * the caller passes views it has already found.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * A recommended book of the first chapter page: its cover in a card that grows while selected.
 */
public final class ViewFirstChapterRecBookSuggestionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView ivBook;
    @NonNull
    public final CardView cvBook;

    public ViewFirstChapterRecBookSuggestionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull ImageView ivBook, @NonNull CardView cvBook) {
        this.rootView = rootView;
        this.container = container;
        this.ivBook = ivBook;
        this.cvBook = cvBook;
    }

    /**
     * Returns the LinearLayout type, which is narrower than ViewBinding's View, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
