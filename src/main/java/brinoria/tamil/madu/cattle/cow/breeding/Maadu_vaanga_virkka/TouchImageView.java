/*
 * Tracks a running zoom factor alongside a Matrix. The picture stays on FIT_CENTER until a pinch
 * or a zoomed drag starts. At that point the current image matrix is copied into matrix and MATRIX
 * mode takes over, so the picture does not jump. Pinches post scales and one-finger drags post
 * translations, while reaching 1x or setting a new drawable returns the view to FIT_CENTER.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for the full-screen picture viewers: the picture starts fitted to the view,
 * two fingers zoom it (1x to 4x) and one finger moves it while zoomed.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;
    private float zoom = 1f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps each step so zoom stays within 1 to 4. At zoom 3, a step of 2 is cut to
                // 4/3 and zoom ends at 4; at zoom 1.5, a step of 0.5 is raised to 2/3 and zoom
                // ends at 1.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                if (zoom == 1f) {
                    fit();
                } else {
                    // Scaling about the focus point keeps the spot between the fingers fixed on
                    // screen.
                    matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    public float getCurrentZoom() {
        return zoom;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        zoom = 1f;
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // When one of two fingers lifts, last moves to the finger that stays, so the next
            // one-finger drag does not jump by the gap between the fingers.
            int keep = event.getActionIndex() == 0 ? 1 : 0;
            last.set(event.getX(keep), event.getY(keep));
        }
        if (zoom > 1f && event.getPointerCount() == 1) {
            if (getScaleType() != ScaleType.MATRIX) {
                matrix.set(getImageMatrix());
                setScaleType(ScaleType.MATRIX);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    last.set(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(matrix);
                    last.set(event.getX(), event.getY());
                    break;
                default:
                    break;
            }
        } else if (event.getPointerCount() > 1 && getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        return true;
    }

    private void fit() {
        matrix.reset();
        setScaleType(ScaleType.FIT_CENTER);
    }
}
