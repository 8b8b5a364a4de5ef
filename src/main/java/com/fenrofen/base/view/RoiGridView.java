/*
 * Keeps a 16 by 9 on/off grid drawn over the picture and lets the user paint it by touch. A touch
 * maps its point to a cell and sets that cell on or off according to the current fill type, and
 * the select listener hears when a drag starts and ends. onDraw paints the filled cells and then
 * the grid lines. The cells also pass in and out as strings: getSelectBinary gives 144 characters
 * of '0' and '1', and getSelectHex packs them four to a lowercase hex digit, the form that
 * setSelectHex reads back.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The detection-area grid over the live picture: 16 columns by 9 rows, painted by dragging a
 * finger (fill or erase, as the fill type says). The cells read row by row as bits (1 filled),
 * four bits to a hex digit: 36 digits for the whole grid.
 */
public class RoiGridView extends View {
    public enum FillType {FILL, ERASE}

    /** Told when a drag over the grid starts and ends. */
    public interface SelectListener {
        void onSelectStart();

        void onSelectEnd();
    }

    private static final int COLUMNS = 16;
    private static final int ROWS = 9;
    /**
     * Cells run row by row from the top-left, so cell (row, column) sits at row * 16 + column and
     * the indexes run from 0 to 143.
     */
    private final boolean[] cells = new boolean[COLUMNS * ROWS];
    private final Paint linePaint = new Paint();
    private final Paint fillPaint = new Paint();
    /**
     * It is read on each touch event, so a change takes effect from the next event on, even in the
     * middle of a drag.
     */
    private FillType fillType = FillType.FILL;
    private SelectListener selectListener;

    public RoiGridView(Context context) {
        this(context, null);
    }

    public RoiGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        fillPaint.setColor(0x66FF0000);
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setFillType(FillType fillType) {
        this.fillType = fillType;
    }

    /** Fills the cells a hex string names (as getSelectHex writes it). */
    public void setSelectHex(String hex) {
        if (hex == null) return;
        // Digit i / 4 holds cell i, with the group's first cell in the digit's highest bit. A
        // string shorter than 36 digits leaves the later cells as they were.
        for (int i = 0; i < cells.length && i / 4 < hex.length(); i++) {
            int digit = Character.digit(hex.charAt(i / 4), 16);
            // A character that is not hex gives -1, and a zero has no bits, so either one clears
            // its four cells. For example, 'a' (1010) sets cells 0 and 2 of its group.
            cells[i] = digit > 0 && (digit >> (3 - i % 4) & 1) == 1;
        }
        invalidate();
    }

    public String getSelectBinary() {
        StringBuilder bits = new StringBuilder();
        for (boolean cell : cells) {
            bits.append(cell ? '1' : '0');
        }
        return bits.toString();
    }

    public String getSelectHex() {
        String bits = getSelectBinary();
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bits.length(); i += 4) {
            // The 144 bits split evenly into 36 groups. Each group is read in base 2, so '1100'
            // becomes 12 and is written as 'c'.
            hex.append(Integer.toHexString(Integer.parseInt(bits.substring(i, i + 4), 2)));
        }
        return hex.toString();
    }

    public int getFilledSize() {
        int size = 0;
        for (boolean cell : cells) {
            if (cell) size++;
        }
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) COLUMNS;
        float h = getHeight() / (float) ROWS;
        for (int i = 0; i < cells.length; i++) {
            if (cells[i]) {
                // Index 17, for example, lies at column 1, row 1.
                float left = i % COLUMNS * w, top = i / COLUMNS * h;
                canvas.drawRect(left, top, left + w, top + h, fillPaint);
            }
        }
        // The lines are drawn after the fills so they stay visible over filled cells; the outer
        // edges get no line.
        for (int c = 1; c < COLUMNS; c++) canvas.drawLine(c * w, 0, c * w, getHeight(), linePaint);
        for (int r = 1; r < ROWS; r++) canvas.drawLine(0, r * h, getWidth(), r * h, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A view with no size yet has no cells to hit, so the touch is declined and not consumed.
        if (getWidth() == 0 || getHeight() == 0) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && selectListener != null) {
            selectListener.onSelectStart();
        }
        // Scales the point to the grid: a touch at half the width and half the height gives column
        // 8, row 4, which is cell 72. Points below or right of the view give indexes out of range
        // and change nothing.
        int column = (int) (event.getX() * COLUMNS / getWidth());
        int row = (int) (event.getY() * ROWS / getHeight());
        if (column >= 0 && column < COLUMNS && row >= 0 && row < ROWS) {
            cells[row * COLUMNS + column] = fillType == FillType.FILL;
            invalidate();
        }
        // The point where the finger lifts has already been painted above before the end is
        // reported.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && selectListener != null) {
            selectListener.onSelectEnd();
        }
        // Consuming the down event is what makes the view receive the rest of the drag.
        return true;
    }
}
