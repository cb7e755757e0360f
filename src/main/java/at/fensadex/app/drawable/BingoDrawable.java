/*
 * Draws a white tile with an outline and, for known type strings, an icon stretched over the whole
 * canvas. The constructor resolves the icon and the stroke color once. draw only paints from that
 * state and sizes everything from the canvas rather than from getBounds. Alpha and color filters
 * are ignored.
 */
package at.fensadex.app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import at.fensadex.app.R;
import at.fensadex.app.util.AppUtils;

import timber.log.Timber;

public class BingoDrawable extends Drawable
{
    /**
     * Stays null for unmapped types, which makes draw skip the icon and show only the outlined
     * tile.
     */
    private Drawable icon;
    private final Paint strokePaint;

    public BingoDrawable
    (final Context context, final String type, final boolean isSelected)
    {
        final Resources res = context.getResources();

        Timber.d("Bingo drawable type = " + type);

        @DrawableRes
        final int resId;

        // Switching on a null type throws NullPointerException; any other unlisted string takes
        // the default branch.
        switch(type)
        {
            case "BINGO":
                resId = R.drawable.bingo_bingo;
                break;
            case "RING":
                resId = R.drawable.bingo_ring;
                break;
            case "BOX":
                resId = R.drawable.bingo_box;
                break;
            case "CARD":
                resId = R.drawable.bingo_card;
                break;
            case "BINGOBONUS":
                resId = R.drawable.bingo_multibonus;
                break;
            default:
                resId = -1;
        }

        if(resId != -1)
            icon = res.getDrawable(resId);

        final int mediumGreyColor = res.getColor(R.color.mediumGray);
        final int lightGreenColor = res.getColor(R.color.light_green);

        // paint
        strokePaint = new Paint();

        // Selection changes only the outline color; the tile and the icon look the same either
        // way.
        if(isSelected)
            strokePaint.setColor(lightGreenColor);
        else
            strokePaint.setColor(mediumGreyColor);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(AppUtils.dpToPx(2, context));
    }

    @Override
    public void draw(Canvas canvas)
    {
        int h = canvas.getHeight();
        int w = canvas.getWidth();

        // white background with outline
        canvas.drawColor(Color.WHITE);
        // A stroke is centered on the rectangle's edge, so about half its width falls outside the
        // canvas and only the inner half shows.
        canvas.drawRect(0, 0, w, h, strokePaint);

        if(icon != null)
        {
            // draw icon
            Rect b = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
            // The cast requires every mapped resource to load as a BitmapDrawable. The bitmap is
            // stretched to the full canvas with no aspect-ratio correction, so on a 100x50 canvas
            // a square icon is squashed to half its height.
            canvas.drawBitmap(((BitmapDrawable)icon).getBitmap(), null, b, null);
        }
    }

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public int getOpacity()
    {
        return 0;
    }
}
