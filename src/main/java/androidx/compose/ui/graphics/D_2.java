/*
 * Returns every android.graphics.BlendMode constant in declaration order, as a fresh array on each
 * call.
 */
package androidx.compose.ui.graphics;

public abstract class D_2 {
  public static android.graphics.BlendMode[] a() {
    android.graphics.BlendMode[] modes = android.graphics.BlendMode.values();
    return modes;
  }
}
