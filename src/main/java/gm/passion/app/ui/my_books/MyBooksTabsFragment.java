/*
 * Shows the my-books container screen: a header, a banner carousel, and a ViewPager2 of book tabs
 * linked to a TabLayout, all backed by one MyBooksContainerViewModel. S builds and checks the
 * view. e0 then wires the pager adapter, the tab mediator, the LiveData observers, banner clicks,
 * page analytics and the carousel position into the view model. Navigation events reach
 * NavigateOnSelect, which only navigates while the current destination is this tabs fragment.
 * loadJob keeps the handle of a TabsLoadBlock that a0 starts when the carousel is visible.
 */
package gm.passion.app.ui.my_books;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import analytics.AnalyticsTracker;

import androidx.appcompat.widget.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.v0_2;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.viewpager2.widget.ViewPager2;

import banner.BannerClickCallback;

import carousel.IndicatorChangeCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import databinding.ChooseGenreBinding;

import gm.passion.app.R;
import gm.passion.app.models.TopBannerItem;
import gm.passion.app.ui.my_books.views.BooksHorizontalCarouselView;

import ig.q_2;

import java.util.LinkedHashMap;
import java.util.Map;

import ji.i_2;

import kotlinx.coroutines.Dispatchers;

import mybooks.BannerClickBlock;
import mybooks.ContainerTabsBlock;
import mybooks.TabsBaseFragment;
import mybooks.TabsListener;
import mybooks.TabsLoadBlock;

import observer.FlowObserverFactory;

import si.x_2;
import si.y0_2;

import tabs.BooksTabsAdapter;

import xi.l_2;

import zh.m_2;

public final class MyBooksTabsFragment extends TabsBaseFragment {

  /**
   * Assigned only in S. a0 and e0 read it without a null check, so they depend on S having
   * completed first.
   */
  public ChooseGenreBinding binding;
  public static final int DEFAULT_INDEX = 0;
  /**
   * Null until a0 starts a TabsLoadBlock. Y and a0 touch it only when it is non-null, and each new
   * launch in a0 replaces it.
   */
  public y0_2 loadJob;

  public final zh.d_2 navController;
  public final zh.d_2 viewModel;

  public MyBooksTabsFragment() {
    super();
    this.navController = d.o_2.o(new NavControllerProvider());
    // The view model store comes from TabsViewModelStoreProvider over
    // TabsFragmentOwnerProvider(this), so the store is taken from this fragment itself.
    this.viewModel = v0_2.a(this, ji.o_2.a(MyBooksContainerViewModel.class), new TabsViewModelStoreProvider(new TabsFragmentOwnerProvider(this)), null);
  }

