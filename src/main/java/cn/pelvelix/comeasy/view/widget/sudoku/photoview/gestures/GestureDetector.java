/*
 * Declares a touch handler that consumes motion events, reports active scale or drag gestures, and
 * takes a gesture listener.
 */
package cn.pelvelix.comeasy.view.widget.sudoku.photoview.gestures;

import android.view.MotionEvent;

/**
 * - 触摸事件
 */
public interface GestureDetector {

    // 是否手势放大
    boolean isScaling();

    // 是否手势拖拽
    boolean isDragging();

    void setOnGestureListener(OnGestureListener listener);

    boolean onTouchEvent(MotionEvent ev);

}
