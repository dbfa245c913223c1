package app.widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Interface through which widgets can support tinting the check mark drawable.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface CheckMarkTintable {

    /**
     * Applies a tint to the check mark drawable.
     *
     * @param tint the tint to apply, may be {@code null}
     */
    void setSupportCheckMarkTintList(@Nullable ColorStateList tint);

    /**
     * @return the tint applied to the check mark drawable
     */
    @Nullable
    ColorStateList getSupportCheckMarkTintList();

    /**
     * Specifies the blending mode used to apply the tint specified by
     * {@link #setSupportCheckMarkTintList(ColorStateList)} to the check
     * mark drawable.
     *
     * @param tintMode the blending mode used to apply the tint, may be
     *                 {@code null}
     */
    void setSupportCheckMarkTintMode(@Nullable PorterDuff.Mode tintMode);

    /**
     * @return the blending mode used to apply the tint to the check mark drawable
     */
    @Nullable
    PorterDuff.Mode getSupportCheckMarkTintMode();
}
