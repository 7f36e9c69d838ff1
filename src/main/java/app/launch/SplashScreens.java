/*
 * Returns the activity's SplashScreen by calling Activity.getSplashScreen directly.
 */
package app.launch;

import android.app.Activity;
import android.window.SplashScreen;

public abstract class SplashScreens {
  public static SplashScreen getSplashScreen(Activity activity) {
    return activity.getSplashScreen();
  }
}
