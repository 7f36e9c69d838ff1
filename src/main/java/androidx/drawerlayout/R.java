package androidx.drawerlayout;

public final class R {
   public static final class attr {
      public static int a = 2130969060;
   }

   public static final class dimen {
      public static int a = 2131165304;
   }

   public static final class styleable {
      public static int[] a = new int[]{2130969070};
      public static int b;
   }
}
