/*
 * Stand-in for the picture-selector library's entry point: PictureSelector.create(activity or
 * fragment).openGallery(type) returns the builder of a selection.
 */
package com.pelvelix.picloader.selector.basic;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class PictureSelector {

    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireContext());
    }

    /**
     * This stub ignores chooseMode, so the picker always lists images; the library opens the
     * gallery for the given media type.
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(context);
    }
}
