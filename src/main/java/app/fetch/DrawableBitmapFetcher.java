/*
 * Turns a Bitmap into a memory-sourced drawable result by wrapping it in a BitmapDrawable built
 * with the request context's resources; the factory accepts any Bitmap.
 */
package app.fetch;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import kotlin.coroutines.Continuation;

import loader.ImageLoader;

import request.ImageRequestOptions;

import source.DataSource;

public final class DrawableBitmapFetcher implements Fetcher {
  private final Bitmap bitmap;

  private final ImageRequestOptions options;

  public DrawableBitmapFetcher(Bitmap bitmap, ImageRequestOptions options) {
    this.bitmap = bitmap;
    this.options = options;
  }

  @Override
  public Object fetch(Continuation continuation) {
    // The bitmap is wrapped, not copied or scaled, and the result's boolean is always false here.
    return new DrawableFetchResult(new BitmapDrawable(this.options.getContext().getResources(), this.bitmap), false, DataSource.MEMORY);
  }

  public static final class BitmapFetcherFactory implements Fetcher.FetcherFactory {
    @Override
    public Fetcher create(Object data, ImageRequestOptions options, ImageLoader loader) {
      // Throws ClassCastException if data is not a Bitmap.
      return createFetcher((Bitmap) data, options, loader);
    }

    public Fetcher createFetcher(Bitmap data, ImageRequestOptions options, ImageLoader loader) {
      return new DrawableBitmapFetcher(data, options);
    }
  }
}
