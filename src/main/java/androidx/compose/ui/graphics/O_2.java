/*
 * Returns the platform ColorSpace.Named.BT2020_HLG constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public abstract class O_2 {
  public static ColorSpace.Named a() {
    ColorSpace.Named named = ColorSpace.Named.BT2020_HLG;
    return named;
  }
}
