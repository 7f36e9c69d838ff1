/*
 * Splash screen exit-animation listener bound to an activity at construction; when the splash
 * exits it passes that activity and the splash view to SplashScreenModule.onSplashScreenExit.
 */
package app.launch;

import android.app.Activity;
import android.window.SplashScreen;
import android.window.SplashScreenView;

public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {
  public final Activity activity;

  public SplashExitListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSplashScreenExit(SplashScreenView splashScreenView) {
    SplashScreenModule.onSplashScreenExit(this.activity, splashScreenView);
  }
}
