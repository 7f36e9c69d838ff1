/*
 * Binds a service by passing the intent, flags, executor and connection straight to
 * Context.bindService and returning its boolean result.
 */
package app.audiofocus;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public abstract class ServiceBinder {
  public static boolean bindServiceCompat(Context context, Intent intent, int flags, 
      Executor executor, 
      ServiceConnection conn) {
    return context.bindService(intent, flags, executor, conn);
  }
}
