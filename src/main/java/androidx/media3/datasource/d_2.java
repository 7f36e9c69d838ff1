/*
 * Filter that casts each input to Map.Entry and judges it with NullFilteringHeadersMap.n.
 */
package androidx.media3.datasource;

import base.Filter;

import java.util.Map;

public final class d_2 implements Filter {
    @Override
    public final boolean apply(Object entry) {
        return DefaultHttpDataSource.NullFilteringHeadersMap.n((Map.Entry) entry);
    }
}
