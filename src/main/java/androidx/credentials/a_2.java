/*
 * Returns the error-type string carried by a platform GetCredentialException.
 */
package androidx.credentials;

import android.credentials.GetCredentialException;

public abstract class a_2 {
    public static String a(GetCredentialException exception) {
        return exception.getType();
    }
}
