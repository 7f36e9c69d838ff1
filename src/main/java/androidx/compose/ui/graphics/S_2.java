/*
 * Creates a blur RenderEffect with radius f along X and radius f1 along Y, using tileMode to treat
 * the edges.
 */
package androidx.compose.ui.graphics;

import android.graphics.Shader;

public abstract class S_2 {
  public static android.graphics.RenderEffect a(float f, float f1, Shader.TileMode tileMode) {
    android.graphics.RenderEffect effect = android.graphics.RenderEffect.createBlurEffect(f, f1, tileMode);
    return effect;
  }
}
