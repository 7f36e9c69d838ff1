package androidx.credentials;

public abstract class p_2 {
    public static boolean a(android.credentials.PrepareGetCredentialResponse response) {
        // Reports whether a platform PrepareGetCredentialResponse has any remote results.
        return response.hasRemoteResults();
    }
}
