/*
 * Stand-in for the picture-selector library's selection store: the pictures an external preview
 * (basic.PictureSelectorTransparentActivity) shows.
 */
package com.pelvelix.picloader.selector.manager;

import com.pelvelix.picloader.selector.entity.LocalMedia;

import java.util.ArrayList;

public final class SelectedManager {

    private static final ArrayList<LocalMedia> selectedPreviewResult = new ArrayList<>();

    private SelectedManager() {
    }

    public static synchronized void addSelectedPreviewResult(ArrayList<LocalMedia> list) {
        selectedPreviewResult.clear();
        if (list != null) {
            selectedPreviewResult.addAll(list);
        }
    }

    public static synchronized ArrayList<LocalMedia> getSelectedPreviewResult() {
        return new ArrayList<>(selectedPreviewResult);
    }
}
