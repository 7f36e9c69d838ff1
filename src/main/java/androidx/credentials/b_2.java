/*
 * Returns the detail message of a GetCredentialException, which may be null.
 */
package androidx.credentials;

import android.credentials.GetCredentialException;

public abstract class b_2 {
    public static String a(GetCredentialException exception) {
        return exception.getMessage();
    }
}
