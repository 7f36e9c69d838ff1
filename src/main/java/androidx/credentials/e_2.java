package androidx.credentials;

public abstract class e_2 {
    public static String a(android.credentials.Credential credential) {
        // Returns the type string of a platform Credential object.
        return credential.getType();
    }
}
