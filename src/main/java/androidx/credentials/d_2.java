package androidx.credentials;

/**
 * Returns the Credential carried inside a platform GetCredentialResponse object.
 */
public abstract class d_2 {
    public static android.credentials.Credential a(android.credentials.GetCredentialResponse response) {
        return response.getCredential();
    }
}
