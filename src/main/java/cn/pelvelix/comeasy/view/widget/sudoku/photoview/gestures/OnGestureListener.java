/*
 * Callback receiving drag offsets, fling start points with velocities, and scale factors around a
 * focus point.
 */
package cn.pelvelix.comeasy.view.widget.sudoku.photoview.gestures;

/**
 * - 触摸事件回调
 */
public interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
