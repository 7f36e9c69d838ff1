/*
 * Removes any exit-animation listener from a SplashScreen via clearOnExitAnimationListener.
 */
package app.launch;

import android.window.SplashScreen;

public abstract class SplashScreenListenerClearer {
  public static void clearExitAnimationListener(SplashScreen splashScreen) {
    splashScreen.clearOnExitAnimationListener();
  }
}
