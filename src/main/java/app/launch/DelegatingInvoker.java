/*
 * A function holding another function; invoke passes the held delegate to
 * SplashScreenModule.invokeDelegate and returns its result.
 */
package app.launch;

import kotlin.jvm.functions.Function0;

public final class DelegatingInvoker implements Function0 {
  public final Function0 delegate;

  public DelegatingInvoker(Function0 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object invoke() {
    return SplashScreenModule.invokeDelegate(this.delegate);
  }
}
