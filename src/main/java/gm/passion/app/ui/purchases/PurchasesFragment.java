/*
 * Shows a coin shop screen backed by PurchasesViewModel. onCreateView inflates fr_top_deals and
 * gathers its 25 required views into a FragmentPurchasesBinding, throwing if one is absent;
 * onViewCreated then wires that binding. One observer fills a product card or the subscription
 * block for each recognised key in purchaseData, and another writes the coins value into tvCoins.
 * Only after both are registered does it start the purchase load, log a subscription_shown event
 * and attach the click handlers. Every callback reads the binding field, so onCreateView must have
 * set it first. d0 and c0 start and stop tracking of sc_top_deals.
 */
package gm.passion.app.ui.purchases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.v0_2;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import analytics.AnalyticsTracker;

import clicks.ClickCallback;

import d.o_2;

import databinding.FragmentPurchasesBinding;

import gm.passion.app.R;
import gm.passion.app.models.PurchaseViewData;
import gm.passion.app.models.billing.Product;
import gm.passion.app.ui.purchases.views.ProductCardView;

import i4.g_2;

import ii.l_2;

import ji.i_2;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import observers.FlowObserverFactory;

import topdeals.BaseFragment;
import topdeals.Coins1000Callback;
import topdeals.Coins1500Callback;
import topdeals.Coins2000Callback;
import topdeals.Coins2500Callback;
import topdeals.Coins100Callback;
import topdeals.Coins600Callback;
import topdeals.LoadPurchasesContinuation;
import topdeals.PolicyClickListener;
import topdeals.SubscribeClickListener;
import topdeals.TermsClickListener;

import zh.d_2;
import zh.m_2;

/**
 * Beyond the binding and two delegates it keeps no state; every UI change goes through the
 * binding, and every data source is a field of the PurchasesViewModel reached via getViewModel.
 */
public final class PurchasesFragment extends BaseFragment {

    public static final int NO_POSITION = 0;
    /**
     * getNavController casts this delegate's getValue result to NavController; the value comes
     * from the lambda given to o_2.o, which passes this fragment to o_2.j.
     */
    public final d_2 navControllerLazy;
    /**
     * Assigned only in onCreateView once every required view is found and null until then; each
     * listener and observer below reads this field afresh instead of keeping its own copy.
     */
    public FragmentPurchasesBinding binding;
    /**
     * Delegate for the PurchasesViewModel built in the constructor; getViewModel casts its
     * getValue result.
     */
    public final d_2 viewModelLazy;

    public PurchasesFragment() {
        navControllerLazy = o_2.o(() -> o_2.j(PurchasesFragment.this));
        // FragmentSupplier returns this fragment, so the ViewModelStoreSupplier below resolves to
        // this fragment's own ViewModelStore.
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);

