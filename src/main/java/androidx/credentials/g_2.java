package androidx.credentials;

import android.credentials.CreateCredentialException;

public abstract class g_2 {
    public static String a(CreateCredentialException exception) {
        // Returns the error-type string of a platform CreateCredentialException.
        return exception.getType();
    }
}
