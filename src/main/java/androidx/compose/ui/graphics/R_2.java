/*
 * Holds a single mutable static int id inside the nested class id_2.
 */
package androidx.compose.ui.graphics;

public final class R_2 {
  public static final class id_2 {
    public static int a = 2131362185;
  }
}
