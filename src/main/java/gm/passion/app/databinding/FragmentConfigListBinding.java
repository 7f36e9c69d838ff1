/*
 * Binds the config list layout, a search EditText and a RecyclerView under a LinearLayout, to
 * typed fields. The inflate methods create the tree and pass it to bind. bind checks both children
 * in order and throws naming the first missing one, so a returned instance is complete.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gm.passion.app.R;

/**
 * Binding for fragment_config_list.xml: the views its screen looks up.
 */
public final class FragmentConfigListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RecyclerView rvContent;

    /**
     * Private, so instances exist only after bind has found both views.
     */
    private FragmentConfigListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull RecyclerView rvContent) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfigListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since the view is added to it by hand.
     */
    @NonNull
    public static FragmentConfigListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_config_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfigListBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. If etSearch is missing, the block is left with id at
        // R.id.etSearch and rvContent is never tried.
        int id;
        // The first missing view is named in the exception.
        missingId: {
            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }
            id = R.id.rvContent;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }
            // Needs the given root to be a LinearLayout, or the cast throws ClassCastException.
            return new FragmentConfigListBinding((LinearLayout) rootView, etSearch, rvContent);
        }
        // Resolves the id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
