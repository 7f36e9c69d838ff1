/*
 * A no-argument function whose invoke returns SplashScreenModule.provideContent().
 */
package app.launch;

import kotlin.jvm.functions.Function0;

public final class ContentProviderInvoker implements Function0 {
  @Override
  public final Object invoke() {
    return SplashScreenModule.provideContent();
  }
}