  /**
   * Inflates fr_my_books_tabs and requires five children in this order: bookTabs, carouselView,
   * frameLayout, rvPager, tvHeader. i moves to each id before its lookup, so the first null result
   * leaves i naming that view. For example, a null rvPager leaves i = R.id.rvPager, and the
   * NullPointerException message names that resource. The binding is built and its root returned
   * only when all five are found.
   */
  @Override
  public View S(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fr_my_books_tabs, container, false);
    // Tracks the id of the view being looked up so a missing one can be reported.
    int i = R.id.bookTabs;
    TabLayout tabs = (TabLayout) k_2.a(view, R.id.bookTabs);
    if (tabs != null) {
      i = R.id.carouselView;
      BooksHorizontalCarouselView carouselView = (BooksHorizontalCarouselView) k_2.a(view, R.id.carouselView);
      if (carouselView != null) {
        i = R.id.frameLayout;
        FrameLayout frameLayout = (FrameLayout) k_2.a(view, R.id.frameLayout);
        if (frameLayout != null) {
          i = R.id.rvPager;
          ViewPager2 rvPager = (ViewPager2) k_2.a(view, R.id.rvPager);
          if (rvPager != null) {
            i = R.id.tvHeader;
            TextView header = (TextView) k_2.a(view, R.id.tvHeader);
            if (header != null) {
              binding = new ChooseGenreBinding((ConstraintLayout) view, tabs, carouselView, frameLayout, rvPager, header);
              ConstraintLayout constraintLayout = binding.getRoot();
              return constraintLayout;
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Created in e0 from k0() and set on rvPager.
   */
  public BooksTabsAdapter adapter;

  /**
   * Calls super first, then passes loadJob on only if one exists. Without an earlier launch from
   * a0 it does nothing more.
   */
  @Override
  public void Y() {
    super.Y();
    y0_2 job = this.loadJob;
    if (job != null) {
      y0_2.a_2.a(job, null, 1, null);
    }
  }

  /**
   * Calls super, gives any existing loadJob to its y method, then starts a new TabsLoadBlock only
   * if the carousel is VISIBLE and stores that handle. When the carousel is hidden, loadJob keeps
   * its previous handle.
   */
  @Override
  public void a0() {
    super.a0();
    y0_2 job = this.loadJob;
    if (job != null) {
      job.y(null);
    }
    ChooseGenreBinding currentBinding = this.binding;
    if (((BooksHorizontalCarouselView) currentBinding.carouselView).getVisibility() == View.VISIBLE) {
      x_2 dispatcher = Dispatchers.a;
      this.loadJob = hi.a_2.f(q_2.a(l_2.a), null, 0, new TabsLoadBlock(this, null), 3, null);
    }
  }

  @Override
  public void e0(View view, Bundle savedInstanceState) {
    androidx.fragment.app.q_2 activity = k0();
    // The adapter is set on rvPager before the same pager is handed to TabLayoutMediator below.
    this.adapter = new BooksTabsAdapter(activity);
    ((ViewPager2) this.binding.rvPager).setAdapter(this.adapter);

    TabLayout tabs = (TabLayout) this.binding.bookTabs;

    // The same TabsListener class is used with int argument 0 here for the mediator, 1 for
    // contentState and 2 for banners.
    TabLayoutMediator mediator = new TabLayoutMediator(tabs, (ViewPager2) this.binding.rvPager, new TabsListener(this, 0));
    mediator.a();
    this.getViewModel().contentState.f(
        this.I(), new TabsListener(this, 1));
    this.getViewModel().banners.f(
        this.I(), new TabsListener(this, 2));
    MyBooksContainerViewModel model = this.getViewModel();
    // Launches ContainerTabsBlock with the same scope and dispatcher pattern as the view model's
    // constructor, using model.ioDispatcher.
    hi.a_2.f(k_2.b(model), model.ioDispatcher, 0, new ContainerTabsBlock(model, null), 2, null);

    ((BooksHorizontalCarouselView) this.binding.carouselView).setClickCallback(new BannerClickCallback() {
      @Override
      public void onBannerClick(TopBannerItem item) {
        int index = MyBooksTabsFragment.DEFAULT_INDEX;
        MyBooksContainerViewModel model = getViewModel();
        // Each banner click launches a BannerClickBlock carrying the clicked item and the view
        // model. The fragment itself changes nothing on click.
        hi.a_2.f(k_2.b(model), model.ioDispatcher, 0, new BannerClickBlock(item, model, null), 2, null);
      }
    });
    // View-model navigation requests are applied by NavigateOnSelect through the observer from
    // FlowObserverFactory, not in this method.
    getViewModel().navigationEvents.f(I(), FlowObserverFactory.create(this, false,
      null, new NavigateOnSelect(), 3));
    ViewPager2 pager = (ViewPager2) this.binding.rvPager;
    ViewPager2.OnPageChangeCallback pageChangeEvent = new ViewPager2.OnPageChangeCallback() {
      @Override
      public void c(int position) {
        int index = MyBooksTabsFragment.DEFAULT_INDEX;
        androidx.appcompat.widget.x_2 analytics = getViewModel().analytics;
        Map<String, String> params = new LinkedHashMap<>();
        // Maps the pager position to an analytics type: 0 is current_read, 1 is read_later, 2 is
        // finished. For example, position 1 logs tab_bar_library with {type=read_later}. Any other
        // position still logs the event, with an empty map.
        if (position == 0) {
          params.put("type", "current_read");
        } else if (position == 1) {
          params.put("type", "read_later");
        } else if (position == 2) {
          params.put("type", "finished");
        }
        ((AnalyticsTracker) analytics.a).logEvent("tab_bar_library", (Map) params);
      }
    };
    // Registers the page change callback with the pager.
    pager.c.a.add(pageChangeEvent);

    ((BooksHorizontalCarouselView) this.binding.carouselView).setOnChangeCallback(new IndicatorChangeCallback() {
      @Override
      public void onPositionChanged(int index) {
        int defaultIndex = MyBooksTabsFragment.DEFAULT_INDEX;
        getViewModel().selectedTab = index;
      }
    });
  }

  /**
   * Supplies the NavController read through navController, built from this fragment.
   */
  class NavControllerProvider extends i_2 implements ii.a_2 {

    @Override
    public Object invoke() {
      return d.o_2.j(MyBooksTabsFragment.this);
    }

    public NavControllerProvider() {
      super(0);
    }
  }

  /**
   * Casts each value to NavDirections and passes it to the NavController only while the current
   * destination's c equals R.id.myBooksTabsFragment. A null destination or any other screen drops
   * the directions, so no navigation starts from elsewhere. It returns m_2.a in every case.
   */
  class NavigateOnSelect extends i_2 implements ii.l_2 {

    @Override
    public Object invoke(Object value) {
      NavDirections directions = (NavDirections) value;
      boolean onTabsScreen;
      NavDestination destination = ((NavController) MyBooksTabsFragment.this.navController.getValue()).d();
      if (destination != null && destination.c == R.id.myBooksTabsFragment) {
        onTabsScreen = true;
      } else {
        onTabsScreen = false;
      }

      if (onTabsScreen) {
        ((NavController) MyBooksTabsFragment.this.navController.getValue()).i(directions);
      }

      return m_2.a;
    }

    public NavigateOnSelect() {
      super(1);
    }
  }

  /**
   * Every view-model access in this class goes through this cast of the viewModel holder's value.
   */
  public final MyBooksContainerViewModel getViewModel() {
      return (MyBooksContainerViewModel) this.viewModel.getValue();
  }
}
