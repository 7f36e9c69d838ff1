/*
 * Returns the pending get-credential handle held by a platform PrepareGetCredentialResponse
 * object.
 */
package androidx.credentials;

public abstract class c_2 {
    public static android.credentials.PrepareGetCredentialResponse.PendingGetCredentialHandle a(android.credentials.PrepareGetCredentialResponse response) {
        return response.getPendingGetCredentialHandle();
    }
}
