package app.monitor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class CutoutDrawable extends MaterialShapeDrawable {
    private final Paint cutoutPaint;
    private final RectF cutoutBounds;
    private int saveCount;

    CutoutDrawable() {
        this(null);
    }

    public CutoutDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel == null ? new ShapeAppearanceModel() : shapeAppearanceModel);
        cutoutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initPaint();
        cutoutBounds = new RectF();
    }

    private void initPaint() {
        cutoutPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        cutoutPaint.setColor(Color.WHITE);
        cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public boolean hasCutout() {
        return !cutoutBounds.isEmpty();
    }

    void setCutoutBounds(float left, float top, float right, float bottom) {
        if (left != cutoutBounds.left
                || top != cutoutBounds.top
                || right != cutoutBounds.right
                || bottom != cutoutBounds.bottom) {
            cutoutBounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    public void setCutout(RectF rect) {
        setCutoutBounds(rect.left, rect.top, rect.right, rect.bottom);
    }

    public void clearCutout() {
        setCutoutBounds(0, 0, 0, 0);
    }

    @Override
    public void draw(Canvas canvas) {
        prepareLayer(canvas);
        super.draw(canvas);
        canvas.drawRect(cutoutBounds, cutoutPaint);
        restoreLayer(canvas);
    }

    private void prepareLayer(Canvas canvas) {
        Drawable.Callback hostCallback = getCallback();
        if (isHostView(hostCallback)) {
            // Render the host view in a hardware layer so the cutout can clear pixels.
            View hostView = (View) hostCallback;
            if (hostView.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                hostView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } else {
            // Without a host view, draw into an offscreen layer instead.
            saveLayer(canvas);
        }
    }

    private void saveLayer(Canvas canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null);
        } else {
            saveCount =
                    canvas.saveLayer(
                            0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        }
    }

    private void restoreLayer(Canvas canvas) {
        if (!isHostView(getCallback())) {
            canvas.restoreToCount(saveCount);
        }
    }

    private boolean isHostView(Drawable.Callback hostCallback) {
        return hostCallback instanceof View;
    }
}
