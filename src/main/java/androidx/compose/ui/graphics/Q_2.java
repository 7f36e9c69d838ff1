/*
 * Creates a RenderEffect that shifts content by f horizontally and f1 vertically.
 */
package androidx.compose.ui.graphics;

public abstract class Q_2 {
  public static android.graphics.RenderEffect a(float f, float f1) {
    android.graphics.RenderEffect effect = android.graphics.RenderEffect.createOffsetEffect(f, f1);
    return effect;
  }
}
