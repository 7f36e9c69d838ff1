/*
 * Binds the become-writer layout, a back image and a WebView under a LinearLayout root, to typed
 * fields. The inflate methods build the view tree and hand it to bind, which looks up both
 * children in order and throws naming the first one absent. A returned instance always has both
 * views.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gm.passion.app.R;

/**
 * Binding for fragment_become_writer.xml: the views its screen looks up.
 */
public final class FragmentBecomeWriterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView back;
    @NonNull
    public final WebView webView;

    /**
     * Private, so every instance passes bind's checks first.
     */
    private FragmentBecomeWriterBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull WebView webView) {
        this.rootView = rootView;
        this.back = back;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBecomeWriterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static FragmentBecomeWriterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_become_writer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBecomeWriterBinding bind(@NonNull View rootView) {
        // Left holding the id last tried. If back is found but webView is not, it names webView
        // when the block is left.
        int id;
        // The first missing view is named in the exception.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so binding a view tree with another root type
            // throws ClassCastException.
            return new FragmentBecomeWriterBinding((LinearLayout) rootView, back, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
