/*
 * Holds the typed child views of the fr_onboarding_promote_book layout. inflate creates the tree
 * under an optional parent and hands its root to bind, which looks up each required child by id
 * and either builds the holder or throws naming the first absent id. The constructor is private,
 * so bind is the single way to obtain an instance, and the inflate overloads differ only in
 * whether a parent is given.
 */
package gm.passion.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fr_onboarding_promote_book.xml: the promoted books after the first chapter (a title,
 * two book cards to read next, a close button). R8 merged it into FrReadingPreferencesBinding as
 * its classId 4 piece; the field names and types are that piece's.
 */
public final class FrOnboardingPromoteBookBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Fields take their names from the layout's view ids, so a name says nothing of the widget's
     * class: genresContainer, for example, is an ImageView and scrollView a TextView.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout languagesContainer;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout btDone;
    @androidx.annotation.NonNull
    public final android.widget.ImageView genresContainer;
    @androidx.annotation.NonNull
    public final android.widget.ImageView genresContainerWrapper;
    @androidx.annotation.NonNull
    public final android.widget.ImageView hvHeader;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout langEnglish;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvHeader;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvHeaderLanguage;
    @androidx.annotation.NonNull
    public final android.widget.TextView langFilipino;
    @androidx.annotation.NonNull
    public final android.widget.TextView langSpacer;
    @androidx.annotation.NonNull
    public final android.widget.TextView scrollView;

    /**
     * Only stores views that bind has already found and cast; no checking happens here.
     */
    private FrOnboardingPromoteBookBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.LinearLayout languagesContainer, @androidx.annotation.NonNull android.widget.LinearLayout btDone, @androidx.annotation.NonNull android.widget.ImageView genresContainer, @androidx.annotation.NonNull android.widget.ImageView genresContainerWrapper, @androidx.annotation.NonNull android.widget.ImageView hvHeader, @androidx.annotation.NonNull android.widget.LinearLayout langEnglish, @androidx.annotation.NonNull android.widget.TextView tvHeader, @androidx.annotation.NonNull android.widget.TextView tvHeaderLanguage, @androidx.annotation.NonNull android.widget.TextView langFilipino, @androidx.annotation.NonNull android.widget.TextView langSpacer, @androidx.annotation.NonNull android.widget.TextView scrollView) {
        this.rootView = rootView;
        this.languagesContainer = languagesContainer;
        this.btDone = btDone;
        this.genresContainer = genresContainer;
        this.genresContainerWrapper = genresContainerWrapper;
        this.hvHeader = hvHeader;
        this.langEnglish = langEnglish;
        this.tvHeader = tvHeader;
        this.tvHeaderLanguage = tvHeaderLanguage;
        this.langFilipino = langFilipino;
        this.langSpacer = langSpacer;
        this.scrollView = scrollView;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FrOnboardingPromoteBookBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Same as inflating with no parent: the root gets no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FrOnboardingPromoteBookBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so the inflater returns the layout's own root rather
        // than parent, which bind needs as its ConstraintLayout.
        android.view.View root = inflater.inflate(gm.passion.app.R.layout.fr_onboarding_promote_book, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding happens after attaching, so if bind throws, the root has already been added to
        // parent and stays there.
        return bind(root);
    }

    /** Looks up the layout's views; the first missing one is named in the exception. */
    @androidx.annotation.NonNull
    public static FrOnboardingPromoteBookBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id records the lookup in progress, so after any break it holds exactly the id that was
        // not found.
        int id = 0;
        // Every failed lookup breaks out of this labeled block; only a complete set of views
        // reaches the return inside it, and the code after the block is the failure path alone.
        missingId: {
            id = gm.passion.app.R.id.languagesContainer;
            // findChildViewById searches below rootView; the order of the checks fixes which id is
            // reported when several are absent, e.g. languagesContainer before btDone.
            android.view.View languagesContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (languagesContainer == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.btDone;
            android.view.View btDone = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btDone == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.genresContainer;
            android.view.View genresContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (genresContainer == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.genresContainerWrapper;
            android.view.View genresContainerWrapper = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (genresContainerWrapper == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.hvHeader;
            android.view.View hvHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (hvHeader == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.langEnglish;
            android.view.View langEnglish = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (langEnglish == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.tvHeader;
            android.view.View tvHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.tvHeaderLanguage;
            android.view.View tvHeaderLanguage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderLanguage == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.langFilipino;
            android.view.View langFilipino = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (langFilipino == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.langSpacer;
            android.view.View langSpacer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (langSpacer == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.scrollView;
            android.view.View scrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            // The casts assume each id names a view of the class declared for its field and that
            // rootView is a ConstraintLayout; a mismatch throws ClassCastException here, after
            // every id was found.
            return new FrOnboardingPromoteBookBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.LinearLayout) languagesContainer, (android.widget.LinearLayout) btDone, (android.widget.ImageView) genresContainer, (android.widget.ImageView) genresContainerWrapper, (android.widget.ImageView) hvHeader, (android.widget.LinearLayout) langEnglish, (android.widget.TextView) tvHeader, (android.widget.TextView) tvHeaderLanguage, (android.widget.TextView) langFilipino, (android.widget.TextView) langSpacer, (android.widget.TextView) scrollView);
        }
        // Resolves the int id to a name of the form package:id/btDone, so the message names the
        // missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
