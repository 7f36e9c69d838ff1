/*
 * Binds the web page screen. inflate builds the webview layout and passes it to bind, which looks
 * up the back button, the title text and the WebView in that order and throws at the first one
 * that is absent. The constructor is private, so only inflate and bind create instances.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gm.passion.app.R;

/**
 * Binding for webview.xml: the views its screen looks up.
 */
public final class WebviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WebView webView;

    /**
     * Private, so every instance comes from bind after all three lookups have succeeded.
     */
    private WebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here. A true attachToParent requires a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewBinding bind(@NonNull View rootView) {
        int id;
        // The first missing view is named in the exception.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The cast requires the layout's root element to be a LinearLayout.
            return new WebviewBinding((LinearLayout) rootView, backButton, titleText, webView);
        }
        // id still holds the id of the failed lookup. For example, if backButton is found but
        // titleText is not, the message names titleText and webView is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
