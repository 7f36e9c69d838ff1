package androidx.credentials;

import android.os.Bundle;

public abstract class f_2 {
    public static Bundle a(android.credentials.Credential credential) {
        // Returns the data Bundle held by a platform Credential object.
        return credential.getData();
    }
}
