/*
 * Opens a typed asset file by passing URI, MIME type, options bundle and cancellation signal
 * straight to ContentResolver.openTypedAssetFile, which throws FileNotFoundException when it
 * cannot open one.
 */
package app.fetch;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;

import java.io.FileNotFoundException;

public abstract class TypedAssetFileOpener {
  public static AssetFileDescriptor openTypedAssetFile(ContentResolver contentResolver, 
      Uri url, String mimeType, Bundle opts, 
      CancellationSignal signal) throws FileNotFoundException {
    return contentResolver.openTypedAssetFile(url, mimeType, opts, signal);
  }
}
