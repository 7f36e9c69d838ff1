/*
 * Removes a SplashScreenView by calling its remove method directly.
 */
package app.launch;

import android.window.SplashScreenView;

public abstract class SplashScreenViewRemover {
  public static void removeSplashView(SplashScreenView splashScreenView) {
    splashScreenView.remove();
  }
}
