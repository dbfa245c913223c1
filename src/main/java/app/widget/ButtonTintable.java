package app.widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;

/**
 * Interface through which widgets can support tinting the button drawable.
 */
public interface ButtonTintable {

    /**
     * Applies a tint to the button drawable.
     *
     * @param tint the tint to apply, may be {@code null}
     */
    void setSupportButtonTintList(@Nullable ColorStateList tint);

    /**
     * @return the tint applied to the button drawable
     */
    @Nullable
    ColorStateList getSupportButtonTintList();

    /**
     * Specifies the blending mode used to apply the tint specified by
     * {@link #setSupportButtonTintList(ColorStateList)} to the button drawable.
     *
     * @param tintMode the blending mode used to apply the tint, may be
     *                 {@code null}
     */
    void setSupportButtonTintMode(@Nullable PorterDuff.Mode tintMode);

    /**
     * @return the blending mode used to apply the tint to the button drawable
     */
    @Nullable
    PorterDuff.Mode getSupportButtonTintMode();

}
