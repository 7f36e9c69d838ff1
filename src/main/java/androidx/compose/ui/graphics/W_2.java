/*
 * Sets the blend mode on the given Paint; a null paint throws NullPointerException.
 */
package androidx.compose.ui.graphics;

public abstract class W_2 {
  public static void a(android.graphics.Paint paint, android.graphics.BlendMode blendMode) {
    paint.setBlendMode(blendMode);
  }
}
