/*
 * Shows the special offers list, filled from the view model's offers flow, and links it to other
 * screens through fragment results and navigation. A rewarded_video_request result with its show
 * flag set starts a rewarded video request. Any request_update result, such as the one the daily
 * reward dialog posts on dismissal, relaunches the offers refresh. The view model, nav controller
 * and adapter sit behind delegates read through getters. A claimResult value opens the reward
 * video dialog, and back presses pop the stack; both happen only while this fragment is the
 * current destination.
 */
package gm.passion.app.ui.rewards.offers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.v0_2;
import androidx.lifecycle.m_2;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import specialoffers.BaseFragment;
import specialoffers.RefreshOffersCoroutine;
import specialoffers.RewardedVideoRequestCoroutine;

import clicks.BackClickListener;

import offerlist.OffersAdapter;

import ktx.BundleUtils;
import ktx.FragmentLazies;
import ktx.FragmentResultApi;

import events.ClaimEventObserver;

import gm.passion.app.R;

import coroutines.CoroutineLauncher;

import intrinsics.Intrinsics;

import functions.OneArgFunction;
import functions.TwoArgFunction;
import functions.ZeroArgFunction;

import java.util.List;

import lambdas.LambdaBase;
import lambdas.ReflectionHelper;

import analytics.AnalyticsTracker;

import bindings.FragmentTagBooksListBinding;

import utils.AnalyticsParams;
import utils.GridSpacingDecoration;

import observers.FlowObserverFactory;

import core.KeyValue;
import core.LazyDelegate;
import core.UnitResult;

public final class SpecialOffersListFragment extends BaseFragment {
  public static final int DEFAULT_VALUE = 0;

  public FragmentTagBooksListBinding binding;

  public final LazyDelegate viewModel$delegate;

  /**
   * Built by FragmentLazies.lazy from NavControllerFactory, which finds this fragment's
   * controller.
   */
  public final LazyDelegate navController$delegate;

  public final LazyDelegate adapter$delegate;

  public SpecialOffersListFragment() {
    FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
    // The store comes from this fragment itself through the two suppliers, as in the daily reward
    // dialog.
    this.viewModel$delegate = v0_2.a(this, ReflectionHelper.getOrCreateKotlinClass(SpecialOffersListViewModel.class), new ViewModelStoreSupplier(fragmentSupplier), null);
    final class NavControllerFactory extends LambdaBase implements ZeroArgFunction {
      public NavControllerFactory() {
        super(0);
      }

      @Override
      public Object invoke() {
        return FragmentLazies.findNavController(SpecialOffersListFragment.this);
      }
    }
    this.navController$delegate = FragmentLazies.lazy(new NavControllerFactory());
    final class AdapterFactory extends LambdaBase implements ZeroArgFunction {
      public AdapterFactory() {
        super(0);
      }

      @Override
      public Object invoke() {
        // The adapter gets l0() and an OfferClickHandler bound to this fragment. OffersObserver
        // and onViewCreated both read it through adapter$delegate.
        return new OffersAdapter(SpecialOffersListFragment.this.l0(), new OfferClickHandler(SpecialOffersListFragment.this));
      }
    }
    this.adapter$delegate = FragmentLazies.lazy(new AdapterFactory());
  }

