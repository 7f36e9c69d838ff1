/*
 * Schedules a Runnable to run on the splash view's next animation step.
 */
package app.launch;

import android.window.SplashScreenView;

public abstract class SplashScreenViews {
  public static void postOnAnimation(SplashScreenView splashScreenView, Runnable runnable) {
    splashScreenView.postOnAnimation(runnable);
  }
}
