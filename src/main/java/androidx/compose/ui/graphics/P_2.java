/*
 * Returns the platform ColorSpace.Named.BT2020_PQ constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public abstract class P_2 {
  public static ColorSpace.Named a() {
    ColorSpace.Named named = ColorSpace.Named.BT2020_PQ;
    return named;
  }
}
