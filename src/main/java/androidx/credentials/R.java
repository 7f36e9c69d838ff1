package androidx.credentials;

public final class R {
    public static final class drawable {
        public static int a = 2131231128;
        public static int b = 2131231129;
        public static int c = 2131231130;
    }

    public static final class string {
    }

}
