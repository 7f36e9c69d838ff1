/*
 * Creates a blur RenderEffect with radii f and f1 and tileMode edge treatment, applied to the
 * output of the given input effect so that the two are chained.
 */
package androidx.compose.ui.graphics;

import android.graphics.Shader;

public abstract class T_2 {
  public static android.graphics.RenderEffect a(float f, float f1, android.graphics.RenderEffect renderEffect,
      Shader.TileMode tileMode) {
    android.graphics.RenderEffect effect = android.graphics.RenderEffect.createBlurEffect(f, f1, renderEffect, tileMode);
    return effect;
  }
}
