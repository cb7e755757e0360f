/*
 * Fills a circle of one color whose center sits above the drawable's top edge, so only a shallow
 * cap of it shows.
 */
package at.fensadex.app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class CircleDrawable extends Drawable
{
    private Paint paint;
    private RectF rect;

    public CircleDrawable(final int color)
    {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

        rect = new RectF();
    }

    @Override
    public void draw(final Canvas canvas)
    {
        final Rect bounds = getBounds();

        rect.set(bounds);

        final int width = bounds.width();
        final int radius = width / 2;
        final float offsetY = (width * 0.7f) * -1;

        // The center is measured from the canvas origin, not from bounds.left or bounds.top. With
        // width 100 the radius is 50 and offsetY is -70, which puts the center at y -35, so the
        // circle reaches down only to y 15.
        canvas.drawCircle(radius, (int)offsetY / 2, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
