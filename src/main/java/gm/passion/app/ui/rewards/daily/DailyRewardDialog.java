/*
 * Shows a seven-day daily reward dialog. The layout is inflated and its nine required children are
 * checked into a binding. The dialog window is then made transparent and full width, the view
 * model's rewards and coin balance are observed, and a rewards load is launched on the view
 * model's I/O dispatcher. The view model comes from a delegate scoped to this fragment's own view
 * model store through FragmentSupplier and ViewModelStoreSupplier. Screen start and end are
 * reported from c0 and d0, and dismissal posts an update request as a fragment result.
 */
package gm.passion.app.ui.rewards.daily;

import dailyrewards.BaseDialogFragment;
import dailyrewards.DailyRewardObserver;
import dailyrewards.RewardsLoadCoroutine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.k_2;
import androidx.fragment.app.v0_2;
import androidx.lifecycle.m_2;

import ktx.BundleUtils;
import ktx.FragmentResultApi;

import callbacks.RewardClickCallback;

import gm.passion.app.R;
import gm.passion.app.models.DailyReward;
import gm.passion.app.ui.rewards.views.DailyRewardExtraView;
import gm.passion.app.ui.rewards.views.DailyRewardView;

import coroutines.CoroutineLauncher;

import intrinsics.Intrinsics;

import lambdas.ReflectionHelper;

import bindings.DailyRewardDialogBinding;

import core.KeyValue;
import core.LazyDelegate;

public final class DailyRewardDialog extends BaseDialogFragment {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Assigned only after every required child is found; a layout missing any of them throws before
   * this field is set.
   */
  public DailyRewardDialogBinding binding;

  /**
   * Read through getViewModel. Its store is taken from this fragment, so the view model is kept in
   * this dialog's own store.
   */
  public final LazyDelegate viewModel$delegate;

  public DailyRewardDialog() {
    // The supplier just returns this fragment, so ViewModelStoreSupplier can read its store when
    // invoked.
    FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
    this.viewModel$delegate = v0_2.a(this, ReflectionHelper.getOrCreateKotlinClass(DailyRewardViewModel.class), new ViewModelStoreSupplier(fragmentSupplier), null);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The dialog starts from the WideDialog style, and onViewCreated adjusts its window
    // afterwards.
    return new Dialog(k0(), R.style.WideDialog);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(R.layout.fr_daily_reward_dialog, container, false);
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int missingId = R.id.day1;
    DailyRewardView day1 = (DailyRewardView) k_2.a(view, R.id.day1);
    if (day1 != null) {
      missingId = R.id.day2;
      DailyRewardView day2 = (DailyRewardView) k_2.a(view, R.id.day2);
      if (day2 != null) {
        missingId = R.id.day3;
        DailyRewardView day3 = (DailyRewardView) k_2.a(view, R.id.day3);
        if (day3 != null) {
          missingId = R.id.day4;
          DailyRewardView day4 = (DailyRewardView) k_2.a(view, R.id.day4);
          if (day4 != null) {
            missingId = R.id.day5;
            DailyRewardView day5 = (DailyRewardView) k_2.a(view, R.id.day5);
            if (day5 != null) {
              missingId = R.id.day6;
              DailyRewardView day6 = (DailyRewardView) k_2.a(view, R.id.day6);
              if (day6 != null) {
                missingId = R.id.day7;
                DailyRewardExtraView day7 = (DailyRewardExtraView) k_2.a(view, R.id.day7);
                if (day7 != null) {
                  missingId = R.id.tvDialogText;
                  TextView tvDialogText = (TextView) k_2.a(view, R.id.tvDialogText);
                  if (tvDialogText != null) {
                    missingId = R.id.tvDialogTitle;
                    TextView tvDialogTitle = (TextView) k_2.a(view, R.id.tvDialogTitle);
                    if (tvDialogTitle != null) {
                      FrameLayout root = (FrameLayout) view;
                      this.binding = new DailyRewardDialogBinding(root, day1, day2, day3, day4, day5, day6, day7, tvDialogText, tvDialogTitle);
                      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                      return root;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, and missingId then names that child. For example,
    // a layout lacking tvDialogTitle fails after the other eight were found, and the message names
    // tvDialogTitle.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void c0() {
    super.c0();
    // The screen name must match the one ended in d0.
    this.getViewModel().screensAnalytics.startScreen("sc_daily_reward", BundleUtils.bundleOf());
  }

  @Override
  public void d0() {
    super.d0();
    this.getViewModel().screensAnalytics.endScreen("sc_daily_reward", BundleUtils.bundleOf());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    Dialog dialog = this.z0;
    // Window changes are skipped when there is no dialog or no window yet.
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        D0(true);
        // Colour 0 is fully transparent, so only the layout's own background shows; -1 and -2 are
        // match-parent width and wrap-content height.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(-1, -2);
      }
    }

    // The observer's second argument selects which of the two updates it handles.
    m_2.a(this.getViewModel().rewards, null, 0L, 3).f(I(), new DailyRewardObserver(this, 0));
    this.getViewModel().coinBalance.f(I(), new DailyRewardObserver(this, 1));
    DailyRewardViewModel model = this.getViewModel();
    // This runs on each onViewCreated, so a recreated view reloads the rewards.
    CoroutineLauncher.launch(k_2.b(model), model.ioDispatcher, 0, new RewardsLoadCoroutine(model, null), 2, null);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    // A one-entry bundle with request_update_param set to true is posted under request_update
    // before dismissal continues. SpecialOffersListFragment listens on that key and relaunches its
    // offers refresh.
    KeyValue[] params = new KeyValue[1];
    Boolean updateRequested = Boolean.TRUE;
    params[0] = new KeyValue<>("request_update_param", updateRequested);
    FragmentResultApi.setResult(this, "request_update", BundleUtils.bundleOf(params));
    super.onDismiss(dialog);
  }

  public final DailyRewardViewModel getViewModel() {
    // Casts whatever the delegate holds to DailyRewardViewModel.
    return (DailyRewardViewModel) this.viewModel$delegate.getValue();
  }

  /**
   * Fills one day view from a reward. The day number goes to both setDayText and setCoinDay, the
   * state is passed on, and taps go to a RewardClickCallback holding this dialog and that reward.
   */
  public final void bindReward(DailyRewardView $this$bindReward, DailyReward reward) {
    $this$bindReward.setDayText(reward.getDay());
    $this$bindReward.setCoinDay(reward.getDay());
    $this$bindReward.setRewardState(reward.getState());
    $this$bindReward.setCallback(new RewardClickCallback(this, reward));
  }
}
