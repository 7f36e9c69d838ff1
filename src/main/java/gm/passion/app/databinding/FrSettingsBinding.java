/*
 * Stores one of six unrelated layouts in a shared set of fields, and $r8$classId tells which
 * constructor filled them. Three static inflate/bind pairs build instances from XML: settings (id
 * 0), the timer lock overlay (id 5) and rewards (id 3). Each bind looks up a fixed list of ids
 * under the root, throws on the first one missing, and casts the results into the matching
 * constructor. Ids 1, 2 and 4 come only from direct constructor calls. getRoot picks whichever
 * field holds each layout's root, which is not always rootView.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import gm.passion.app.R;
import gm.passion.app.ui.v2.main.views.ContinueListeningView;
import gm.passion.app.ui.v2.main.views.ContinueReadingV2View;
import gm.passion.app.ui.v2.main.views.SectionHeaderV2View;
import gm.passion.app.ui.v2.views.HorizontalCarousel;
import gm.passion.app.ui.v2.views.ViewHeaderCollapsedView;

public final class FrSettingsBinding implements ViewBinding {
    // Several merged bindings share this type; the id tells which layout an instance holds.
    public final int $r8$classId;
    public final View rootView;
    public final View btAccountSettings;
    public final View btClearCache;
    public final View btEnableNotifications;
    public final View btManageSubs;
    public final View btPreferredLanguage;
    public final View btPrivacyPolicy;
    public final View btRedeemSubscription;
    /**
     * Declared as Object rather than View because the id 1 constructor stores a nested
     * LibraryScreenPlaceholderBinding here.
     */
    public final Object btSubTerms;
    public final View btTermsConditions;
    /**
     * Declared as Object because the id 2 constructor stores a nested
     * LibraryScreenPlaceholderBinding here.
     */
    public final Object btUserId;
    public final View copyPopup;
    public final View hvTitleHeader;
    /**
     * Declared as Object because the id 4 constructor stores a nested
     * LayoutThreeSubBenefitsBinding here.
     */
    public final Object switchNotifications;
    public final TextView tvCacheSize;
    public final View tvPreferredLanguage;
    public final View tvUserId;

    /**
     * The id 0 form, filled by bind. Each field receives the view found under the id of the same
     * name.
     */
    public FrSettingsBinding(FrameLayout rootView, LinearLayout btAccountSettings, LinearLayout btClearCache, LinearLayout btEnableNotifications, LinearLayout btManageSubs, LinearLayout btPreferredLanguage, LinearLayout btPrivacyPolicy, LinearLayout btRedeemSubscription, LinearLayout btSubTerms, LinearLayout btTermsConditions, LinearLayout btUserId, FrameLayout copyPopup, ViewHeaderCollapsedView hvTitleHeader, SwitchMaterial switchNotifications, TextView tvCacheSize, TextView tvPreferredLanguage, TextView tvUserId) {
        $r8$classId = 0;
        this.rootView = rootView;
        this.btAccountSettings = btAccountSettings;
        this.btClearCache = btClearCache;
        this.btEnableNotifications = btEnableNotifications;
        this.btManageSubs = btManageSubs;
        this.btPreferredLanguage = btPreferredLanguage;
        this.btPrivacyPolicy = btPrivacyPolicy;
        this.btRedeemSubscription = btRedeemSubscription;
        this.btSubTerms = btSubTerms;
        this.btTermsConditions = btTermsConditions;
        this.btUserId = btUserId;
        this.copyPopup = copyPopup;
        this.hvTitleHeader = hvTitleHeader;
        this.switchNotifications = switchNotifications;
        this.tvCacheSize = tvCacheSize;
        this.tvPreferredLanguage = tvPreferredLanguage;
        this.tvUserId = tvUserId;
    }

    /**
     * Inflates fr_settings.xml, the settings screen's layout (id 0).
     */
    public static FrSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout's own root rather
        // than parent, and bind needs that root; parent still supplies the layout params. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fr_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrSettingsBinding bind(View rootView) {
        // The position of each id here is its index in views[], and each index feeds one
        // constructor argument below. Adding or moving an id therefore means editing both places.
        int[] ids = {R.id.btAccountSettings, R.id.btClearCache, R.id.btEnableNotifications, R.id.btManageSubs,
                R.id.btPreferredLanguage, R.id.btPrivacyPolicy, R.id.btRedeemSubscription, R.id.btSubTerms,
                R.id.btTermsConditions, R.id.btUserId, R.id.copyPopup, R.id.hvTitleHeader, R.id.switchNotifications,
                R.id.tvCacheSize, R.id.tvPreferredLanguage, R.id.tvUserId};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing view is named in the exception.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root must be a FrameLayout and each found view must have its cast type, or this
        // throws ClassCastException.
        return new FrSettingsBinding((FrameLayout) rootView, (LinearLayout) views[0], (LinearLayout) views[1],
                (LinearLayout) views[2], (LinearLayout) views[3], (LinearLayout) views[4], (LinearLayout) views[5],
                (LinearLayout) views[6], (LinearLayout) views[7], (LinearLayout) views[8], (LinearLayout) views[9],
                (FrameLayout) views[10], (ViewHeaderCollapsedView) views[11], (SwitchMaterial) views[12],
                (TextView) views[13], (TextView) views[14], (TextView) views[15]);
    }

    /**
     * Ids 1 and 2 keep their CoordinatorLayout root in copyPopup, because their rootView holds a
     * FrameLayout child. Id 3 keeps the root in rootView and takes the default branch. getRoot
     * calls this only for ids 1 to 3, since for ids 0, 4 and 5 the default cast of rootView would
     * throw.
     */
    public final CoordinatorLayout getRoot_2() {
        int i = $r8$classId;
        View copyPopup = this.copyPopup;
        switch (i) {
            case 1:
                return (CoordinatorLayout) copyPopup;
            case 2:
                return (CoordinatorLayout) copyPopup;
            default:
                return (CoordinatorLayout) rootView;
        }
    }

    /**
     * Id 4: the layout root is the LinearLayout in btAccountSettings, while rootView holds a
     * MaterialButton. No factory in this class creates this form.
     */
    public FrSettingsBinding(LinearLayout btAccountSettings, MaterialButton rootView, View copyPopup,
            ImageView btEnableNotifications, LinearLayoutCompat btManageSubs, TextView tvCacheSize,
            TextView tvPreferredLanguage, TextView tvUserId, TextView btPreferredLanguage, TextView btPrivacyPolicy,
            TextView btRedeemSubscription, TextView btSubTerms, TextView btTermsConditions, TextView btUserId,
            TextView hvTitleHeader, LinearLayout btClearCache, LayoutThreeSubBenefitsBinding switchNotifications) {
        $r8$classId = 4;
        this.btAccountSettings = btAccountSettings;
        this.rootView = rootView;
        this.copyPopup = copyPopup;
        this.btEnableNotifications = btEnableNotifications;
        this.btManageSubs = btManageSubs;
        this.tvCacheSize = tvCacheSize;
        this.tvPreferredLanguage = tvPreferredLanguage;
        this.tvUserId = tvUserId;
        this.btPreferredLanguage = btPreferredLanguage;
        this.btPrivacyPolicy = btPrivacyPolicy;
        this.btRedeemSubscription = btRedeemSubscription;
        this.btSubTerms = btSubTerms;
        this.btTermsConditions = btTermsConditions;
        this.btUserId = btUserId;
        this.hvTitleHeader = hvTitleHeader;
        this.btClearCache = btClearCache;
        this.switchNotifications = switchNotifications;
    }

    /**
     * Returns the root for each id. Ids 0 and 5, and any other unlisted id, cast rootView to
     * FrameLayout. Ids 1 to 3 go through getRoot_2. Id 4 returns btAccountSettings. For example,
     * an instance from bindRewards has id 3, so this returns its rootView as a CoordinatorLayout.
     */
    @Override
    public final View getRoot() {
        View rootView = this.rootView;
        int i = $r8$classId;
        switch (i) {
            case 0:
                {
                    FrameLayout layout;
                    // Both inner branches perform the same cast, so the id does not change the
                    // result.
                    switch (i) {
                        case 0:
                            layout = (FrameLayout) rootView;
                            break;
                        default:
                            layout = (FrameLayout) rootView;
                            break;
                    }
                    return layout;
                }
            case 1:
                return getRoot_2();
            case 2:
                return getRoot_2();
            case 3:
                return getRoot_2();
            case 4:
                return (LinearLayout) btAccountSettings;
            default:
                {
                    FrameLayout layout;
                    switch (i) {
                        case 0:
                            layout = (FrameLayout) rootView;
                            break;
                        default:
                            layout = (FrameLayout) rootView;
                            break;
                    }
                    return layout;
                }
        }
    }

    /**
     * The id 5 form, filled by bindTimerToUnlock. btClearCache is a plain View because that lookup
     * result is passed on without a cast.
     */
    public FrSettingsBinding(FrameLayout rootView, View btClearCache, ConstraintLayout btEnableNotifications,
            LinearLayout btAccountSettings, ImageView btManageSubs, ImageView btPreferredLanguage,
            FrameLayout copyPopup, ProgressBar btPrivacyPolicy, SwitchMaterial switchNotifications,
            TextView tvCacheSize, TextView tvPreferredLanguage, TextView tvUserId, TextView btRedeemSubscription,
            TextView btSubTerms, TextView btTermsConditions, TextView btUserId, TextView hvTitleHeader) {
        $r8$classId = 5;
        this.rootView = rootView;
        this.btClearCache = btClearCache;
        this.btEnableNotifications = btEnableNotifications;
        this.btAccountSettings = btAccountSettings;
        this.btManageSubs = btManageSubs;
        this.btPreferredLanguage = btPreferredLanguage;
        this.copyPopup = copyPopup;
        this.btPrivacyPolicy = btPrivacyPolicy;
        this.switchNotifications = switchNotifications;
        this.tvCacheSize = tvCacheSize;
        this.tvPreferredLanguage = tvPreferredLanguage;
        this.tvUserId = tvUserId;
        this.btRedeemSubscription = btRedeemSubscription;
        this.btSubTerms = btSubTerms;
        this.btTermsConditions = btTermsConditions;
        this.btUserId = btUserId;
        this.hvTitleHeader = hvTitleHeader;
    }

    /**
     * Id 1: the CoordinatorLayout root goes in copyPopup and a FrameLayout goes in rootView, which
     * is why getRoot sends this id through getRoot_2.
     */
    public FrSettingsBinding(CoordinatorLayout copyPopup, AppBarLayout btClearCache,
            CoordinatorLayout btEnableNotifications, ContinueListeningView btManageSubs,
            ContinueReadingV2View btPreferredLanguage, ComposeView btPrivacyPolicy, ComposeView btRedeemSubscription,
            LibraryScreenPlaceholderBinding btSubTerms, FrameLayout rootView, ImageView btTermsConditions,
            ImageView btUserId, ImageView hvTitleHeader, LinearLayout btAccountSettings,
            EpoxyRecyclerView switchNotifications, Toolbar tvPreferredLanguage, CollapsingToolbarLayout tvUserId,
            TextView tvCacheSize) {
        $r8$classId = 1;
        this.copyPopup = copyPopup;
        this.btClearCache = btClearCache;
        this.btEnableNotifications = btEnableNotifications;
        this.btManageSubs = btManageSubs;
        this.btPreferredLanguage = btPreferredLanguage;
        this.btPrivacyPolicy = btPrivacyPolicy;
        this.btRedeemSubscription = btRedeemSubscription;
        this.btSubTerms = btSubTerms;
        this.rootView = rootView;
        this.btTermsConditions = btTermsConditions;
        this.btUserId = btUserId;
        this.hvTitleHeader = hvTitleHeader;
        this.btAccountSettings = btAccountSettings;
        this.switchNotifications = switchNotifications;
        this.tvPreferredLanguage = tvPreferredLanguage;
        this.tvUserId = tvUserId;
        this.tvCacheSize = tvCacheSize;
    }

    /**
     * Id 2 places its root the same way as id 1 but differs elsewhere. For example, btClearCache
     * holds a MaterialButton and btUserId holds the nested placeholder binding.
     */
    public FrSettingsBinding(CoordinatorLayout copyPopup, AppBarLayout btAccountSettings, MaterialButton btClearCache,
            CoordinatorLayout btEnableNotifications, ContinueListeningView btManageSubs,
            ContinueReadingV2View btPreferredLanguage, ComposeView btPrivacyPolicy, ComposeView btRedeemSubscription,
            LinearLayoutCompat btSubTerms, ImageView btTermsConditions, LibraryScreenPlaceholderBinding btUserId,
            FrameLayout rootView, EpoxyRecyclerView hvTitleHeader, Toolbar switchNotifications,
            CollapsingToolbarLayout tvUserId, TextView tvCacheSize, TextView tvPreferredLanguage) {
        $r8$classId = 2;
        this.copyPopup = copyPopup;
        this.btAccountSettings = btAccountSettings;
        this.btClearCache = btClearCache;
        this.btEnableNotifications = btEnableNotifications;
        this.btManageSubs = btManageSubs;
        this.btPreferredLanguage = btPreferredLanguage;
        this.btPrivacyPolicy = btPrivacyPolicy;
        this.btRedeemSubscription = btRedeemSubscription;
        this.btSubTerms = btSubTerms;
        this.btTermsConditions = btTermsConditions;
        this.btUserId = btUserId;
        this.rootView = rootView;
        this.hvTitleHeader = hvTitleHeader;
        this.switchNotifications = switchNotifications;
        this.tvUserId = tvUserId;
        this.tvCacheSize = tvCacheSize;
        this.tvPreferredLanguage = tvPreferredLanguage;
    }

    /**
     * The id 3 form, filled by bindRewards, with the CoordinatorLayout root in rootView.
     */
    public FrSettingsBinding(CoordinatorLayout rootView, AppBarLayout copyPopup, MaterialButton btAccountSettings,
            CoordinatorLayout btClearCache, ContinueListeningView btEnableNotifications,
            ContinueReadingV2View btManageSubs, ComposeView btPreferredLanguage, ComposeView btPrivacyPolicy,
            ComposeView btRedeemSubscription, HorizontalCarousel btSubTerms, NestedScrollView btTermsConditions,
            RecyclerView btUserId, Toolbar hvTitleHeader, CollapsingToolbarLayout switchNotifications,
            TextView tvCacheSize, SectionHeaderV2View tvPreferredLanguage, SectionHeaderV2View tvUserId) {
        $r8$classId = 3;
        this.rootView = rootView;
        this.copyPopup = copyPopup;
        this.btAccountSettings = btAccountSettings;
        this.btClearCache = btClearCache;
        this.btEnableNotifications = btEnableNotifications;
        this.btManageSubs = btManageSubs;
        this.btPreferredLanguage = btPreferredLanguage;
        this.btPrivacyPolicy = btPrivacyPolicy;
        this.btRedeemSubscription = btRedeemSubscription;
        this.btSubTerms = btSubTerms;
        this.btTermsConditions = btTermsConditions;
        this.btUserId = btUserId;
        this.hvTitleHeader = hvTitleHeader;
        this.switchNotifications = switchNotifications;
        this.tvCacheSize = tvCacheSize;
        this.tvPreferredLanguage = tvPreferredLanguage;
        this.tvUserId = tvUserId;
    }

    /**
     * The reader's timer lock overlay (id 5, layout_chapter_lock_timer_v2.xml), which ChapterLockTimerViewV2 inflates.
     */
    public static FrSettingsBinding inflateTimerToUnlock(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the overlay's own root comes back, then added to parent only
        // when asked; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.layout_chapter_lock_timer_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindTimerToUnlock(root);
    }

    public static FrSettingsBinding bindTimerToUnlock(View rootView) {
        // These ids share names with the settings layout, but the views behind them have other
        // types: btPrivacyPolicy is cast to ProgressBar and btManageSubs to ImageView. The array
        // order must match the constructor's argument order.
        int[] ids = {R.id.btClearCache, R.id.btEnableNotifications, R.id.btAccountSettings, R.id.btManageSubs, R.id.btPreferredLanguage, R.id.copyPopup, R.id.btPrivacyPolicy, R.id.switchNotifications, R.id.tvCacheSize, R.id.tvPreferredLanguage, R.id.tvUserId, R.id.btRedeemSubscription, R.id.btSubTerms, R.id.btTermsConditions, R.id.btUserId, R.id.hvTitleHeader};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing view is named in the exception.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // views[0] is passed without a cast, so btClearCache accepts any View type. The root must
        // be a FrameLayout.
        return new FrSettingsBinding((FrameLayout) rootView, views[0], (ConstraintLayout) views[1], (LinearLayout) views[2], (ImageView) views[3], (ImageView) views[4], (FrameLayout) views[5], (ProgressBar) views[6], (SwitchMaterial) views[7], (TextView) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11], (TextView) views[12], (TextView) views[13], (TextView) views[14], (TextView) views[15]);
    }

    /**
     * Inflates fr_rewards.xml, the rewards tab's layout (id 3).
     */
    public static FrSettingsBinding inflateRewards(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the same detached inflate as the other factories, so the returned root is the
        // rewards layout rather than parent.
        View root = inflater.inflate(R.layout.fr_rewards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindRewards(root);
    }

    public static FrSettingsBinding bindRewards(View rootView) {
        // Field names do not follow these ids. For example, rewardsAppBar lands in copyPopup,
        // btRewardsStore in btAccountSettings, and tvRewardsCoins (index 13) in tvCacheSize. Code
        // that reads rewards views must therefore pick the settings-named field by position.
        int[] ids = {R.id.rewardsAppBar, R.id.btRewardsStore, R.id.rewardsContent, R.id.rewardsContinueListening,
                R.id.rewardsContinueReading, R.id.rewardsErrorModal, R.id.rewardsNetworkBanner,
                R.id.rewardsSubscriptionBanner, R.id.rewardsBooks, R.id.rewardsScroll, R.id.rvRewards,
                R.id.rewardsToolbar, R.id.rewardsCollapsingToolbar, R.id.tvRewardsCoins, R.id.rewardsOffersHeader,
                R.id.rewardsBooksHeader};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing view is named in the exception.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root must be a CoordinatorLayout. The two section headers at indexes 14 and 15 go to
        // tvPreferredLanguage and tvUserId.
        return new FrSettingsBinding((CoordinatorLayout) rootView, (AppBarLayout) views[0], (MaterialButton) views[1],
                (CoordinatorLayout) views[2], (ContinueListeningView) views[3], (ContinueReadingV2View) views[4],
                (ComposeView) views[5], (ComposeView) views[6], (ComposeView) views[7], (HorizontalCarousel) views[8],
                (NestedScrollView) views[9], (RecyclerView) views[10], (Toolbar) views[11],
                (CollapsingToolbarLayout) views[12], (TextView) views[13], (SectionHeaderV2View) views[14],
                (SectionHeaderV2View) views[15]);
    }
}
