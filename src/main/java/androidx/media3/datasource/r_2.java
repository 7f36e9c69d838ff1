/*
 * Static helper that returns a HeaderBlock's headers as a List via getAsList.
 */
package androidx.media3.datasource;

import android.net.http.HeaderBlock;

import java.util.List;

public abstract class r_2 {
    public static List a(HeaderBlock headerBlock) {
        return headerBlock.getAsList();
    }
}
