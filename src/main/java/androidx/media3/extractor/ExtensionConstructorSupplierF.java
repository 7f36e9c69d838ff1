/*
 * Supplies a reflective Constructor to the extension loader by delegating to
 * DefaultExtractorsFactory.f(), letting its checked reflection exceptions pass through to the
 * caller.
 */
package androidx.media3.extractor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ExtensionConstructorSupplierF implements DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
   public final Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      return DefaultExtractorsFactory.f();
   }
}
