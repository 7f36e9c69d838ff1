/*
 * Holds typed references to a section book row: a root ConstraintLayout, a ShapeableImageView
 * cover, four TextViews and a premiumBadge LinearLayout. There is no inflate or bind here. A
 * binding exists only when a caller builds it through the public constructor from views it has
 * already found.
 */
package gm.passion.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_section_book.xml: a section book row (cover, author, summary, genre, name and the
 * premium badge). SectionBooksPageAdapter2 inflates the row and looks its views up itself.
 */
public final class ItemSectionBookBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivCover;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvAuthor;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSummary;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvGenre;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvName;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout premiumBadge;

    /**
     * The constructor only stores its arguments. The NonNull annotations are not checked at run
     * time, so a null passed here stays in the field until first use.
     */
    public ItemSectionBookBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull com.google.android.material.imageview.ShapeableImageView ivCover,
            @androidx.annotation.NonNull android.widget.TextView tvAuthor, @androidx.annotation.NonNull android.widget.TextView tvSummary,
            @androidx.annotation.NonNull android.widget.TextView tvGenre, @androidx.annotation.NonNull android.widget.TextView tvName,
            @androidx.annotation.NonNull android.widget.LinearLayout premiumBadge) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvAuthor = tvAuthor;
        this.tvSummary = tvSummary;
        this.tvGenre = tvGenre;
        this.tvName = tvName;
        this.premiumBadge = premiumBadge;
    }

    /**
     * Returns the ConstraintLayout passed to the constructor, typed as such so callers need no
     * cast.
     */
    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
