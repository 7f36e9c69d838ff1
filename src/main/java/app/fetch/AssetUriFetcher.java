/*
 * Loads an image from the app's packaged assets. The factory accepts only URIs that
 * ImageUtils.isAssetUri approves. fetch then opens the named asset through the context's
 * AssetManager and wraps the stream as a buffered okio source with AssetMetadata. It looks up a
 * MIME type from the path via MimeTypeMap and marks the data as read from disk.
 */
package app.fetch;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import loader.ImageLoader;

import okio.Okio;

import request.ImageRequestOptions;

import source.AssetMetadata;
import source.DataSource;
import source.ImageSourceFactory;

import util.ImageUtils;

public final class AssetUriFetcher implements Fetcher {
  private final Uri uri;

  private final ImageRequestOptions options;

  public AssetUriFetcher(Uri uri, ImageRequestOptions options) {
    this.uri = uri;
    this.options = options;
  }

  @Override
  public Object fetch(Continuation continuation) {
    try {
      // The asset path is the URI path without its first segment.
      String assetPath = CollectionsKt.joinToString(CollectionsKt.drop(this.uri.getPathSegments(), 1), "/", "", "", -1, "...", null);
      // Segments [x, img, a.png] give the path img/a.png; if no such asset exists, open throws an
      // IOException that the catch below rethrows unchanged.
      return new SourceFetchResult(ImageSourceFactory.createWithMetadata(Okio.buffer(Okio.source(this.options.getContext().getAssets().open(assetPath))), this.options.getContext(), new AssetMetadata(assetPath)), ImageUtils.getMimeTypeFromPath(MimeTypeMap.getSingleton(), assetPath), DataSource.DISK);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable leaves as is; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

  public static final class AssetUriFetcherFactory implements Fetcher.FetcherFactory {
    @Override
    public Fetcher create(Object data, ImageRequestOptions options, ImageLoader loader) {
      return createFetcher((Uri) data, options, loader);
    }

    public Fetcher createFetcher(Uri data, ImageRequestOptions options, ImageLoader loader) {
      Uri uri = data;
      // URIs that are not asset URIs get null instead of a fetcher.
      if (!ImageUtils.isAssetUri(uri))
        return null; 
      return new AssetUriFetcher(uri, options);
    }
  }
}
