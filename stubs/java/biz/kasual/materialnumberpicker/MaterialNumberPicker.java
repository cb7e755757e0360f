/*
 * Stand-in for biz.kasual's MaterialNumberPicker (not served by any registry): a framework
 * {@link NumberPicker} styled by a {@link Builder}. Only the members the app calls are here.
 */
package biz.kasual.materialnumberpicker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

public class MaterialNumberPicker extends NumberPicker {

    public MaterialNumberPicker(Context context) {
        super(context);
    }

    /** Sets the colour of the value texts, the wheel's and the edit field's. */
    public void setMaterialTextColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextColor(color);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTextColor(color);
            }
        }
        invalidate();
    }

    /** Sets the text size of the values, in scaled pixels. */
    public void setMaterialTextSize(float sizeSp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextSize(px);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
            }
        }
        invalidate();
    }

    /** Sets the colour of the two lines around the selected value. */
    public void setSeparatorColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The divider drawable is read-only before Q, so older devices keep the theme's one.
            int height = getSelectionDividerHeight();
            try {
                java.lang.reflect.Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
                field.setAccessible(true);
                field.set(this, new ColorDrawable(color));
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // Hidden field not reachable: the theme's divider stays.
            }
            setSelectionDividerHeight(height);
        }
        invalidate();
    }

    /** Builds a picker from the values given to it; every setter returns the builder. */
    public static class Builder {
        private final Context context;
        private int backgroundColor = 0xFFFFFFFF;
        private int defaultValue = 1;
        private boolean focusability = false;
        private int maxValue = 10;
        private int minValue = 1;
        private int separatorColor = 0x00000000;
        private int textColor = 0xFF000000;
        private float textSize = 20f;
        private boolean wrapSelectorWheel = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder defaultValue(int value) {
            this.defaultValue = value;
            return this;
        }

        public Builder enableFocusability(boolean enabled) {
            this.focusability = enabled;
            return this;
        }

        public Builder maxValue(int value) {
            this.maxValue = value;
            return this;
        }

        public Builder minValue(int value) {
            this.minValue = value;
            return this;
        }

        public Builder separatorColor(int color) {
            this.separatorColor = color;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder textSize(float size) {
            this.textSize = size;
            return this;
        }

        public Builder wrapSelectorWheel(boolean wrap) {
            this.wrapSelectorWheel = wrap;
            return this;
        }

        /** Creates the picker; the default value is clamped into [minValue, maxValue]. */
        public MaterialNumberPicker build() {
            MaterialNumberPicker picker = new MaterialNumberPicker(context);
            picker.setMinValue(minValue);
            picker.setMaxValue(maxValue);
            picker.setValue(Math.max(minValue, Math.min(maxValue, defaultValue)));
            picker.setBackgroundColor(backgroundColor);
            picker.setSeparatorColor(separatorColor);
            picker.setMaterialTextColor(textColor);
            picker.setMaterialTextSize(textSize);
            picker.setWrapSelectorWheel(wrapSelectorWheel);
            // Without focusability the wheel can't be typed into, only scrolled.
            picker.setDescendantFocusability(focusability ? FOCUS_AFTER_DESCENDANTS : FOCUS_BLOCK_DESCENDANTS);
            return picker;
        }
    }
}
