/*
 * Fetchers produce a result through a continuation-based fetch; factories build a fetcher from
 * data, options and loader.
 */
package app.fetch;

import kotlin.coroutines.Continuation;

import loader.ImageLoader;

import request.ImageRequestOptions;

public interface Fetcher {

  Object fetch(Continuation continuation);

  public interface FetcherFactory {

    Fetcher create(Object data, ImageRequestOptions options, ImageLoader loader);
  }
}
