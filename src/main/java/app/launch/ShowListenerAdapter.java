/*
 * Adapts a Kotlin function to a dialog show listener: when the dialog shows, the stored callback
 * and the dialog go to SplashDialogs.onDialogShow.
 */
package app.launch;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ShowListenerAdapter implements DialogInterface.OnShowListener {
  public final Function0 callback;

  public ShowListenerAdapter(Function0 callback) {
    this.callback = callback;
  }

  @Override
  public final void onShow(DialogInterface it) {
    SplashDialogs.onDialogShow(this.callback, it);
  }
}
