/*
 * Holds five int arrays, one to eleven values long, as public static fields of a nested styleable
 * class. An empty attr class sits beside it. Navigator is the longest array and NavAction the
 * shortest.
 */
package androidx.navigation.common;

public final class NavigationResources {
   public static final class attr {
   }

   public static final class styleable {
      public static int[] Fragment = new int[]{16842753, 16842960, 2130969747};
      public static int[] NavAction = new int[]{2130969852};
      public static int[] Navigator = new int[]{16842960, 2130969032, 2130969090, 2130969101, 2130969342, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969724};
      public static int[] NavDeepLink = new int[]{16844014, 2130968578, 2130969548, 2130970111};
      public static int[] NavArgument = new int[]{16842755, 16843245, 2130968644, 2130969624};
   }
}
