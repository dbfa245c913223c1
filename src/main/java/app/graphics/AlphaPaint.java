/*
 * Paint whose constructors can attach a PorterDuff transfer mode and whose setAlpha clamps the
 * value to 0–255 before applying it.
 */
package app.graphics;

import androidx.core.math.MathUtils;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

/**
 * Paint that clamps alpha values and can be created with a blending mode.
 */
public class AlphaPaint extends Paint {
    public AlphaPaint() { super(); }

    public AlphaPaint(int flags) { super(flags); }

    public AlphaPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public AlphaPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int alpha) {
        // Below API 30 the clamped alpha goes into the top byte of the current color, keeping its
        // RGB bits: alpha 300 on 0x80FF0000 gives 0xFFFF0000.
        if (Build.VERSION.SDK_INT < 30) {
            int color = getColor();
            setColor(MathUtils.clamp(alpha, 0, 255) << 24 | (color & 0x00FFFFFF));
        } else {
            super.setAlpha(MathUtils.clamp(alpha, 0, 255));
        }
    }

    /**
     * This method does nothing.
     */
    @Override
    public void setTextLocales(@NonNull LocaleList locales) {
    }

}
