package androidx.credentials;

import android.credentials.CreateCredentialException;

public abstract class h_2 {
    public static String a(CreateCredentialException exception) {
        // Returns the detail message of a CreateCredentialException, which may be null.
        return exception.getMessage();
    }
}
