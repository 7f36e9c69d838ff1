/*
 * Implements ExtractorsFactory by returning whatever array the static ExtractorsFactory.e()
 * produces.
 */
package androidx.media3.extractor;

public final class ExtractorsFactoryAdapter implements ExtractorsFactory {
   public final Extractor[] createExtractors() {
      return ExtractorsFactory.e();
   }
}
