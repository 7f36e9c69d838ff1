/*
 * A no-argument function whose invoke returns SplashScreenModule.provideResult().
 */
package app.launch;

import kotlin.jvm.functions.Function0;

public final class ResultInvoker implements Function0 {
  @Override
  public final Object invoke() {
    return SplashScreenModule.provideResult();
  }
}
