package androidx.credentials;

import android.os.Bundle;

public abstract class l_2 {
    public static Bundle a(android.credentials.CreateCredentialResponse response) {
        // Returns the data Bundle from a platform CreateCredentialResponse object.
        return response.getData();
    }
}
