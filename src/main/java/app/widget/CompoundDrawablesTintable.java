package app.widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;

/**
 * Interface through which widgets can support tinting the compound drawables.
 */
public interface CompoundDrawablesTintable {
    /**
     * Applies a tint to compound drawables.
     *
     * @param tint tint to apply
     */
    void setSupportCompoundDrawablesTintList(@Nullable ColorStateList tint);

    /**
     * @return the tint applied to compound drawables
     */
    @Nullable
    ColorStateList getSupportCompoundDrawablesTintList();

    /**
     * Specifies the blending mode used to apply the tint specified by
     * {@link #setSupportCompoundDrawablesTintList(ColorStateList)} to
     * compound drawables.
     *
     * @param tintMode the blending mode used to apply the tint to the compound
     *         drawables
     */
    void setSupportCompoundDrawablesTintMode(@Nullable PorterDuff.Mode tintMode);

    /**
     * @return the blending mode used to apply the tint to the compound drawables
     */
    @Nullable
    PorterDuff.Mode getSupportCompoundDrawablesTintMode();
}
