/*
 * Holds typed references to the item_language_selection layout: a root LinearLayout with two
 * ImageViews (ivLanguageChecked and ivLanguageFlag) and two TextViews for the language's name and
 * its English name. inflate creates the tree, with or without a parent, and passes it to bind.
 * Since the constructor is private, bind is the only way a binding is made. It checks the children
 * in a fixed order and throws a NullPointerException naming the first one missing.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gm.passion.app.R;

/**
 * Binding for item_language_selection.xml: the views its screen looks up.
 */
public final class ItemLanguageSelectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivLanguageChecked;
    @NonNull
    public final ImageView ivLanguageFlag;
    @NonNull
    public final TextView tvLanguageName;
    @NonNull
    public final TextView tvLanguageEnglishName;

    private ItemLanguageSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLanguageChecked, @NonNull ImageView ivLanguageFlag, @NonNull TextView tvLanguageName, @NonNull TextView tvLanguageEnglishName) {
        this.rootView = rootView;
        this.ivLanguageChecked = ivLanguageChecked;
        this.ivLanguageFlag = ivLanguageFlag;
        this.tvLanguageName = tvLanguageName;
        this.tvLanguageEnglishName = tvLanguageEnglishName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching returns the layout root itself and lets
        // parent supply its layout params. The later addView needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_language_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageSelectionBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it holds the one that failed. For
        // example, if tvLanguageName is missing, the message names R.id.tvLanguageName and
        // tvLanguageEnglishName is never searched.
        int id;
        // The first missing view is named in the exception.
        missingId: {
            id = R.id.ivLanguageChecked;
            ImageView ivLanguageChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivLanguageChecked == null) {
                break missingId;
            }
            id = R.id.ivLanguageFlag;
            ImageView ivLanguageFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivLanguageFlag == null) {
                break missingId;
            }
            id = R.id.tvLanguageName;
            TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageName == null) {
                break missingId;
            }
            id = R.id.tvLanguageEnglishName;
            TextView tvLanguageEnglishName = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageEnglishName == null) {
                break missingId;
            }
            return new ItemLanguageSelectionBinding((LinearLayout) rootView, ivLanguageChecked, ivLanguageFlag, tvLanguageName, tvLanguageEnglishName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
