package androidx.credentials;

public abstract class r_2 {
    public static boolean a(android.credentials.PrepareGetCredentialResponse response) {
        // Reports whether a PrepareGetCredentialResponse has any authentication results.
        return response.hasAuthenticationResults();
    }
}
