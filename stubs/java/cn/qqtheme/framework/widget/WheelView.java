// Stand-in for qqtheme's WheelView: a vertical picker of strings showing five rows with the
// selected one in the middle. Dragging moves the selection a row at a time; when the finger lifts
// on another row, onSelected reports its index. setItems / setSelectedIndex do not report.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Touch events change selectedIndex and offset, which onDraw reads to place the middle row and its
 * neighbours. The listener is told only when the finger lifts on a row other than the one it went
 * down on.
 */
public class WheelView extends View {
    public interface OnItemSelectListener {
        void onSelected(int selectedIndex);
    }

    private static final int ROWS = 5;

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedIndex;
    private float offset;
    private float lastY;
    private int downIndex;
    private OnItemSelectListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setItems(List<String> list) {
        setItems(list, Math.min(selectedIndex, Math.max(0, list.size() - 1)));
    }

    public void setItems(List<String> list, int index) {
        items.clear();
        items.addAll(list);
        selectedIndex = 0;
        setSelectedIndex(index);
        requestLayout();
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
        }
        offset = 0;
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectListener(OnItemSelectListener l) {
        listener = l;
    }

    private float rowHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (String s : items) {
            width = Math.max(width, paint.measureText(s));
        }
        int w = (int) (width + paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int h = (int) (rowHeight() * ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, cy - row / 2, getWidth(), cy - row / 2, paint);
        canvas.drawLine(0, cy + row / 2, getWidth(), cy + row / 2, paint);
        for (int k = -ROWS / 2 - 1; k <= ROWS / 2 + 1; k++) {
            int i = selectedIndex + k;
            if (i < 0 || i >= items.size()) {
                continue;
            }
            paint.setColor(k == 0 ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(items.get(i), cx, cy + k * row + offset + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float row = rowHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                downIndex = selectedIndex;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += ev.getY() - lastY;
                lastY = ev.getY();
                // Dragging down shows earlier items, dragging up later ones.
                while (offset > row / 2 && selectedIndex > 0) {
                    selectedIndex--;
                    offset -= row;
                }
                while (offset < -row / 2 && selectedIndex < items.size() - 1) {
                    selectedIndex++;
                    offset += row;
                }
                // At the first or last item the loops stop, so this clamp keeps the text from
                // sliding more than half a row past the end. Rows are twice the text size, so a 16
                // sp font at density 1 gives 32 px rows and a 16 px limit.
                offset = Math.max(-row / 2, Math.min(row / 2, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (selectedIndex != downIndex && listener != null) {
                    listener.onSelected(selectedIndex);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
