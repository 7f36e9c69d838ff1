/*
 * Holds typed references to the ten child views of the activity_main_wrapper layout, plus its
 * ConstraintLayout root. inflate builds the layout without a parent and passes it to bind. bind
 * finds each child by id in a fixed order and passes them all to the constructor. A child that is
 * not found ends binding with a NullPointerException naming its resource id, so no partly filled
 * binding is returned.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import gm.passion.app.R;

public final class ActivityMainWrapperBinding implements ViewBinding {
    /**
     * Stored as the concrete ConstraintLayout, so getRoot and callers need no cast; the ten fields
     * below are children that bind finds under it.
     */
    public final ConstraintLayout rootView;
    public final BottomNavigationView bottomNav;
    public final LinearLayout coinsAssignedContainer;
    public final FrameLayout errorTopContainer;
    public final FrameLayout lastChanceOfferBtn;
    public final ProgressBar pb;
    public final FrameLayout snackbarTopContainer;
    public final TextView tvCoins;
    public final TextView tvErrorText;
    public final TextView tvLastChanceTimer;
    public final TextView tvSnackBarText;

    /**
     * Stores whatever it is given, including null; only bind checks that every child is non-null
     * before calling it.
     */
    public ActivityMainWrapperBinding(
            ConstraintLayout rootView,
            BottomNavigationView bottomNav,
            LinearLayout coinsAssignedContainer,
            FrameLayout errorTopContainer,
            FrameLayout lastChanceOfferBtn,
            ProgressBar pb,
            FrameLayout snackbarTopContainer,
            TextView tvCoins,
            TextView tvErrorText,
            TextView tvLastChanceTimer,
            TextView tvSnackBarText) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.coinsAssignedContainer = coinsAssignedContainer;
        this.errorTopContainer = errorTopContainer;
        this.lastChanceOfferBtn = lastChanceOfferBtn;
        this.pb = pb;
        this.snackbarTopContainer = snackbarTopContainer;
        this.tvCoins = tvCoins;
        this.tvErrorText = tvErrorText;
        this.tvLastChanceTimer = tvLastChanceTimer;
        this.tvSnackBarText = tvSnackBarText;
    }

    /**
     * No parent is given and nothing is attached, so the caller must add getRoot() to a window or
     * view group itself.
     */
    public static ActivityMainWrapperBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main_wrapper, null, false));
    }

    /**
     * Views are looked up in a fixed order, and id is set before each lookup, so the exception names
     * the first view that is missing.
     */
    public static ActivityMainWrapperBinding bind(View rootView) {
        // Set before every lookup. The labeled block exits only by its return or by a break, so
        // the code after it runs only after a break, and id then holds the view that was found
        // null.
        int id;
        missingId: {
            // The field is bottomNav but the id is bottom_navigation, so a missing navigation bar
            // is reported as bottom_navigation.
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) break missingId;
            id = R.id.coinsAssignedContainer;
            LinearLayout coinsAssignedContainer = ViewBindings.findChildViewById(rootView, id);
            if (coinsAssignedContainer == null) break missingId;
            id = R.id.errorTopContainer;
            FrameLayout errorTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorTopContainer == null) break missingId;
            id = R.id.lastChanceOfferBtn;
            FrameLayout lastChanceOfferBtn = ViewBindings.findChildViewById(rootView, id);
            if (lastChanceOfferBtn == null) break missingId;
            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) break missingId;
            id = R.id.snackbarTopContainer;
            FrameLayout snackbarTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarTopContainer == null) break missingId;
            id = R.id.tvCoins;
            TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
            if (tvCoins == null) break missingId;
            id = R.id.tvErrorText;
            TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorText == null) break missingId;
            id = R.id.tvLastChanceTimer;
            TextView tvLastChanceTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvLastChanceTimer == null) break missingId;
            id = R.id.tvSnackBarText;
            TextView tvSnackBarText = ViewBindings.findChildViewById(rootView, id);
            if (tvSnackBarText == null) break missingId;
            // The passed root must be a ConstraintLayout; any other type throws ClassCastException
            // here, even though every child was found.
            return new ActivityMainWrapperBinding((ConstraintLayout) rootView, bottomNav,
                    coinsAssignedContainer, errorTopContainer, lastChanceOfferBtn, pb,
                    snackbarTopContainer, tvCoins, tvErrorText, tvLastChanceTimer, tvSnackBarText);
        }
        // getResourceName turns the int id into its full name in package:type/entry form, so a
        // missing progress bar is reported with a name ending in id/pb.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Returns the view given to the constructor, which for bindings built by bind is the view
        // bind received.
        return rootView;
    }
}
