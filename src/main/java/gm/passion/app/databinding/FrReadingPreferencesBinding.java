/*
 * Binds fr_reading_preferences: a ConstraintLayout root and eleven child views. The constructor is
 * private, so every instance comes from bind, called either directly or through inflate. The
 * one-argument inflate passes a null parent and does not attach. bind checks the children one at a
 * time inside a labeled block, writing each ID to a shared local before its lookup, so a break on
 * a missing view leaves that ID ready for the exception thrown after the block. When all eleven
 * are found, it returns from inside the block and the throw is not reached.
 */
package gm.passion.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fr_reading_preferences.xml: the reading preferences (header, language toggles, genre
 * bubbles, Done). R8 merged it with other pieces into FrReadingPreferencesMergedHost as its classId 0
 * piece; the field names and types are that piece's.
 */
public final class FrReadingPreferencesBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout languagesContainer;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btDone;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView genresContainer;
    @androidx.annotation.NonNull
    public final android.widget.HorizontalScrollView genresContainerWrapper;
    @androidx.annotation.NonNull
    public final gm.passion.app.ui.v2.views.ViewHeaderCollapsedView hvHeader;
    @androidx.annotation.NonNull
    public final gm.passion.app.ui.onboarding.views.LanguageView langEnglish;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvHeader;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvHeaderLanguage;
    @androidx.annotation.NonNull
    public final gm.passion.app.ui.onboarding.views.LanguageView langFilipino;
    @androidx.annotation.NonNull
    public final android.view.View langSpacer;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * Private, so no instance exists unless each of its views has passed bind's null check.
     */
    private FrReadingPreferencesBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.LinearLayout languagesContainer, @androidx.annotation.NonNull com.google.android.material.button.MaterialButton btDone, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView genresContainer, @androidx.annotation.NonNull android.widget.HorizontalScrollView genresContainerWrapper, @androidx.annotation.NonNull gm.passion.app.ui.v2.views.ViewHeaderCollapsedView hvHeader, @androidx.annotation.NonNull gm.passion.app.ui.onboarding.views.LanguageView langEnglish, @androidx.annotation.NonNull android.widget.TextView tvHeader, @androidx.annotation.NonNull android.widget.TextView tvHeaderLanguage, @androidx.annotation.NonNull gm.passion.app.ui.onboarding.views.LanguageView langFilipino, @androidx.annotation.NonNull android.view.View langSpacer, @androidx.annotation.NonNull androidx.core.widget.NestedScrollView scrollView) {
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
    public static FrReadingPreferencesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes in the XML are not applied until some container gives it
        // params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FrReadingPreferencesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets layout params come from parent while the view stays
        // detached. The view is added below only on request.
        android.view.View root = inflater.inflate(gm.passion.app.R.layout.fr_reading_preferences, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; the first missing one is named in the exception. */
    @androidx.annotation.NonNull
    public static FrReadingPreferencesBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The starting 0 is never reported, because every break happens after id has been set to
        // the ID being looked up.
        int id = 0;
        // Leaving this block means a view was missing: the block can only be exited by a break,
        // since its last statement is a return.
        missingId: {
            // Setting id before the lookup is what lets the code after the block name the view
            // that failed.
            id = gm.passion.app.R.id.languagesContainer;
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
            // langSpacer is passed uncast because its field is a plain View. Every other child is
            // cast to its field type and throws ClassCastException if the layout holds another
            // type.
            return new FrReadingPreferencesBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.LinearLayout) languagesContainer, (com.google.android.material.button.MaterialButton) btDone, (androidx.recyclerview.widget.RecyclerView) genresContainer, (android.widget.HorizontalScrollView) genresContainerWrapper, (gm.passion.app.ui.v2.views.ViewHeaderCollapsedView) hvHeader, (gm.passion.app.ui.onboarding.views.LanguageView) langEnglish, (android.widget.TextView) tvHeader, (android.widget.TextView) tvHeaderLanguage, (gm.passion.app.ui.onboarding.views.LanguageView) langFilipino, langSpacer, (androidx.core.widget.NestedScrollView) scrollView);
        }
        // Example: if genresContainer is absent, languagesContainer and btDone were already found.
        // At the break, id holds R.id.genresContainer, and the message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
