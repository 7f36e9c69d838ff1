/*
 * Registers an exit-animation listener on a SplashScreen by calling its setOnExitAnimationListener
 * directly.
 */
package app.launch;

import android.window.SplashScreen;

public abstract class SplashScreenExitListeners {
  public static void setExitAnimationListener(SplashScreen splashScreen, 
      SplashScreen.OnExitAnimationListener listener) {
    splashScreen.setOnExitAnimationListener(listener);
  }
}
