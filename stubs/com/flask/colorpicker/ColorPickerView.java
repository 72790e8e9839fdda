// Stand-in for the colour picker library (com.flask.colorpicker): instead of a colour wheel, a
// grid of density x density colour cells, hues across and lightness going down; a tap selects one.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPickerView extends LinearLayout {
    /** Both kinds of wheel are drawn as the same grid here. */
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private static final int CELL_DP = 24;

    private final OnColorSelectedListener listener;
    private int selectedColor;
    private View selectedCell;

    public ColorPickerView(Context context, int density, int initialColor, OnColorSelectedListener listener) {
        super(context);
        this.listener = listener;
        this.selectedColor = initialColor;
        setOrientation(VERTICAL);
        int cellHeight = Math.round(CELL_DP * context.getResources().getDisplayMetrics().density);
        for (int row = 0; row < density; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (int column = 0; column < density; column++) {
                line.addView(cell(context, colorAt(row, column, density)), new LayoutParams(0, cellHeight, 1f));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Hue goes round the circle across the columns; lightness falls from light to dark down the rows. */
    static int colorAt(int row, int column, int density) {
        float hue = 360f * column / density;
        float lightness = 1f - (row + 1f) / (density + 1f);
        // full-saturation HSL (hue, 1, lightness) written as HSV
        float value = lightness + Math.min(lightness, 1f - lightness);
        float saturation = value == 0f ? 0f : 2f * (1f - lightness / value);
        return Color.HSVToColor(new float[]{hue, saturation, value});
    }

    private View cell(Context context, final int color) {
        final View cell = new View(context);
        cell.setBackground(background(color, false));
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCell != null) {
                    selectedCell.setBackground(background((Integer) selectedCell.getTag(), false));
                }
                selectedCell = cell;
                selectedColor = color;
                cell.setBackground(background(color, true));
                if (listener != null) {
                    listener.onColorSelected(color);
                }
            }
        });
        cell.setTag(color);
        return cell;
    }

    /** A selected cell gets a thick border in black or white, whichever stands out against it. */
    private GradientDrawable background(int color, boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        if (selected) {
            int strokePx = Math.round(3 * getResources().getDisplayMetrics().density);
            boolean light = Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 128000;
            drawable.setStroke(strokePx, light ? Color.BLACK : Color.WHITE);
        }
        return drawable;
    }

    public int getSelectedColor() {
        return selectedColor;
    }
}
