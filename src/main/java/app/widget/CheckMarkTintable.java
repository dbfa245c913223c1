package app.widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import annotation.NullableAnnotation;
import annotation.RestrictTo;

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
    void setSupportCheckMarkTintList(@NullableAnnotation ColorStateList tint);

    /**
     * @return the tint applied to the check mark drawable
     */
    @NullableAnnotation
    ColorStateList getSupportCheckMarkTintList();

    /**
     * Specifies the blending mode used to apply the tint specified by
     * {@link #setSupportCheckMarkTintList(ColorStateList)} to the check
     * mark drawable.
     *
     * @param tintMode the blending mode used to apply the tint, may be
     *                 {@code null}
     */
    void setSupportCheckMarkTintMode(@NullableAnnotation PorterDuff.Mode tintMode);

    /**
     * @return the blending mode used to apply the tint to the check mark drawable
     */
    @NullableAnnotation
    PorterDuff.Mode getSupportCheckMarkTintMode();
}
