/*
 * Shows a barcode string as a bitmap that is generated again on each measure pass, at the size
 * given by the measure specs. The initial string can come from an XML attribute, and setBarcode
 * replaces it and requests a new layout so that onMeasure draws it again.
 */
package at.fensadex.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import at.fensadex.app.StyleableAttrs;
import at.fensadex.app.util.AppUtils;

import com.google.zxing.WriterException;

/**
 * A view that renders its barcode string as an image sized to the measured bounds.
 */
public class BarcodeView extends AppCompatImageView
{
    /**
     * The barcode to display as image
     */
    private String barcode;

    public BarcodeView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public BarcodeView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        if (attrs != null)
        {
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.toolbarAttrs);
            try
            {
                barcode = a.getString(0);
            }
            finally
            {
                a.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        try
        {
            // Uses the spec sizes rather than the final measured size, and runs on every measure
            // pass, not only when the barcode changes.
            Bitmap barcodeBitmap = AppUtils.createBarcodeBitmap(
                    getContext(),
                    barcode,
                    MeasureSpec.getSize(widthMeasureSpec),
                    MeasureSpec.getSize(heightMeasureSpec)
            );

            setImageBitmap(barcodeBitmap);
        } catch (WriterException e)
        {
            e.printStackTrace();
        }
    }

    public void setBarcode(String barcode)
    {
        // Null or empty input is ignored and the current barcode stays.
        if (!TextUtils.isEmpty(barcode))
        {
            this.barcode = barcode;
            requestLayout();
        }
    }
}
