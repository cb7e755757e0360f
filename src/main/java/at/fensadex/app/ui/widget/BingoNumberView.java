/*
 * Displays one bingo cell: a text view inflated from a layout, coloured with a match or no-match
 * colour and backed by a BingoDrawable chosen by cell type. The setters take different inputs (raw
 * strings, a GbNumber, a pick value, a result value), and each one sets some of the text, the
 * colour and a fresh background drawable. Special tokens such as box, card, ring, bingo and
 * bingobonus are shown by their drawable, and other values appear as text on a NUMBER background.
 */
package at.fensadex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.fensadex.app.R;
import at.fensadex.app.drawable.BingoDrawable;
import at.fensadex.app.entity.app.GbNumber;

import com.peldelio.lotterysupportlibrary.platformservice.entities.ResultValue;
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketPickValue;

public class BingoNumberView extends LinearLayout
{
    private final int matchColor;
    private final int noMatchColor;

    /*
     * Member
     */
    private final TextView numberText;
    public BingoNumberView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Shows a type symbol with no text; the colour follows marked, but the drawable is always
     * built as marked.
     */
    public void setMarkedType(String type, boolean marked)
    {
        numberText.setText("");
        if (marked)
        {
            numberText.setTextColor(matchColor);
        }
        else
        {
            numberText.setTextColor(noMatchColor);
        }
        numberText.setBackground(new BingoDrawable(getContext(), type, true));
    }

    public void setNumberValue(String value, boolean marked)
    {
        numberText.setText(value);
        if (marked)
        {
            numberText.setTextColor(matchColor);
        }
        else
        {
            numberText.setTextColor(noMatchColor);

        }
        numberText.setBackground(new BingoDrawable(getContext(), "NUMBER", marked));
    }

    /**
     * Only a NUMBER type, compared ignoring case, shows its value as text; the text colour is left
     * as it was.
     */
    public void setNumber(GbNumber number)
    {

        if (number.getType().equalsIgnoreCase("NUMBER"))
        {
            numberText.setText(number.getValue());
        }
        else
        {
            numberText.setText("");
        }
        numberText.setBackground(new BingoDrawable(getContext(), number.getType(), true));
    }

    public void setPickValue(TicketPickValue value)
    {
        boolean isNumber;
        // Matched case-insensitively; for example "BingoBonus" lowercases to "bingobonus" and is
        // drawn as a symbol whose drawable is keyed by that lowercase name, while "17" falls to
        // default and shows as text.
        switch (value.value.toLowerCase())
        {
            case "box":
            case "card":
            case "ring":
            case "bingo":
            case "bingobonus":
                isNumber = false;
                break;
            default:
                isNumber = true;
        }

        // The colour follows the match flag for both numbers and symbols.
        if (value.match)
        {
            numberText.setTextColor(matchColor);
        }
        else
        {
            numberText.setTextColor(noMatchColor);

        }
        if (isNumber)
        {
            numberText.setText(value.value);
            numberText.setBackground(new BingoDrawable(getContext(), "NUMBER", value.match));
        }
        else
        {
            numberText.setBackground(new BingoDrawable(getContext(), value.value.toLowerCase(), value.match));

        }
    }

    /**
     * Result values are treated as matched: numbers get matchColor and a marked NUMBER background,
     * and symbols keep the current text colour.
     */
    public void setValue(ResultValue value)
    {
        boolean isNumber;
        switch (value.value.toLowerCase())
        {
            case "box":
            case "card":
            case "ring":
            case "bingo":
            case "bingobonus":
                isNumber = false;
                break;
            default:
                isNumber = true;
        }

        if (isNumber)
        {
            numberText.setText(value.value);
            numberText.setTextColor(matchColor);
            numberText.setBackground(new BingoDrawable(getContext(), "NUMBER", true));
        }
        else
        {
            numberText.setBackground(new BingoDrawable(getContext(), value.value.toLowerCase(), true));
        }
    }

    /**
     * The final fields are assigned only here, so the two-argument constructor must delegate to
     * this one.
     */
    public BingoNumberView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.view_bingo_number_view, this);

        numberText = (TextView) findViewById(R.id.text);
        matchColor = context.getResources().getColor(R.color.primaryText);
        noMatchColor = context.getResources().getColor(R.color.secondaryText);
    }
}
