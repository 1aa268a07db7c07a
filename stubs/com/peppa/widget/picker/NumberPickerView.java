// Stand-in for the com.peppa NumberPickerView wheel (not served): it shows the selected item's label; a tap on its
// upper half picks the previous item and on its lower half the next one, as a scroll of the wheel would.
package com.peppa.widget.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class NumberPickerView extends AppCompatTextView {
    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private int minValue;
    private int maxValue;
    private int value;
    private String[] displayedValues;
    private OnValueChangeListener listener;

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    public int getMinValue() { return minValue; }

    public void setMinValue(int minValue) { this.minValue = minValue; }

    public int getMaxValue() { return maxValue; }

    public void setMaxValue(int maxValue) { this.maxValue = maxValue; }

    public void setDisplayedValues(String[] displayedValues) { this.displayedValues = displayedValues; }

    public int getValue() { return value; }

    /** Selects [value] without telling the listener. */
    public void setValue(int value) {
        this.value = value;
        setText(getContentByCurrValue());
    }

    public String getContentByCurrValue() {
        return displayedValues == null ? String.valueOf(value) : displayedValues[value - minValue];
    }

    /** Moves to [toValue]; the listener hears of it when [needRespond]. */
    public void smoothScrollToValue(int fromValue, int toValue, boolean needRespond) {
        setValue(toValue);
        if (needRespond && listener != null && fromValue != toValue) listener.onValueChange(this, fromValue, toValue);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) { this.listener = listener; }

    public void setContentNormalTextTypeface(Typeface typeface) { }

    public void setContentSelectedTextTypeface(Typeface typeface) { setTypeface(typeface); }

    public void setSelectedTextColor(int color) { setTextColor(color); }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int to = Math.max(minValue, Math.min(maxValue, value + (event.getY() < getHeight() / 2f ? -1 : 1)));
            smoothScrollToValue(value, to, true);
        }
        return true;
    }
}
