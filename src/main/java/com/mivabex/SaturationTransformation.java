/*
 * Produces a recolored copy of a bitmap as an image transformation. transform draws the source
 * onto a fresh ARGB_8888 bitmap of the same size through an anti-aliased Paint, whose color filter
 * is chosen by API level. getCacheKey returns a key built once in the constructor from the class
 * name and the saturation value.
 */
package com.mivabex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;

import androidx.compose.ui.graphics.I_2;
import androidx.compose.ui.graphics.J_2;

import kotlin.coroutines.Continuation;

public final class SaturationTransformation implements H.e_2 {
    private final String cacheKey;
    private final int saturation;

    public SaturationTransformation(int saturation) {
        this.saturation = saturation;
        // For saturation 50 the key is com.mivabex.SaturationTransformation-50, so instances with
        // different values get distinct keys.
        this.cacheKey = SaturationTransformation.class.getName() + "-" + saturation;
    }

    @Override
    public String getCacheKey() {
        return this.cacheKey;
    }

    @Override
    public Object transform(Bitmap bitmap, F.i_2 spec, Continuation continuation) {
        // The source bitmap is left as it is; the new bitmap is returned directly, and the
        // continuation is never used.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        if (Build.VERSION.SDK_INT >= 29) {
            J_2.a();
            paint.setColorFilter(I_2.a(this.saturation, androidx.compose.ui.graphics.k_2.a()));
        } else {
            // Below API 29 the filter comes from the platform ColorMatrix instead.
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0.1f);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return createBitmap;
    }
}
