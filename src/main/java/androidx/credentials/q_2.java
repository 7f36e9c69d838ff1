package androidx.credentials;

public abstract class q_2 {
    public static boolean a(android.credentials.PrepareGetCredentialResponse response, String credentialType) {
        // Reports whether a PrepareGetCredentialResponse holds results for the given credential
        // type.
        return response.hasCredentialResults(credentialType);
    }
}
