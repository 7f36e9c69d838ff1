/*
 * Builds a ComposeShader that blends two shaders with a platform BlendMode, passing shader0 as the
 * destination shader and shader1 as the source shader.
 */
package androidx.compose.ui.graphics;

import android.graphics.ComposeShader;
import android.graphics.Shader;

public abstract class G_2 {
  public static ComposeShader a(Shader shader0, Shader shader1, android.graphics.BlendMode blendMode) {
    ComposeShader shader = new ComposeShader(shader0, shader1, blendMode);
    return shader;
  }
}
