/*
 * A Runnable that captures a React application context and a boolean at construction and, when
 * run, forwards both to SplashScreenModule.runWithReactContext.
 */
package app.launch;

import com.facebook.react.bridge.ReactApplicationContext;

public final class ReactContextRunnable implements Runnable {
  public final ReactApplicationContext reactContext;

  public final boolean flag;

  public ReactContextRunnable(ReactApplicationContext reactContext, boolean flag) {
    this.reactContext = reactContext;
    this.flag = flag;
  }

  @Override
  public final void run() {
    SplashScreenModule.runWithReactContext(this.reactContext, this.flag);
  }
}
