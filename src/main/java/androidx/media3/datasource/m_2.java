/*
 * Static helper that returns a HeaderBlock's headers as a Map via getAsMap.
 */
package androidx.media3.datasource;

import android.net.http.HeaderBlock;

import java.util.Map;

public abstract class m_2 {
    public static Map a(HeaderBlock headerBlock) {
        return headerBlock.getAsMap();
    }
}
