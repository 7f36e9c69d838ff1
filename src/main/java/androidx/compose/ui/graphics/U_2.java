/*
 * Creates an offset RenderEffect that shifts the output of renderEffect by f horizontally and f1
 * vertically.
 */
package androidx.compose.ui.graphics;

public abstract class U_2 {
  public static android.graphics.RenderEffect a(float f, float f1, android.graphics.RenderEffect renderEffect) {
    android.graphics.RenderEffect effect = android.graphics.RenderEffect.createOffsetEffect(f, f1, renderEffect);
    return effect;
  }
}