        // v0_2.a receives the fragment, the PurchasesViewModel class reference from ji.o_2.a and
        // the store producer, so the view model lives in the store this fragment supplies.
        d_2 viewModelDelegate = v0_2.a(
                this,
                ji.o_2.a(PurchasesViewModel.class),
                new ViewModelStoreSupplier(fragmentSupplier),
                null
        );
        viewModelLazy = viewModelDelegate;
    }

    /**
     * The observers, the load call, the analytics event and the screen tracking all reach the
     * model through this cast.
     */
    public final PurchasesViewModel getViewModel() {
        return (PurchasesViewModel) viewModelLazy.getValue();
    }

    /**
     * Used by the back button to check the current destination and by onViewCreated to find the
     * destination id behind the analytics place value.
     */
    public final NavController getNavController() {
        return (NavController) navControllerLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false the inflated root is not added to container here but returned to
        // the caller; it must be a LinearLayout because of the cast before the binding is built.
        View view = inflater.inflate(R.layout.fr_top_deals, container, false);

        // every view is required; the first one that is missing is reported by its id
        int missingId;
        bind:
        {
            // missingId is assigned before each lookup, so after a break it still holds the id of
            // the view that was not found; if tvCoins is absent, for example, the checks stop
            // there and its id is reported though tvHeader and later views were never looked up.
            missingId = R.id.btBack;
            // Each k_2.a lookup runs against the inflated root; a null result ends the block at
            // once.
            ImageView btBack = (ImageView) k_2.a(view, missingId);
            if (btBack == null) break bind;
            missingId = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) k_2.a(view, missingId);
            if (frameLayout == null) break bind;
            missingId = R.id.ivCoin;
            ImageView ivCoin = (ImageView) k_2.a(view, missingId);
            if (ivCoin == null) break bind;
            missingId = R.id.ivCoin2;
            ImageView ivCoin2 = (ImageView) k_2.a(view, missingId);
            if (ivCoin2 == null) break bind;
            missingId = R.id.linearLayout3;
            LinearLayout linearLayout3 = (LinearLayout) k_2.a(view, missingId);
            if (linearLayout3 == null) break bind;
            missingId = R.id.product100;
            ProductCardView product100 = (ProductCardView) k_2.a(view, missingId);
            if (product100 == null) break bind;
            missingId = R.id.product155;
            ProductCardView product155 = (ProductCardView) k_2.a(view, missingId);
            if (product155 == null) break bind;
            missingId = R.id.product210;
            ProductCardView product210 = (ProductCardView) k_2.a(view, missingId);
            if (product210 == null) break bind;
            missingId = R.id.product25;
            ProductCardView product25 = (ProductCardView) k_2.a(view, missingId);
            if (product25 == null) break bind;
            missingId = R.id.product270;
            ProductCardView product270 = (ProductCardView) k_2.a(view, missingId);
            if (product270 == null) break bind;
            missingId = R.id.product6;
            ProductCardView product6 = (ProductCardView) k_2.a(view, missingId);
            if (product6 == null) break bind;
            missingId = R.id.subDiscountContainer;
            FrameLayout subDiscountContainer = (FrameLayout) k_2.a(view, missingId);
            if (subDiscountContainer == null) break bind;
            missingId = R.id.subscriptionContainer;
            ConstraintLayout subscriptionContainer = (ConstraintLayout) k_2.a(view, missingId);
            if (subscriptionContainer == null) break bind;
            missingId = R.id.textView3;
            TextView textView3 = (TextView) k_2.a(view, missingId);
            if (textView3 == null) break bind;
            missingId = R.id.tvCoins;
            TextView tvCoins = (TextView) k_2.a(view, missingId);
            if (tvCoins == null) break bind;
            missingId = R.id.tvHeader;
            TextView tvHeader = (TextView) k_2.a(view, missingId);
            if (tvHeader == null) break bind;
            missingId = R.id.tvHeaderOneTimePurchases;
            TextView tvHeaderOneTimePurchases = (TextView) k_2.a(view, missingId);
            if (tvHeaderOneTimePurchases == null) break bind;
            missingId = R.id.tvHeaderSubscriptions;
            TextView tvHeaderSubscriptions = (TextView) k_2.a(view, missingId);
            if (tvHeaderSubscriptions == null) break bind;
            missingId = R.id.tvPolicy;
            TextView tvPolicy = (TextView) k_2.a(view, missingId);
            if (tvPolicy == null) break bind;
            missingId = R.id.tvSubNoDiscountPrice;
            TextView tvSubNoDiscountPrice = (TextView) k_2.a(view, missingId);
            if (tvSubNoDiscountPrice == null) break bind;
            missingId = R.id.tvSubPrice;
            TextView tvSubPrice = (TextView) k_2.a(view, missingId);
            if (tvSubPrice == null) break bind;
            missingId = R.id.tvSubscriptionCoins;
            TextView tvSubscriptionCoins = (TextView) k_2.a(view, missingId);
            if (tvSubscriptionCoins == null) break bind;
            missingId = R.id.tvSubscriptionDiscount;
            TextView tvSubscriptionDiscount = (TextView) k_2.a(view, missingId);
            if (tvSubscriptionDiscount == null) break bind;
            missingId = R.id.tvSubscriptionHint;
            TextView tvSubscriptionHint = (TextView) k_2.a(view, missingId);
            if (tvSubscriptionHint == null) break bind;
            missingId = R.id.tvTos;
            TextView tvTos = (TextView) k_2.a(view, missingId);
            if (tvTos == null) break bind;

            // Reached only when all 25 views were found; the cast throws ClassCastException if the
            // layout root is not a LinearLayout.
            LinearLayout root = (LinearLayout) view;
            // Argument order must match the FragmentPurchasesBinding constructor exactly; many
            // arguments share a type, so a swap would still compile but bind the wrong view.
            binding = new FragmentPurchasesBinding(root,
                    btBack, frameLayout, ivCoin, ivCoin2, linearLayout3,
                    product100, product155, product210, product25, product270,
                    product6, subDiscountContainer, subscriptionContainer, textView3, tvCoins,
                    tvHeader, tvHeaderOneTimePurchases, tvHeaderSubscriptions, tvPolicy, tvSubNoDiscountPrice,
                    tvSubPrice, tvSubscriptionCoins, tvSubscriptionDiscount, tvSubscriptionHint, tvTos);
            return root;
        }
        // Reached only after a break; getResourceName turns the numeric id into its resource name
        // so the message names the absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        // Throwing here means no partial binding is ever built and this call leaves the binding
        // field unassigned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs after onCreateView has returned, so the binding is set; every step in this method
     * depends on that.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentPurchasesBinding binding = this.binding;
        g_2.i(binding);

        // handleClick ignores the clicked view and decides only from the nav controller's state.
        binding.btBack.setOnClickListener(new ClickCallback() {
            @Override
            public void handleClick(View v) {
                PurchasesFragment purchasesFragment = PurchasesFragment.this;
                int noPosition = PurchasesFragment.NO_POSITION;
                // d() on the nav controller supplies the destination compared below; a null result
                // counts as not being on topDealsFragment.
                NavDestination currentDestination = purchasesFragment.getNavController().d();

                boolean onTopDeals = true;
                // Both a null destination and any id other than topDealsFragment clear the flag,
                // so a click does nothing unless the current destination is topDealsFragment.
                if (currentDestination == null || currentDestination.c != R.id.topDealsFragment) {
                    onTopDeals = false;
                }
                if (onTopDeals) {
                    // j() on the nav controller is called only in the topDealsFragment case; on
                    // any other destination the back button is inert.
                    purchasesFragment.getNavController().j();
                }
            }
        });

        // Passes 1 to the i_2 constructor to match its one-argument invoke, which takes a
        // PurchaseViewData and updates the cards and subscription block from its products map.
        final class ProductsObserver extends i_2 implements l_2 {
            public ProductsObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // The cast throws ClassCastException if the registered source delivers anything
                // other than PurchaseViewData.
                PurchaseViewData productsData = (PurchaseViewData) obj;
                PurchasesFragment fragment = PurchasesFragment.this;
                Map<String, Product> map = productsData.getProductsMap();
                int noPosition = PurchasesFragment.NO_POSITION;
                Set<String> keys = map.keySet();
                // Iterating the map's keys means only products present are touched; a card whose
                // key is absent keeps its earlier values and visibility, and unrecognised keys
                // fall through the switch with no effect.
                for (String str : keys) {
                    switch (str) {
                        // Key 600.coins fills the product25 card: coin label 600, price without
                        // discount, discount percent, current price, a Coins600Callback handler,
                        // then visibility 0 (View.VISIBLE). The other coin cases repeat this with
                        // their own card and callback.
                        case "600.coins": {
                            // The key came from keySet, so get returns null only when the stored
                            // value itself is null; each setter then receives null instead of a
                            // price or discount.
                            Product product = map.get("600.coins");
                            FragmentPurchasesBinding binding1 = fragment.binding;
                            g_2.i(binding1);
                            binding1.product25.setCoins("600");
                            FragmentPurchasesBinding binding2 = fragment.binding;
                            g_2.i(binding2);
                            binding2.product25.setPriceNoDiscount(product == null ? null : product.getPriceNoDiscountWithSymbol());
                            FragmentPurchasesBinding binding3 = fragment.binding;
                            g_2.i(binding3);
                            // The discount is boxed to Integer so the conditional's null branch
                            // type-checks; a product with discount 15 passes Integer 15.
                            binding3.product25.setPercentDiscount(product == null ? null : Integer.valueOf(product.getDiscount()));
                            FragmentPurchasesBinding binding4 = fragment.binding;
                            g_2.i(binding4);
                            binding4.product25.setPrice(product == null ? null : product.getPriceWithSymbol());
                            FragmentPurchasesBinding binding5 = fragment.binding;
                            g_2.i(binding5);
                            // A new callback holding the fragment is set on every emission.
                            binding5.product25.setViewCallback(new Coins600Callback(fragment));
                            FragmentPurchasesBinding binding6 = fragment.binding;
                            g_2.i(binding6);
                            // Visibility is only ever set to visible here; nothing in this
                            // observer hides a card again when a later emission lacks its key.
                            binding6.product25.setVisibility(0);
                            break;
                        }
                        // 100.coins goes to the product6 card with Coins100Callback.
                        case "100.coins": {
                            Product product = map.get("100.coins");
                            FragmentPurchasesBinding binding = fragment.binding;
                            g_2.i(binding);
                            binding.product6.setCoins("100");
                            FragmentPurchasesBinding binding2 = fragment.binding;
                            g_2.i(binding2);
                            binding2.product6.setPriceNoDiscount(product == null ? null : product.getPriceNoDiscountWithSymbol());
                            FragmentPurchasesBinding binding3 = fragment.binding;
                            g_2.i(binding3);
                            binding3.product6.setPercentDiscount(product == null ? null : Integer.valueOf(product.getDiscount()));
                            FragmentPurchasesBinding binding4 = fragment.binding;
                            g_2.i(binding4);
                            binding4.product6.setPrice(product == null ? null : product.getPriceWithSymbol());
                            FragmentPurchasesBinding binding5 = fragment.binding;
                            g_2.i(binding5);
                            binding5.product6.setViewCallback(new Coins100Callback(fragment));
                            FragmentPurchasesBinding binding6 = fragment.binding;
                            g_2.i(binding6);
                            binding6.product6.setVisibility(0);
                            break;
                        }
                        // 1000.coins goes to the product100 card with Coins1000Callback.
                        case "1000.coins": {
                            Product product = map.get("1000.coins");
                            FragmentPurchasesBinding binding = fragment.binding;
                            g_2.i(binding);
                            binding.product100.setCoins("1000");
                            FragmentPurchasesBinding binding2 = fragment.binding;
                            g_2.i(binding2);
                            binding2.product100.setPriceNoDiscount(product == null ? null : product.getPriceNoDiscountWithSymbol());
                            FragmentPurchasesBinding binding3 = fragment.binding;
                            g_2.i(binding3);
                            binding3.product100.setPercentDiscount(product == null ? null : Integer.valueOf(product.getDiscount()));
                            FragmentPurchasesBinding binding4 = fragment.binding;
                            g_2.i(binding4);
                            binding4.product100.setPrice(product == null ? null : product.getPriceWithSymbol());
                            FragmentPurchasesBinding binding5 = fragment.binding;
                            g_2.i(binding5);
                            binding5.product100.setViewCallback(new Coins1000Callback(fragment));
                            FragmentPurchasesBinding binding6 = fragment.binding;
                            g_2.i(binding6);
                            binding6.product100.setVisibility(0);
                            break;
                        }
                        // 2500.coins goes to the product270 card with Coins2500Callback.
                        case "2500.coins": {
                            Product product = map.get("2500.coins");
                            FragmentPurchasesBinding binding = fragment.binding;
                            g_2.i(binding);
                            binding.product270.setCoins("2500");
                            FragmentPurchasesBinding binding2 = fragment.binding;
                            g_2.i(binding2);
                            binding2.product270.setPriceNoDiscount(product == null ? null : product.getPriceNoDiscountWithSymbol());
                            FragmentPurchasesBinding binding3 = fragment.binding;
                            g_2.i(binding3);
                            binding3.product270.setPercentDiscount(product == null ? null : Integer.valueOf(product.getDiscount()));
                            FragmentPurchasesBinding binding4 = fragment.binding;
                            g_2.i(binding4);
                            binding4.product270.setPrice(product == null ? null : product.getPriceWithSymbol());
                            FragmentPurchasesBinding binding5 = fragment.binding;
                            g_2.i(binding5);
                            binding5.product270.setViewCallback(new Coins2500Callback(fragment));
                            FragmentPurchasesBinding binding6 = fragment.binding;
                            g_2.i(binding6);
                            binding6.product270.setVisibility(0);
                            break;
                        }
                        // 1500.coins goes to the product155 card with Coins1500Callback.
                        case "1500.coins": {
                            Product product = map.get("1500.coins");
                            FragmentPurchasesBinding binding = fragment.binding;
                            g_2.i(binding);
                            binding.product155.setCoins("1500");
                            FragmentPurchasesBinding binding2 = fragment.binding;
                            g_2.i(binding2);
                            binding2.product155.setPriceNoDiscount(product == null ? null : product.getPriceNoDiscountWithSymbol());
                            FragmentPurchasesBinding binding3 = fragment.binding;
                            g_2.i(binding3);
                            binding3.product155.setPercentDiscount(product == null ? null : Integer.valueOf(product.getDiscount()));
                            FragmentPurchasesBinding binding4 = fragment.binding;
                            g_2.i(binding4);
                            binding4.product155.setPrice(product == null ? null : product.getPriceWithSymbol());
                            FragmentPurchasesBinding binding5 = fragment.binding;
                            g_2.i(binding5);
                            binding5.product155.setViewCallback(new Coins1500Callback(fragment));
                            FragmentPurchasesBinding binding6 = fragment.binding;
                            g_2.i(binding6);
                            binding6.product155.setVisibility(0);
                            break;
                        }
                        // 2000.coins goes to the product210 card with Coins2000Callback.
                        case "2000.coins": {
                            Product product = map.get("2000.coins");
                            FragmentPurchasesBinding binding = fragment.binding;
                            g_2.i(binding);
                            binding.product210.setCoins("2000");
                            FragmentPurchasesBinding binding2 = fragment.binding;
                            g_2.i(binding2);
                            binding2.product210.setPriceNoDiscount(product == null ? null : product.getPriceNoDiscountWithSymbol());
                            FragmentPurchasesBinding binding3 = fragment.binding;
                            g_2.i(binding3);
                            binding3.product210.setPercentDiscount(product == null ? null : Integer.valueOf(product.getDiscount()));
                            FragmentPurchasesBinding binding4 = fragment.binding;
                            g_2.i(binding4);
                            binding4.product210.setPrice(product == null ? null : product.getPriceWithSymbol());
                            FragmentPurchasesBinding binding5 = fragment.binding;
                            g_2.i(binding5);
                            binding5.product210.setViewCallback(new Coins2000Callback(fragment));
                            FragmentPurchasesBinding binding6 = fragment.binding;
                            g_2.i(binding6);
                            binding6.product210.setVisibility(0);
                            break;
                        }
                        // $rc_monthly fills the subscription block instead of a card: coin text,
                        // current and no-discount prices, a formatted discount line, a click
                        // listener on the container, then both containers shown.
                        case "$rc_monthly": {
                            Product product = map.get("$rc_monthly");
                            FragmentPurchasesBinding binding = fragment.binding;
                            g_2.i(binding);
                            // The figure 700 is a literal rather than a product field, so it stays
                            // the same whatever the products map holds.
                            binding.tvSubscriptionCoins.setText("700");

                            FragmentPurchasesBinding binding1 = fragment.binding;
                            g_2.i(binding1);
                            binding1.tvSubPrice.setText(product == null ? null : product.getPriceWithSymbol());

                            FragmentPurchasesBinding binding2 = fragment.binding;
                            g_2.i(binding2);
                            binding2.tvSubNoDiscountPrice.setText(product != null ? product.getPriceNoDiscountWithSymbol() : null);
                            FragmentPurchasesBinding binding3 = fragment.binding;
                            g_2.i(binding3);
                            TextView textView = binding3.tvSubscriptionDiscount;
                            // additional_save is fetched through the object D() returns and used
                            // as a format with one argument, the boxed discount or null.
                            String string = fragment.D().getString(R.string.additional_save);
                            Object[] objArr = new Object[1];
                            objArr[0] = product == null ? null : Integer.valueOf(product.getDiscount());
                            // Arrays.copyOf with length 1 yields the same single argument; for a
                            // discount of 30 the format receives Integer 30.
                            String format = String.format(string, Arrays.copyOf(objArr, 1));
                            textView.setText(format);
                            FragmentPurchasesBinding binding4 = fragment.binding;
                            g_2.i(binding4);
                            // The whole subscriptionContainer is the click target, given a new
                            // SubscribeClickListener for the fragment on each emission.
                            binding4.subscriptionContainer.setOnClickListener(new SubscribeClickListener(fragment));

                            FragmentPurchasesBinding binding5 = fragment.binding;
                            g_2.i(binding5);
                            binding5.subscriptionContainer.setVisibility(0);
                            FragmentPurchasesBinding binding6 = fragment.binding;
                            g_2.i(binding6);
                            // subDiscountContainer is shown along with the subscription container,
                            // and neither is hidden again here.
                            binding6.subDiscountContainer.setVisibility(0);
                            break;
                        }
                    }
                }
                // Returns m_2.a once all keys are handled; no other result is passed back.
                return m_2.a;
            }
        }
        // Registers ProductsObserver, wrapped by FlowObserverFactory.create with this fragment,
        // for viewModel.purchaseData; the source goes through androidx.lifecycle.m_2.a and is
        // attached via f with I() as first argument.
        androidx.lifecycle.m_2.a(getViewModel().purchaseData, null, 0L, 3)
                .f(I(), FlowObserverFactory.create(
                        this,
                        false,
                        null,
                        new ProductsObserver(),
                        3));

        // Second one-argument function class; it turns each coins value into the tvCoins text.
        final class CoinsObserver extends i_2 implements l_2 {
            public CoinsObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // Reading through Number.intValue accepts any numeric type; a long beyond int
                // range would be narrowed.
                int coins = ((Number) obj).intValue();
                PurchasesFragment fragment = PurchasesFragment.this;
                FragmentPurchasesBinding binding = fragment.binding;
                g_2.i(binding);
                TextView textView = binding.tvCoins;
                // coins_placeholder is used as a format whose only argument is the count; for 1250
                // coins, Integer 1250 fills the one-element array.
                String placeholder = fragment.getString(R.string.coins_placeholder);
                String format = String.format(placeholder, Arrays.copyOf(new Object[]{coins}, 1));
                textView.setText(format);
                return m_2.a;
            }
        }
        // Same registration pattern as for purchaseData, here for viewModel.coins with
        // CoinsObserver.
        androidx.lifecycle.m_2.a(getViewModel().coins, null, 0L, 3)
                .f(I(), FlowObserverFactory.create(
                        this,
                        false,
                        null,
                        new CoinsObserver(),
                        3));

        // The load starts only after both observers are registered, so both sources are already
        // watched when it runs.
        PurchasesViewModel model = getViewModel();
        // hi.a_2.f receives k_2.b of the model, the model's dispatcher and a
        // LoadPurchasesContinuation bound to the model with a null second argument.
        hi.a_2.f(k_2.b(model), model.dispatcher, 0, new LoadPurchasesContinuation(model, null), 2, null);

        PurchasesViewModel viewModel = getViewModel();
        // The entry returned by f() decides the place attribute; a null entry or destination
        // leaves id null.
        NavBackStackEntry backStackEntry = getNavController().f();
        NavDestination navDestinationClass = backStackEntry != null ? backStackEntry.a : null;
        Integer id = navDestinationClass != null ? navDestinationClass.c : null;
        // The null check comes first because comparing the Integer with an int unboxes it and
        // would throw on null; only a profileFragment id yields profile, all else an empty string.
        String from = (id != null && id == R.id.profileFragment) ? "profile" : "";
        // The tracker is the analytics holder's a field; the cast fails if that field holds
        // another type.
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) viewModel.analytics.a;
        // Three fixed keys, only place varying, e.g. id coin_shop, place profile, offer_id coins
        // offering.
        Map mapOf = ai.m_2.e(
                new zh.g_2<>("id", "coin_shop"),
                new zh.g_2<>("place", from),
                new zh.g_2<>("offer_id", "coins offering")
        );
        // Logged on every onViewCreated call, so each recreation of the view sends another
        // subscription_shown event.
        analyticsTracker.logEvent("subscription_shown", mapOf);

        // The bitwise OR adds flag 16 while keeping the text view's other paint flags, so running
        // it again changes nothing.
        FragmentPurchasesBinding binding1 = this.binding;
        g_2.i(binding1);
        // strike through the price without discount
        binding1.tvSubNoDiscountPrice.setPaintFlags(binding1.tvSubNoDiscountPrice.getPaintFlags() | 16);
        FragmentPurchasesBinding binding2 = this.binding;
        g_2.i(binding2);
        binding2.tvPolicy.setOnClickListener(new TermsClickListener(this));
        FragmentPurchasesBinding binding3 = this.binding;
        g_2.i(binding3);
        binding3.tvTos.setOnClickListener(new PolicyClickListener(this));
    }

    /**
     * Calls the base d0 first, then starts tracking under sc_top_deals with d.g_2.a(); c0 below
     * stops the same key, so the two must stay paired.
     */
    @Override
    public void d0() {
        super.d0();
        getViewModel().screenTracker.startTracking("sc_top_deals", d.g_2.a());
    }

    /**
     * Mirror of d0: the base c0 runs first, then tracking for sc_top_deals stops with d.g_2.a().
     */
    @Override
    public void c0() {
        super.c0();
        getViewModel().screenTracker.stopTracking("sc_top_deals", d.g_2.a());
    }
}
