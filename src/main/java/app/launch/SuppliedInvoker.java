/*
 * A no-argument function whose invoke returns SplashScreenModule.provideSuppliedValue().
 */
package app.launch;

import kotlin.jvm.functions.Function0;

public final class SuppliedInvoker implements Function0 {
  @Override
  public final Object invoke() {
    return SplashScreenModule.provideSuppliedValue();
  }
}
