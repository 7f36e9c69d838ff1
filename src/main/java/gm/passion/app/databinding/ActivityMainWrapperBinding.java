package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds final references to the wrapper layout's views, set once by the constructor.
 */
public final class ActivityMainWrapperBinding implements ViewBinding {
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
     * Several parameters share a type (four TextViews, three FrameLayouts), so a swapped argument
     * compiles but mislabels views.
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
     * Always returns the ConstraintLayout passed first to the constructor.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
