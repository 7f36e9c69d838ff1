package androidx.legacy.coreui;

public final class R {
   public static final class attr {
   }

   public static final class color {
   }

   public static final class dimen {
   }

   public static final class drawable {
   }

   public static final class id {
   }

   public static final class integer {
   }

   public static final class layout {
   }

   public static final class string {
   }

   public static final class style {
   }

   public static final class styleable {
      public static int[] a = new int[]{16843173, 16843551, 16844359, 2130968632, 2130969332};
      public static int[] b = new int[]{2130969331, 2130969871};
      public static int[] c = new int[]{16842931, 2130969347, 2130969348, 2130969349, 2130969398, 2130969408, 2130969409};
      public static int[] d = new int[]{2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198};
      public static int[] e = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969189, 2130969199, 2130969200, 2130969201, 2130970108};
      public static int[] f = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
      public static int[] g = new int[]{16843173, 16844052};
   }
}
