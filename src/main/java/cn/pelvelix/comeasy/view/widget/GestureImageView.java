/*
 * Every transform of the picture lives in imageMatrix, which the view draws through because the
 * scale type is MATRIX. fitImage rebuilds it from scratch whenever the drawable or view size
 * changes and records fitScale, the scale at which the picture fits; every zoom is clamped
 * relative to that value. Touches go to the pinch detector first, and to the one-finger detector
 * only when no pinch is running. Pinch, pan and double tap all change the matrix and then pass
 * through applyMatrix, which pulls the picture back into place.
 */
package cn.pelvelix.comeasy.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for looking at one picture: the picture starts fitted and centred, two fingers
 * zoom it (up to four times the fitted size), one finger moves a zoomed picture, and a double tap
 * zooms to twice the fitted size at the tapped point or back.
 */
public class GestureImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    private Matrix imageMatrix;
    /**
     * Reused buffer for Matrix.getValues, so reading the scale allocates nothing.
     */
    private final float[] values = new float[9];
    private float fitScale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public GestureImageView(Context context) {
        super(context);
        init(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        imageMatrix = new Matrix();
        // Without MATRIX, ImageView would ignore setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are the previous position minus the current one, so they are
                // negated to move the picture with the finger.
                imageMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin absorbs float drift. With fitScale 0.5, a tap at scale 0.5
                // targets 1.0, and a tap at 0.8 returns to 0.5.
                float target = getScale() > fitScale * 1.01f ? fitScale : fitScale * DOUBLE_TAP_ZOOM;
                zoomBy(target / getScale(), e.getX(), e.getY());
                return true;
            }
        });
        // Earlier calls from the superclass constructor returned early because imageMatrix was
        // still null, so the first real fit happens here.
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture, like a new size below, resets any zoom and pan.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imageMatrix == null || getDrawable() == null) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        // Skipped during a pinch so the moving fingers are not also taken as a pan.
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        ViewParent parent = getParent();
        if (parent != null) {
            // A zoomed picture keeps the gesture, so a surrounding pager does not page away.
            parent.requestDisallowInterceptTouchEvent(getScale() > fitScale * 1.01f);
        }
        // Claiming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private float getScale() {
        imageMatrix.getValues(values);
        // Only uniform scales are applied, so the x scale stands for the whole zoom.
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Clamped between fitScale and four times it. With fitScale 0.5, scale 1.8 and factor 1.5,
        // the result 2.7 is clamped to 2.0, so 2.0 / 1.8 ≈ 1.11 is applied.
        float target = Math.max(fitScale, Math.min(fitScale * MAX_ZOOM, scale * factor));
        float applied = target / scale;
        // Scaling about the focus keeps the point under the fingers or the tap fixed.
        imageMatrix.postScale(applied, applied, focusX, focusY);
        applyMatrix();
    }

    /**
     * Fits the picture into the view, centred; the constructor of ImageView may call in here
     * before this class has set its fields up.
     */
    private void fitImage() {
        if (imageMatrix == null) return;
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        imageMatrix.reset();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || width <= 0 || height <= 0) {
            fitScale = 1f;
            setImageMatrix(imageMatrix);
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // The smaller ratio makes the whole picture fit. A 1000×800 area and a 2000×1000 picture
        // give 0.5, a 1000×500 image, and a vertical offset of (800 − 500) / 2 = 150.
        fitScale = Math.min(width / dw, height / dh);
        imageMatrix.setScale(fitScale, fitScale);
        imageMatrix.postTranslate((width - dw * fitScale) / 2f, (height - dh * fitScale) / 2f);
        setImageMatrix(imageMatrix);
    }

    /**
     * Keeps the picture centred along a side where it is smaller than the view, and without a gap
     * at the edges along a side where it is larger.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) return;
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Gives the picture's current bounds after all transforms, for checking against the
        // content area.
        imageMatrix.mapRect(rect);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = 0;
        float dy = 0;
        // A smaller side is centred; a larger side is shifted only when an edge has moved inside
        // the view, which closes the gap.
        if (rect.width() <= width) {
            dx = (width - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < width) {
            dx = width - rect.right;
        }
        if (rect.height() <= height) {
            dy = (height - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < height) {
            dy = height - rect.bottom;
        }
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }
}
