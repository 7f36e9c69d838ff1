package androidx.coordinatorlayout;

public final class R {
    public static final class attr {
        public static int a = 2130968979;
    }

    public static final class id {
    }

    public static final class style {
        public static int a = 2132018478;
    }

    public static final class styleable {
        public static int b;
        public static int c = 1;
        public static int e;
        public static int f = 1;
        public static int g = 2;
        public static int h = 3;
        public static int i = 4;
        public static int j = 5;
        public static int k = 6;
        public static int[] a = {2130969331, 2130969871};
        public static int[] d = {16842931, 2130969347, 2130969348, 2130969349, 2130969398, 2130969408, 2130969409};
    }

}
