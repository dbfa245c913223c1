// Stand-in for com.animsh.animatedcheckbox.AnimatedCheckBox (the AnimatedCheckBox view library),
// which the package registry here does not serve. It draws plain shapes with no animation.
package com.animsh.animatedcheckbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * A check box that flips on tap: checked is a filled green circle, unchecked a grey ring. The
 * listener hears every change of state, from a tap or from setChecked, but not a setChecked that
 * keeps the state.
 */
public class AnimatedCheckBox extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(AnimatedCheckBox checkBox, boolean isChecked);
    }

    // Size used when the layout leaves it to the view (wrap_content)
    private static final int DEFAULT_SIZE_DP = 24;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public AnimatedCheckBox(Context context) {
        this(context, null);
    }

    public AnimatedCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        float strokeWidth = radius / 5f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;

        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(76, 175, 80));
            canvas.drawCircle(cx, cy, radius, paint);
        } else {
            // The ring is drawn inside the bounds: a stroke is centred on the circle's edge.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(Color.GRAY);
            canvas.drawCircle(cx, cy, radius - strokeWidth / 2f, paint);
        }
    }
}
