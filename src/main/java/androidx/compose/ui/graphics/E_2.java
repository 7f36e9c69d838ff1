/*
 * Returns a platform BlendMode's enum ordinal; a null argument throws NullPointerException.
 */
package androidx.compose.ui.graphics;

public abstract class E_2 {
  public static int a(android.graphics.BlendMode blendMode) {
    int ordinal = blendMode.ordinal();
    return ordinal;
  }
}
