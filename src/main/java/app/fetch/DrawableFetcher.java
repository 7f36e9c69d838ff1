/*
 * Produces a memory-sourced drawable result. Drawables that ImageUtils.isVector flags are
 * rasterized into a bitmap matching the request's config, size, scale and exact-size setting, then
 * rewrapped as a BitmapDrawable. Any other drawable passes through as the same instance.
 */
package app.fetch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlin.coroutines.Continuation;

import loader.ImageLoader;

import request.ImageRequestOptions;

import source.DataSource;

import util.DrawableConverter;
import util.ImageUtils;

public final class DrawableFetcher implements Fetcher {
  private final Drawable drawable;

  private final ImageRequestOptions options;

  public DrawableFetcher(Drawable drawable, ImageRequestOptions options) {
    this.drawable = drawable;
    this.options = options;
  }

  @Override
  public Object fetch(Continuation continuation) {
    // This flag is also the result's second argument, so it is true exactly when a new bitmap was
    // created for the result.
    boolean isMutable = ImageUtils.isVector(this.drawable);
    Drawable outputDrawable;
    if (isMutable) {
      // Rasterize the drawable into a bitmap using the request options.
      Bitmap bitmap = DrawableConverter.INSTANCE.convertToBitmap(this.drawable, this.options.getConfig(), this.options.getSize(), this.options.getScale(), this.options.getAllowInexactSize());
      Resources resources = this.options.getContext().getResources();
      outputDrawable = new BitmapDrawable(resources, bitmap);
    } else {
      outputDrawable = this.drawable;
    }
    return new DrawableFetchResult(outputDrawable, isMutable, DataSource.MEMORY);
  }

  public static final class DrawableFetcherFactory implements Fetcher.FetcherFactory {
    @Override
    public Fetcher create(Object data, ImageRequestOptions options, ImageLoader loader) {
      // Throws ClassCastException if data is not a Drawable.
      return createFetcher((Drawable) data, options, loader);
    }

    public Fetcher createFetcher(Drawable data, ImageRequestOptions options, ImageLoader loader) {
      return new DrawableFetcher(data, options);
    }
  }
}
