/*
 * Filter that casts each input to String and judges it with NullFilteringHeadersMap.o.
 */
package androidx.media3.datasource;

import base.Filter;

public final class e_2 implements Filter {
    @Override
    public final boolean apply(Object name) {
        return DefaultHttpDataSource.NullFilteringHeadersMap.o((String) name);
    }
}
