package com.pelvelix.picloader.listener;

/**
 * Told which picture the preview shows after the page changed.
 */
public interface PreviewBottomChangedListener {

    /**
     * Called after each page change with the position of the page now shown.
     */
    void onViewChanged(int index);
}