  @Override
  public void onAttach(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    super.onAttach(context);
    // Created enabled, so each back press dispatched while it is registered reaches
    // popBackIfOnOffers.
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
      @Override
      public void a() {
        SpecialOffersListFragment.this.popBackIfOnOffers();
      }
    };
    k0().g.a(this, backPressedCallback);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(R.layout.fr_special_offers_list, container, false);
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int missingId = R.id.btBack;
    ImageView btBack = (ImageView) k_2.a(view, R.id.btBack);
    if (btBack != null) {
      missingId = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) k_2.a(view, R.id.frameLayout);
      if (frameLayout != null) {
        missingId = R.id.rvList;
        RecyclerView rvList = (RecyclerView) k_2.a(view, R.id.rvList);
        if (rvList != null) {
          missingId = R.id.tvHeader;
          TextView tvHeader = (TextView) k_2.a(view, R.id.tvHeader);
          if (tvHeader != null) {
            // The root is cast to ConstraintLayout, so the layout's top view must be one.
            FragmentTagBooksListBinding newBinding = new FragmentTagBooksListBinding((ConstraintLayout) view, btBack, frameLayout, rvList, tvHeader, 2);
            this.binding = newBinding;
            Intrinsics.checkNotNull(newBinding);
            ConstraintLayout root = newBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
          }
        }
      }
    }
    // Reached only when a lookup returned null. For example, a layout lacking rvList fails after
    // btBack and frameLayout were found, and the message names rvList.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void c0() {
    W = true;
    // The screen name must match the one ended in d0.
    this.getViewModel().screensAnalytics.startScreen("sc_special_offer", BundleUtils.bundleOf());
  }

  @Override
  public void d0() {
    W = true;
    this.getViewModel().screensAnalytics.endScreen("sc_special_offer", BundleUtils.bundleOf());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    final class RewardedVideoResultListener extends LambdaBase implements TwoArgFunction {
      public RewardedVideoResultListener() {
        super(2);
      }

      @Override
      public Object invoke(Object key, Object result) {
        String $noName_0 = (String) key;
        Bundle bundle = (Bundle) result;
        Intrinsics.checkNotNullParameter($noName_0, "$noName_0");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Bundle.getBoolean gives false when the key is absent, so a result without the flag
        // starts nothing.
        boolean showRequested = bundle.getBoolean("rewarded_video_request_show");
        if (showRequested) {
          SpecialOffersListViewModel model = SpecialOffersListFragment.this.getViewModel();
          // The request runs on the view model's ioDispatcher.
          CoroutineLauncher.launch(k_2.b(model), model.ioDispatcher, 0, new RewardedVideoRequestCoroutine(model, null), 2, null);
        }
        return UnitResult.INSTANCE;
      }
    }
    // This is registered again on every onViewCreated under the same key.
    FragmentResultApi.setResultListener(this, "rewarded_video_request", new RewardedVideoResultListener());
    final class OffersObserver extends LambdaBase implements OneArgFunction {
      public OffersObserver() {
        super(1);
      }

      @Override
      public Object invoke(Object value) {
        List it = (List) value;
        Intrinsics.checkNotNullParameter(it, "it");
        // Reading the delegate may create the adapter here if a list arrives before setAdapter
        // below.
        OffersAdapter adapter = (OffersAdapter) SpecialOffersListFragment.this.adapter$delegate.getValue();
        Intrinsics.checkNotNullParameter(it, "list");
        // The incoming list replaces the previous items as is.
        adapter.items = it;
        // tells the list that its whole data set changed
        adapter.a.b();
        return UnitResult.INSTANCE;
      }
    }
    // Each offers list emitted is handed to OffersObserver through a FlowObserverFactory wrapper.
    m_2.a(this.getViewModel().offers, null, 0L, 3).f(I(), FlowObserverFactory.create(this, false, null, new OffersObserver(), 3));
    final class UpdateResultListener extends LambdaBase implements TwoArgFunction {
      public UpdateResultListener() {
        super(2);
      }

      @Override
      public Object invoke(Object key, Object result) {
        String $noName_0 = (String) key;
        Bundle bundle = (Bundle) result;
        Intrinsics.checkNotNullParameter($noName_0, "$noName_0");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.getBoolean("request_update_param");
        SpecialOffersListViewModel model = SpecialOffersListFragment.this.getViewModel();
        // Any result under this key triggers a refresh, whatever the flag holds.
        CoroutineLauncher.launch(k_2.b(model), model.ioDispatcher, 0, new RefreshOffersCoroutine(model, null), 2, null);
        return UnitResult.INSTANCE;
      }
    }
    FragmentResultApi.setResultListener(this, "request_update", new UpdateResultListener());
    // binding is re-read and null-checked before each use; only onCreateView sets it.
    FragmentTagBooksListBinding currentBinding = this.binding;
    Intrinsics.checkNotNull(currentBinding);
    RecyclerView list = currentBinding.rvList;
    // Three spacing values are zero_margin and the fourth is dp4, all read as pixel sizes.
    int firstMargin = D().getDimensionPixelSize(R.dimen.zero_margin);
    int secondMargin = D().getDimensionPixelSize(R.dimen.zero_margin);
    int thirdMargin = D().getDimensionPixelSize(R.dimen.zero_margin);
    int fourthMargin = D().getDimensionPixelSize(R.dimen.dp4);
    // Index -1 appends the decoration after any existing ones.
    list.addItemDecoration(new GridSpacingDecoration(firstMargin, secondMargin, thirdMargin, fourthMargin, false, 16), -1);
    currentBinding = this.binding;
    Intrinsics.checkNotNull(currentBinding);
    currentBinding.rvList.setAdapter((OffersAdapter) this.adapter$delegate.getValue());
    currentBinding = this.binding;
    Intrinsics.checkNotNull(currentBinding);
    list = currentBinding.rvList;
    l0();
    list.setLayoutManager(new LinearLayoutManager(1, false));
    currentBinding = this.binding;
    Intrinsics.checkNotNull(currentBinding);
    // Taps on the back button go to a BackClickListener holding this fragment.
    currentBinding.btBack.setOnClickListener(new BackClickListener(this));
    final class ClaimResultObserver extends LambdaBase implements OneArgFunction {
      public ClaimResultObserver() {
        super(1);
      }

      @Override
      public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        NavDestination destination = SpecialOffersListFragment.this.getNavController().d();
        // Navigation only happens while this fragment is the current destination. A value that
        // arrives while another destination is on top, or when there is none, is ignored.
        if (destination != null && destination.c == R.id.specialOffersListFragment) {
          // Opens the reward video dialog with no arguments and no navigation options.
          SpecialOffersListFragment.this.getNavController().g(R.id.rewardVideoDialog, null, null);
        }
        return UnitResult.INSTANCE;
      }
    }
    this.getViewModel().claimResult.f(I(), FlowObserverFactory.create(this, false, null, new ClaimResultObserver(), 3));
    SpecialOffersListViewModel model = this.getViewModel();
    // The first offers load starts only after the observers above are registered.
    CoroutineLauncher.launch(k_2.b(model), model.ioDispatcher, 0, new RefreshOffersCoroutine(model, null), 2, null);
    ((AnalyticsTracker) this.getViewModel().helper.tracker).logEvent("special_offers", AnalyticsParams.of(new KeyValue<>("place", "box")));
    // claimEvent values are handled by ClaimEventObserver bound to this fragment.
    this.getViewModel().claimEvent.f(I(), new ClaimEventObserver(this));
  }

  public final NavController getNavController() {
    return (NavController) this.navController$delegate.getValue();
  }

  public final SpecialOffersListViewModel getViewModel() {
    return (SpecialOffersListViewModel) this.viewModel$delegate.getValue();
  }

  /**
   * Pops only when the current destination's id is specialOffersListFragment. With no destination
   * or another one on top, the enabled callback still takes the press, so nothing happens.
   */
  public final void popBackIfOnOffers() {
    NavDestination destination = this.getNavController().d();
    if (destination != null && destination.c == R.id.specialOffersListFragment) {
      this.getNavController().k();
    }
  }
}
