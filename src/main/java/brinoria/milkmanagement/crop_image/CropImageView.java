package brinoria.milkmanagement.crop_image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows an image with a crop window over it. Dragging near an edge of the window moves that edge;
 * dragging inside it moves the window. {@link #getCroppedImage()} cuts the window out of the image.
 */
public class CropImageView extends ImageView {

    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    private final Paint dim = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    /** The crop window in the bitmap's pixels. */
    private final RectF window = new RectF();
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private boolean touching;
    private int dragEdges;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        dim.setColor(Color.argb(119, 0, 0, 0));
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3);
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        if (bm != null) {
            // Starts a tenth of the image in from each side.
            float px = bm.getWidth() * 0.1f;
            float py = bm.getHeight() * 0.1f;
            window.set(px, py, bm.getWidth() - px, bm.getHeight() - py);
        }
    }

    public RectF getCropWindow() {
        return new RectF(window);
    }

    public void setCropWindow(RectF rect) {
        if (bitmap == null) {
            return;
        }
        window.set(Math.max(0, rect.left), Math.max(0, rect.top),
                Math.min(bitmap.getWidth(), rect.right), Math.min(bitmap.getHeight(), rect.bottom));
        invalidate();
    }

    /** Turns the image by the given degrees (a multiple of 90); the window covers it again. */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.round(window.left);
        int top = Math.round(window.top);
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(window.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(window.height())));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    private RectF onScreen() {
        RectF r = new RectF(window);
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF r = onScreen();
        canvas.drawRect(0, 0, getWidth(), r.top, dim);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), dim);
        canvas.drawRect(0, r.top, r.left, r.bottom, dim);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, dim);
        canvas.drawRect(r, border);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touching)) {
            for (int i = 1; i < 3; i++) {
                float x = r.left + r.width() * i / 3f;
                float y = r.top + r.height() * i / 3f;
                canvas.drawLine(x, r.top, x, r.bottom, border);
                canvas.drawLine(r.left, y, r.right, y, border);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        RectF r = onScreen();
        float slop = 24 * getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                dragEdges = 0;
                if (Math.abs(event.getX() - r.left) < slop) dragEdges |= 1;
                if (Math.abs(event.getX() - r.right) < slop) dragEdges |= 4;
                if (Math.abs(event.getY() - r.top) < slop) dragEdges |= 2;
                if (Math.abs(event.getY() - r.bottom) < slop) dragEdges |= 8;
                if (dragEdges == 0 && r.contains(event.getX(), event.getY())) dragEdges = 15;
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                float[] scale = new float[9];
                getImageMatrix().getValues(scale);
                float dx = (event.getX() - lastX) / scale[Matrix.MSCALE_X];
                float dy = (event.getY() - lastY) / scale[Matrix.MSCALE_Y];
                RectF next = new RectF(window);
                if (dragEdges == 15) {
                    next.offset(Math.max(-next.left, Math.min(bitmap.getWidth() - next.right, dx)),
                            Math.max(-next.top, Math.min(bitmap.getHeight() - next.bottom, dy)));
                } else {
                    if ((dragEdges & 1) != 0) next.left += dx;
                    if ((dragEdges & 4) != 0) next.right += dx;
                    if ((dragEdges & 2) != 0) next.top += dy;
                    if ((dragEdges & 8) != 0) next.bottom += dy;
                }
                if (next.width() >= 10 && next.height() >= 10) {
                    setCropWindow(next);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
