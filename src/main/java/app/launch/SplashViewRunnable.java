/*
 * A Runnable that captures a splash screen view and an activity and, when run, passes both to
 * SplashScreenModule.runSplashViewTask.
 */
package app.launch;

import android.app.Activity;
import android.window.SplashScreenView;

public final class SplashViewRunnable implements Runnable {
  public final SplashScreenView view;

  public final Activity activity;

  public SplashViewRunnable(SplashScreenView view, Activity activity) {
    this.view = view;
    this.activity = activity;
  }

  @Override
  public final void run() {
    SplashScreenModule.runSplashViewTask(this.view, this.activity);
  }
}
