package app.widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Interface through which widgets can support tinting the image drawable.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface ImageTintable {
    /**
     * Applies a tint to the image drawable.
     *
     * @param tint the tint to apply, may be {@code null}
     * @see #getSupportImageTintList()
     */
    void setSupportImageTintList(@Nullable ColorStateList tint);

    /**
     * @return the tint applied to the image drawable
     * @see #setSupportImageTintList(ColorStateList)
     */
    @Nullable
    ColorStateList getSupportImageTintList();

    /**
     * Specifies the blending mode used to apply the tint specified by
     * {@link #setSupportImageTintList(ColorStateList)} to the image
     * drawable.
     *
     * @param tintMode the blending mode used to apply the tint, may be
     *                 {@code null}
     * @see #getSupportImageTintMode()
     */
    void setSupportImageTintMode(@Nullable PorterDuff.Mode tintMode);

    /**
     * @return the blending mode used to apply the tint to the image
     *         drawable
     * @see #setSupportImageTintMode(PorterDuff.Mode)
     */
    @Nullable
    PorterDuff.Mode getSupportImageTintMode();
}
