/*
 * Supplies a Constructor to the extension loader by delegating to DefaultExtractorsFactory.g().
 * Class-lookup and missing-method exceptions propagate unchanged.
 */
package androidx.media3.extractor;

import java.lang.reflect.Constructor;

public final class ExtensionConstructorSupplierG implements DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
   public final Constructor a() throws ClassNotFoundException, NoSuchMethodException {
      return DefaultExtractorsFactory.g();
   }
}
