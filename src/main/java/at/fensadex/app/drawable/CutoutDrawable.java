/*
 * Renders a filled disc with a white inner area trimmed at the top and bottom. A mask bitmap is
 * built first, then a white layer is punched through it, and that layer is laid over the colored
 * disc. Both bitmaps are cached and rebuilt only when the canvas size changes. The mask must exist
 * before the ring step reads it.
 */
package at.fensadex.app.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

public class CutoutDrawable extends Drawable {
    /**
     * Opaque everywhere except a transparent inner disc that lies between the top and bottom bars.
     */
    private Bitmap cutoutBitmap;
    private Bitmap resultBitmap;

    Paint paint = new Paint();

    /**
     * For h 100 the hole is centered at h/2 = 50 with radius (int)(50 * 0.85) = 42. The bars cover
     * y 0-20 and 80-100, so the transparent part spans only y 20-80.
     */
    private void createCutoutMask(int w, int h)
    {
        Paint transparentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        transparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        Paint blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setColor(0xFF000000);

        cutoutBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(cutoutBitmap);

        // clear
        canvas.drawColor(0xFF000000);

        // center circle
        canvas.drawCircle(w/2, h/2, (int)((h/2) * 0.85f), transparentPaint);

        // upper bar
        canvas.drawRect(0, 0, w, h * 0.2f, blackPaint);

        // lower bar
        canvas.drawRect(0, h - (h * 0.2f), w, h, blackPaint);
    }

    private void createRingMask(int w, int h)
    {
        Paint ringMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_OUT removes the white layer wherever the mask is opaque, leaving white only in the
        // trimmed hole.
        ringMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        Bitmap tempBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(tempBitmap);

        // clear
        canvas.drawColor(0xFFFFFFFF);

        // punch out the cutout mask
        canvas.drawBitmap(cutoutBitmap, 0, 0, ringMaskPaint);


        resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(0xFFC3111E);

        // For h 100 the colored disc has radius (int)(50 * 0.95) = 47. That leaves a 5 px colored
        // rim around the white area, and the bar regions inside the disc stay colored.
        canvas = new Canvas(resultBitmap);

        // circle
        canvas.drawCircle(w/2, h/2, (int)((h/2) * 0.95f), paint);

        // cutout
        canvas.drawBitmap(tempBitmap, 0, 0, this.paint);
    }

    @Override
    public void draw(Canvas canvas) {

        int w = canvas.getWidth();
        int h = canvas.getHeight();

        // Sizes come from the canvas, not from getBounds. The cutout is rebuilt first because
        // createRingMask draws from it.
        if(cutoutBitmap == null || cutoutBitmap.getWidth() != w || cutoutBitmap.getHeight() != h)
            createCutoutMask(w, h);

        // Uses the same size test as the mask, so both bitmaps are rebuilt together.
        if(resultBitmap == null || resultBitmap.getWidth() != w || resultBitmap.getHeight() != h)
            createRingMask(w, h);

        canvas.drawBitmap(resultBitmap, 0, 0, paint);
    }

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public int getOpacity() {
        return 0;
    }
}
