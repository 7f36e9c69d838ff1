/*
 * Returns Shader.TileMode.DECAL, which draws transparent pixels outside the shader's original
 * bounds.
 */
package androidx.compose.ui.graphics;

import android.graphics.Shader;

public abstract class V_2 {
  public static Shader.TileMode a() {
    Shader.TileMode tileMode = Shader.TileMode.DECAL;
    return tileMode;
  }
}
