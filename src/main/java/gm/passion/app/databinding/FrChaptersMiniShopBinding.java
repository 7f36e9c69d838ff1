/*
 * Holds the child views of several different layouts in one binding type, and each constructor
 * tags its instance with a classId from 0 to 4. bind, bindNonPaidSubscription and bindAdsToUnlock
 * each look up twenty ids in a fixed array order and throw a NullPointerException naming the first
 * id not found. They then cast every view to the type the matching constructor declares. The
 * inflate methods inflate a layout and pass its root to the matching bind. Fields share names
 * across layouts but not widget types, so they are stored as View or ViewGroup, and getRoot
 * switches on classId to choose the root and cast it.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gm.passion.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import gm.passion.app.ui.purchases.views.ProductChaptersCardView;
import gm.passion.app.ui.purchases.views.SubscriptionRow4View;

public final class FrChaptersMiniShopBinding implements ViewBinding {
    /**
     * Tells getRoot which field is the root and how to cast it; bind sets 0,
     * bindNonPaidSubscription sets 1, bindAdsToUnlock sets 3, and the remaining two constructors
     * set 2 and 4.
     */
    public final int classId;
    /**
     * Typed ViewGroup so it can hold a FrameLayout, ConstraintLayout or NestedScrollView root; for
     * classId 2 getRoot ignores it and returns vgSubscriptionBanner.
     */
    public final ViewGroup rootView;
    /**
     * The fields below are typed View because one name holds different widgets per classId:
     * product1 is a ProductChaptersCardView for 0, a TextView for 3 and a LinearLayout for 1, so
     * callers must cast according to classId.
     */
    public final View emptyArea;
    public final View vgSubscriptionBanner;
    public final View btLearnMoreSubscription;
    public final View imageView17;
    public final View ivCoinDouble;
    public final View ivBar;
    public final View snackbarTopContainer;
    public final View pbPurchase;
    public final View lockOverlay;
    /**
     * textView292 and tvChapterPrice are TextView in all five constructors, so they are the only
     * child fields typed TextView and usable without a cast.
     */
    public final TextView textView292;
    public final TextView tvChapterPrice;
    public final View tvHeader;
    public final View tvSnackBarText;
    public final View tvSubHeader;
    public final View tvSubscriptionBannerHeader;
    public final View tvSubscriptionBannerSubHeader;
    public final View tvViewAll;
    public final View product1;
    public final View product2;
    public final View product3;

    /**
     * classId 0 layout. Parameters follow the alphabetical id order of bind's array, with
     * vgSubscriptionBanner last; emptyArea, ivBar and lockOverlay are taken as plain View.
     */
    public FrChaptersMiniShopBinding(
            FrameLayout rootView,
            MaterialButton btLearnMoreSubscription,
            View emptyArea,
            ImageView imageView17,
            View ivBar,
            ImageView ivCoinDouble,
            View lockOverlay,
            ProgressBar pbPurchase,
            ProductChaptersCardView product1,
            ProductChaptersCardView product2,
            ProductChaptersCardView product3,
            FrameLayout snackbarTopContainer,
            TextView textView292,
            TextView tvChapterPrice,
            TextView tvHeader,
            TextView tvSnackBarText,
            TextView tvSubHeader,
            TextView tvSubscriptionBannerHeader,
            TextView tvSubscriptionBannerSubHeader,
            TextView tvViewAll,
            ConstraintLayout vgSubscriptionBanner) {
        // Sends getRoot to its FrameLayout rootView branch.
        classId = 0;
        this.rootView = rootView;
        this.btLearnMoreSubscription = btLearnMoreSubscription;
        this.emptyArea = emptyArea;
        this.imageView17 = imageView17;
        this.ivBar = ivBar;
        this.ivCoinDouble = ivCoinDouble;
        this.lockOverlay = lockOverlay;
        this.pbPurchase = pbPurchase;
        this.product1 = product1;
        this.product2 = product2;
        this.product3 = product3;
        this.snackbarTopContainer = snackbarTopContainer;
        this.textView292 = textView292;
        this.tvChapterPrice = tvChapterPrice;
        this.tvHeader = tvHeader;
        this.tvSnackBarText = tvSnackBarText;
        this.tvSubHeader = tvSubHeader;
        this.tvSubscriptionBannerHeader = tvSubscriptionBannerHeader;
        this.tvSubscriptionBannerSubHeader = tvSubscriptionBannerSubHeader;
        this.tvViewAll = tvViewAll;
        this.vgSubscriptionBanner = vgSubscriptionBanner;
    }

    /**
     * classId 3 layout. The parameter order mirrors the ids array in bindAdsToUnlock, so views[0]
     * is emptyArea and views[19] is product3; here btLearnMoreSubscription is a LinearLayout and
     * lockOverlay is a SwitchMaterial.
     */
    public FrChaptersMiniShopBinding(
            FrameLayout rootView,
            View emptyArea,
            ConstraintLayout vgSubscriptionBanner,
            LinearLayout btLearnMoreSubscription,
            ImageView imageView17,
            ImageView ivCoinDouble,
            ImageView ivBar,
            FrameLayout snackbarTopContainer,
            ProgressBar pbPurchase,
            SwitchMaterial lockOverlay,
            TextView textView292,
            TextView tvChapterPrice,
            TextView tvHeader,
            TextView tvSnackBarText,
            TextView tvSubHeader,
            TextView tvSubscriptionBannerHeader,
            TextView tvSubscriptionBannerSubHeader,
            TextView tvViewAll,
            TextView product1,
            TextView product2,
            ConstraintLayout product3) {
        // Shares getRoot's FrameLayout handling with classId 0.
        classId = 3;
        this.rootView = rootView;
        this.emptyArea = emptyArea;
        this.vgSubscriptionBanner = vgSubscriptionBanner;
        this.btLearnMoreSubscription = btLearnMoreSubscription;
        this.imageView17 = imageView17;
        this.ivCoinDouble = ivCoinDouble;
        this.ivBar = ivBar;
        this.snackbarTopContainer = snackbarTopContainer;
        this.pbPurchase = pbPurchase;
        this.lockOverlay = lockOverlay;
        this.textView292 = textView292;
        this.tvChapterPrice = tvChapterPrice;
        this.tvHeader = tvHeader;
        this.tvSnackBarText = tvSnackBarText;
        this.tvSubHeader = tvSubHeader;
        this.tvSubscriptionBannerHeader = tvSubscriptionBannerHeader;
        this.tvSubscriptionBannerSubHeader = tvSubscriptionBannerSubHeader;
        this.tvViewAll = tvViewAll;
        this.product1 = product1;
        this.product2 = product2;
        this.product3 = product3;
    }

    /**
     * classId 1; getRoot returns rootView, the third argument, not the vgSubscriptionBanner passed
     * first.
     */
    public FrChaptersMiniShopBinding(
            ConstraintLayout vgSubscriptionBanner,
            MaterialButton btLearnMoreSubscription,
            ConstraintLayout rootView,
            ImageView imageView17,
            ImageView ivCoinDouble,
            View emptyArea,
            LinearLayoutCompat snackbarTopContainer,
            ProgressBar pbPurchase,
            ScrollView ivBar,
            TextView textView292,
            TextView tvChapterPrice,
            TextView tvHeader,
            TextView tvSnackBarText,
            TextView tvSubHeader,
            TextView tvSubscriptionBannerHeader,
            TextView tvSubscriptionBannerSubHeader,
            TextView tvViewAll,
            ImageView lockOverlay,
            LinearLayout product1,
            ConstraintLayout product2,
            LinearLayout product3) {
        classId = 1;
        this.vgSubscriptionBanner = vgSubscriptionBanner;
        this.btLearnMoreSubscription = btLearnMoreSubscription;
        this.rootView = rootView;
        this.imageView17 = imageView17;
        this.ivCoinDouble = ivCoinDouble;
        this.emptyArea = emptyArea;
        this.snackbarTopContainer = snackbarTopContainer;
        this.pbPurchase = pbPurchase;
        // In this layout ivBar is a ScrollView, unlike the ImageView of classId 3 and the plain
        // View of classId 0.
        this.ivBar = ivBar;
        this.textView292 = textView292;
        this.tvChapterPrice = tvChapterPrice;
        this.tvHeader = tvHeader;
        this.tvSnackBarText = tvSnackBarText;
        this.tvSubHeader = tvSubHeader;
        this.tvSubscriptionBannerHeader = tvSubscriptionBannerHeader;
        this.tvSubscriptionBannerSubHeader = tvSubscriptionBannerSubHeader;
        this.tvViewAll = tvViewAll;
        this.lockOverlay = lockOverlay;
        this.product1 = product1;
        this.product2 = product2;
        this.product3 = product3;
    }

    /**
     * classId 2. getRoot returns vgSubscriptionBanner, the first parameter, while rootView, the
     * sixth, is a FrameLayout that is stored but not returned. tvHeader through
     * tvSubscriptionBannerHeader hold SubscriptionRow4View rows and tvViewAll holds a VideoView,
     * so a text-style name does not mean a TextView here.
     */
    public FrChaptersMiniShopBinding(
            ConstraintLayout vgSubscriptionBanner,
            ImageView imageView17,
            LinearLayout snackbarTopContainer,
            ConstraintLayout btLearnMoreSubscription,
            ConstraintLayout emptyArea,
            FrameLayout rootView,
            ImageView ivCoinDouble,
            LinearLayout ivBar,
            LinearLayout lockOverlay,
            LinearLayout product1,
            ProgressBar pbPurchase,
            SubscriptionRow4View product2,
            SubscriptionRow4View product3,
            SubscriptionRow4View tvHeader,
            SubscriptionRow4View tvSnackBarText,
            SubscriptionRow4View tvSubHeader,
            SubscriptionRow4View tvSubscriptionBannerHeader,
            TextView textView292,
            TextView tvChapterPrice,
            ImageView tvSubscriptionBannerSubHeader,
            VideoView tvViewAll) {
        classId = 2;
        this.vgSubscriptionBanner = vgSubscriptionBanner;
        this.imageView17 = imageView17;
        this.snackbarTopContainer = snackbarTopContainer;
        this.btLearnMoreSubscription = btLearnMoreSubscription;
        this.emptyArea = emptyArea;
        this.rootView = rootView;
        this.ivCoinDouble = ivCoinDouble;
        this.ivBar = ivBar;
        this.lockOverlay = lockOverlay;
        this.product1 = product1;
        this.pbPurchase = pbPurchase;
        this.product2 = product2;
        this.product3 = product3;
        this.tvHeader = tvHeader;
        this.tvSnackBarText = tvSnackBarText;
        this.tvSubHeader = tvSubHeader;
        this.tvSubscriptionBannerHeader = tvSubscriptionBannerHeader;
        this.textView292 = textView292;
        this.tvChapterPrice = tvChapterPrice;
        this.tvSubscriptionBannerSubHeader = tvSubscriptionBannerSubHeader;
        this.tvViewAll = tvViewAll;
    }

    /**
     * classId 4. rootView is a NestedScrollView returned by getRoot's default branch; six fields
     * hold MaterialButtons and seven hold EditTexts.
     */
    public FrChaptersMiniShopBinding(
            NestedScrollView rootView,
            MaterialButton btLearnMoreSubscription,
            MaterialButton snackbarTopContainer,
            MaterialButton emptyArea,
            MaterialButton ivBar,
            MaterialButton lockOverlay,
            MaterialButton imageView17,
            EditText ivCoinDouble,
            EditText pbPurchase,
            EditText product1,
            EditText product2,
            EditText product3,
            EditText tvViewAll,
            EditText vgSubscriptionBanner,
            TextView textView292,
            TextView tvChapterPrice,
            TextView tvHeader,
            TextView tvSnackBarText,
            TextView tvSubHeader,
            TextView tvSubscriptionBannerHeader,
            TextView tvSubscriptionBannerSubHeader) {
        classId = 4;
        this.rootView = rootView;
        this.btLearnMoreSubscription = btLearnMoreSubscription;
        this.snackbarTopContainer = snackbarTopContainer;
        this.emptyArea = emptyArea;
        this.ivBar = ivBar;
        this.lockOverlay = lockOverlay;
        this.imageView17 = imageView17;
        this.ivCoinDouble = ivCoinDouble;
        this.pbPurchase = pbPurchase;
        this.product1 = product1;
        this.product2 = product2;
        this.product3 = product3;
        this.tvViewAll = tvViewAll;
        this.vgSubscriptionBanner = vgSubscriptionBanner;
        this.textView292 = textView292;
        this.tvChapterPrice = tvChapterPrice;
        this.tvHeader = tvHeader;
        this.tvSnackBarText = tvSnackBarText;
        this.tvSubHeader = tvSubHeader;
        this.tvSubscriptionBannerHeader = tvSubscriptionBannerHeader;
        this.tvSubscriptionBannerSubHeader = tvSubscriptionBannerSubHeader;
    }

    /**
     * Each cast matches the parameter type its constructor stored under that classId, so it cannot
     * throw for instances built here. Values 0 and 3 give rootView as FrameLayout, 1 gives rootView
     * and 2 gives vgSubscriptionBanner as ConstraintLayout, and anything else gives rootView as
     * NestedScrollView.
     */
    @Override
    public final View getRoot() {
        // Fields are copied to locals once. Only the outer switch decides the result, because
        // within each case both arms of the inner switch make the same cast.
        View vgSubscriptionBanner = this.vgSubscriptionBanner;
        ViewGroup rootView = this.rootView;
        int classId = this.classId;
        switch (classId) {
            case 0: {
                FrameLayout layout;
                switch (classId) {
                    case 0:
                        layout = (FrameLayout) rootView;
                        break;
                    default:
                        layout = (FrameLayout) rootView;
                        break;
                }
                return layout;
            }
            case 1: {
                ConstraintLayout layout;
                switch (classId) {
                    case 1:
                        layout = (ConstraintLayout) rootView;
                        break;
                    default:
                        layout = (ConstraintLayout) rootView;
                        break;
                }
                return layout;
            }
            case 2: {
                ConstraintLayout layout;
                // Here classId is 2, so the inner case 1 never matches and default runs; both arms
                // cast vgSubscriptionBanner anyway.
                switch (classId) {
                    case 1:
                        layout = (ConstraintLayout) vgSubscriptionBanner;
                        break;
                    default:
                        layout = (ConstraintLayout) vgSubscriptionBanner;
                        break;
                }
                return layout;
            }
            case 3: {
                FrameLayout layout;
                // Here classId is 3, so the inner case 0 never matches and default runs; both arms
                // give the same FrameLayout cast.
                switch (classId) {
                    case 0:
                        layout = (FrameLayout) rootView;
                        break;
                    default:
                        layout = (FrameLayout) rootView;
                        break;
                }
                return layout;
            }
            default:
                // Reached for classId 4. The constructors set only values 0 to 4, so no other
                // value arrives here, and rootView is then the NestedScrollView passed in.
                return (NestedScrollView) rootView;
        }
    }

    /**
     * The reader's ads lock overlay (classId 3, layout_chapter_lock_ads_v2.xml), which ChapterLockAdsViewV2 inflates.
     */
    public static FrChaptersMiniShopBinding inflateAdsToUnlock(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attaching, so root is the new view rather than the
        // parent that LayoutInflater would return; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_chapter_lock_ads_v2, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException at addView.
            parent.addView(root);
        }
        return bindAdsToUnlock(root);
    }

    public static FrChaptersMiniShopBinding bindAdsToUnlock(View rootView) {
        // The order matches the classId 3 constructor's parameters after rootView, so views[i]
        // feeds parameter i+1; reordering this array needs the same change in the casts below.
        int[] ids = {R.id.emptyArea, R.id.vgSubscriptionBanner, R.id.btLearnMoreSubscription, R.id.imageView17, R.id.ivCoinDouble, R.id.ivBar, R.id.snackbarTopContainer, R.id.pbPurchase, R.id.lockOverlay, R.id.textView292, R.id.tvChapterPrice, R.id.tvHeader, R.id.tvSnackBarText, R.id.tvSubHeader, R.id.tvSubscriptionBannerHeader, R.id.tvSubscriptionBannerSubHeader, R.id.tvViewAll, R.id.product1, R.id.product2, R.id.product3};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Stored into a View array, so no type check happens here; a view of the wrong type
            // shows up only as ClassCastException in the explicit casts below.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing view is named in the exception.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // rootView itself must be a FrameLayout, and each cast must match the widget type the
        // layout gives that id; for example views[8], lockOverlay, must be a SwitchMaterial.
        return new FrChaptersMiniShopBinding((FrameLayout) rootView, views[0], (ConstraintLayout) views[1], (LinearLayout) views[2], (ImageView) views[3], (ImageView) views[4], (ImageView) views[5], (FrameLayout) views[6], (ProgressBar) views[7], (SwitchMaterial) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11], (TextView) views[12], (TextView) views[13], (TextView) views[14], (TextView) views[15], (TextView) views[16], (TextView) views[17], (TextView) views[18], (ConstraintLayout) views[19]);
    }

    /** Binds fr_chapters_mini_shop.xml, the chapters mini shop's layout (id 0). */
    public static FrChaptersMiniShopBinding bind(View rootView) {
        // Alphabetical by id name, which is the same order as the classId 0 constructor's
        // parameters after rootView.
        int[] ids = {gm.passion.app.R.id.btLearnMoreSubscription, gm.passion.app.R.id.emptyArea,
                gm.passion.app.R.id.imageView17, gm.passion.app.R.id.ivBar, gm.passion.app.R.id.ivCoinDouble,
                gm.passion.app.R.id.lockOverlay, gm.passion.app.R.id.pbPurchase, gm.passion.app.R.id.product1,
                gm.passion.app.R.id.product2, gm.passion.app.R.id.product3, gm.passion.app.R.id.snackbarTopContainer,
                gm.passion.app.R.id.textView292, gm.passion.app.R.id.tvChapterPrice, gm.passion.app.R.id.tvHeader,
                gm.passion.app.R.id.tvSnackBarText, gm.passion.app.R.id.tvSubHeader,
                gm.passion.app.R.id.tvSubscriptionBannerHeader, gm.passion.app.R.id.tvSubscriptionBannerSubHeader,
                gm.passion.app.R.id.tvViewAll, gm.passion.app.R.id.vgSubscriptionBanner};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The loop throws on the first null, so if emptyArea and ivBar are both absent, only
            // emptyArea (index 1) is reported.
            views[i] = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing view is named in the exception.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // views[1], views[3] and views[5] are passed uncast because the constructor takes
        // emptyArea, ivBar and lockOverlay as View; the other casts throw ClassCastException on a
        // type mismatch.
        return new FrChaptersMiniShopBinding((FrameLayout) rootView, (MaterialButton) views[0], views[1],
                (ImageView) views[2], views[3], (ImageView) views[4], views[5], (ProgressBar) views[6],
                (ProductChaptersCardView) views[7], (ProductChaptersCardView) views[8],
                (ProductChaptersCardView) views[9], (FrameLayout) views[10], (TextView) views[11],
                (TextView) views[12], (TextView) views[13], (TextView) views[14], (TextView) views[15],
                (TextView) views[16], (TextView) views[17], (TextView) views[18], (ConstraintLayout) views[19]);
    }

    /** Inflates fr_non_paid_subscription.xml, the non-paid user's paywall (id 1; its root is rootView). */
    public static FrChaptersMiniShopBinding inflateNonPaidSubscription(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Same attach handling as inflateAdsToUnlock: inflate without attaching, then addView, so
        // bindNonPaidSubscription receives the inflated root.
        View root = inflater.inflate(R.layout.fr_non_paid_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindNonPaidSubscription(root);
    }

    public static FrChaptersMiniShopBinding bindNonPaidSubscription(View rootView) {
        // The order matches the classId 1 constructor except that rootView is passed third,
        // between views[1] and views[2], so after the first two entries index i feeds parameter
        // i+2.
        int[] ids = {R.id.vgSubscriptionBanner, R.id.btLearnMoreSubscription, R.id.imageView17, R.id.ivCoinDouble,
                R.id.emptyArea, R.id.snackbarTopContainer, R.id.pbPurchase, R.id.ivBar, R.id.textView292,
                R.id.tvChapterPrice, R.id.tvHeader, R.id.tvSnackBarText, R.id.tvSubHeader,
                R.id.tvSubscriptionBannerHeader, R.id.tvSubscriptionBannerSubHeader, R.id.tvViewAll,
                R.id.lockOverlay, R.id.product1, R.id.product2, R.id.product3};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing view is named in the exception.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // rootView is cast to ConstraintLayout, which matches getRoot's case 1; views[0] becomes
        // vgSubscriptionBanner, and views[7], ivBar, must be a ScrollView.
        return new FrChaptersMiniShopBinding((ConstraintLayout) views[0], (MaterialButton) views[1],
                (ConstraintLayout) rootView, (ImageView) views[2], (ImageView) views[3], views[4],
                (LinearLayoutCompat) views[5], (ProgressBar) views[6], (ScrollView) views[7], (TextView) views[8],
                (TextView) views[9], (TextView) views[10], (TextView) views[11], (TextView) views[12],
                (TextView) views[13], (TextView) views[14], (TextView) views[15], (ImageView) views[16],
                (LinearLayout) views[17], (ConstraintLayout) views[18], (LinearLayout) views[19]);
    }
}
