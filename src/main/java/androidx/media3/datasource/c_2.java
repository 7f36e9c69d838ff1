/*
 * ValueSupplier whose get simply returns the result of DataSourceBitmapLoader.a().
 */
package androidx.media3.datasource;

import base.ValueSupplier;

public final class c_2 implements ValueSupplier {
    @Override
    public final Object get() {
        return DataSourceBitmapLoader.a();
    }
}
