/*
 * Binds the language dialog layout to typed fields. inflate creates the view tree, attaches it if
 * asked, and looks up both children with findViewById. The results go straight to the constructor
 * without checks, so a missing id yields a null field despite @NonNull.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import gm.passion.app.R;

/**
 * The onboarding's language dialog: the languages list and its close button.
 */
public final class FragmentSelectLanguageDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivCancelLanguage;
    @NonNull
    public final RecyclerView rvLanguagesSelections;

    /**
     * Public and stores each argument unchanged. Callers with their own views can skip inflate.
     */
    public FragmentSelectLanguageDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCancelLanguage, @NonNull RecyclerView rvLanguagesSelections) {
        this.rootView = rootView;
        this.ivCancelLanguage = ivCancelLanguage;
        this.rvLanguagesSelections = rvLanguagesSelections;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    @NonNull
    public static FragmentSelectLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is the layout's LinearLayout, which the cast below needs.
        View root = inflater.inflate(R.layout.fragment_select_language_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSelectLanguageDialogBinding((LinearLayout) root,
                root.findViewById(R.id.ivCancelLanguage), root.findViewById(R.id.rvLanguagesSelections));
    }
}
