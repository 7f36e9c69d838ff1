/*
 * Adapts a Kotlin function to a dialog dismiss listener: on dismissal it hands the stored callback
 * and the dialog to SplashDialogs.onDialogDismiss.
 */
package app.launch;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissListenerAdapter implements DialogInterface.OnDismissListener {
  public final Function0 callback;

  public DismissListenerAdapter(Function0 callback) {
    this.callback = callback;
  }

  @Override
  public final void onDismiss(DialogInterface it) {
    SplashDialogs.onDialogDismiss(this.callback, it);
  }
}
