/*
 * A Runnable whose run calls SplashScreenModule.runScheduledTask().
 */
package app.launch;

public final class NoOpRunnable implements Runnable {
  @Override
  public final void run() {
    SplashScreenModule.runScheduledTask();
  }
}
