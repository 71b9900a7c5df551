/*
 * Lays the nine nodes on a grid of equal cells that fills the view, tracks the finger in
 * onTouchEvent and draws the chosen path in onDraw. A down resets and starts a selection, each
 * move adds any nodes crossed between the previous and current points, and an up hands a copy to
 * the CallBack, whose answer sets the error colour. The selection stays drawn after the finger
 * lifts, until the next down or reset.
 */
package com.example.socialsecurity.Models;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3 x 3 pattern pad. Nodes are numbered 0 to 8 row by row; a drag selects the nodes it crosses,
 * each once, in order, and lifting the finger hands the selection to the CallBack.
 */
public class PatternLockView extends View {

    private final List<Integer> selected = new ArrayList<>();
    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CallBack callBack;
    private OnNodeTouchListener onNodeTouchListener;
    private float lastX, lastY;
    /** True after the CallBack answered 2 (a pattern that doesn't match): the line shows in red. */
    private boolean showError;
    private int lineColor = Color.BLUE;

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(12);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setOnNodeTouchListener(OnNodeTouchListener listener) {
        this.onNodeTouchListener = listener;
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void reset() {
        selected.clear();
        stopPasswordAnim();
    }

    public void stopPasswordAnim() {
        showError = false;
        invalidate();
    }

    private float nodeX(int index) {
        // Gives the centre of the node's column: (index % 3 + 0.5) times a third of the width, so
        // on a 300-px-wide view node 4 sits at x = 150.
        return (index % 3 + 0.5f) * getWidth() / 3;
    }

    private float nodeY(int index) {
        return (index / 3 + 0.5f) * getHeight() / 3;
    }

    private float radius() {
        // The touch radius is a tenth of the shorter side, for example 30 px on a 300 x 450 view;
        // nodes are drawn at half this.
        return Math.min(getWidth(), getHeight()) / 10f;
    }

    private void select(float x, float y) {
        for (int i = 0; i < 9; i++) {
            // The contains check keeps each node to one entry, so a path that crosses a chosen
            // node again adds nothing.
            if (!selected.contains(i) && Math.hypot(x - nodeX(i), y - nodeY(i)) <= radius()) {
                selected.add(i);
                if (onNodeTouchListener != null) {
                    onNodeTouchListener.onNodeTouched(i);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                select(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Walks from the last point in steps shorter than a node, so no crossed node is missed.
                int steps = (int) Math.ceil(Math.hypot(x - lastX, y - lastY) / (radius() / 2)) + 1;
                // With radius 30, a 100-px move gives ceil(100 / 15) + 1 = 8 sub-points, each
                // about 12.5 px apart.
                for (int s = 1; s <= steps; s++) {
                    select(lastX + (x - lastX) * s / steps, lastY + (y - lastY) * s / steps);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!selected.isEmpty() && callBack != null) {
                    // The list is copied, so the next down's reset can't change what the CallBack
                    // received; any answer other than 2 clears the red line.
                    showError = callBack.onFinish(new Password(new ArrayList<>(selected))) == 2;
                }
                break;
        }
        // Saved after every event so the next move interpolates from here; the first move after a
        // down starts at the down point.
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true claims the whole gesture, so move and up events keep arriving.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setColor(showError ? Color.RED : lineColor);
        for (int i = 1; i < selected.size(); i++) {
            int from = selected.get(i - 1);
            int to = selected.get(i);
            canvas.drawLine(nodeX(from), nodeY(from), nodeX(to), nodeY(to), linePaint);
        }
        for (int i = 0; i < 9; i++) {
            nodePaint.setColor(selected.contains(i) ? lineColor : Color.LTGRAY);
            canvas.drawCircle(nodeX(i), nodeY(i), radius() / 2, nodePaint);
        }
    }

    public static class Password {
        public final List<Integer> list;

        public Password(List<Integer> list) {
            this.list = list;
        }
    }

    public interface CallBack {
        int onFinish(Password password);
    }

    public interface OnNodeTouchListener {
        void onNodeTouched(int index);
    }
}
