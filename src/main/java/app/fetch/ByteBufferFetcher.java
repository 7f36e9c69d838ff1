/*
 * Copies the bytes of an in-memory ByteBuffer into an okio Buffer and returns that as an image
 * source tagged as memory data, with no MIME type. The factory wraps any ByteBuffer without
 * inspecting it.
 */
package app.fetch;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

import loader.ImageLoader;

import okio.Buffer;

import request.ImageRequestOptions;

import source.DataSource;
import source.ImageSourceFactory;

public final class ByteBufferFetcher implements Fetcher {
  private final ByteBuffer byteBuffer;

  private final ImageRequestOptions options;

  public ByteBufferFetcher(ByteBuffer byteBuffer, ImageRequestOptions options) {
    this.byteBuffer = byteBuffer;
    this.options = options;
  }

  @Override
  public Object fetch(Continuation continuation) {
    try {
      // Declared before the inner try so the filled buffer is still in scope after the finally
      // block runs.
      Buffer buffer;
      try {
        buffer = new Buffer();
        // Copies every byte from the ByteBuffer's position to its limit, which moves the position
        // to the limit.
        buffer.write(this.byteBuffer);
      } finally {
        // Rewind the source buffer so it can be read again.
        ((java.nio.Buffer) this.byteBuffer).position(0);
      }
      return new SourceFetchResult(ImageSourceFactory.create(buffer, this.options.getContext()), null, DataSource.MEMORY);
    } catch (Throwable thrown) {
      // Failures are rethrown unchanged rather than wrapped, since fetch declares no checked
      // exceptions.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final class ByteBufferFetcherFactory implements Fetcher.FetcherFactory {
    @Override
    public Fetcher create(Object data, ImageRequestOptions options, ImageLoader loader) {
      return createFetcher((ByteBuffer) data, options, loader);
    }

    public Fetcher createFetcher(ByteBuffer data, ImageRequestOptions options, ImageLoader loader) {
      return new ByteBufferFetcher(data, options);
    }
  }
}
