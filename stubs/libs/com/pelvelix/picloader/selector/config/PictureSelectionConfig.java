/*
 * Stand-in for the picture-selector library's configuration: the settings of the selection being
 * made (set by basic.PictureSelectionModel, read by basic.PictureSelectorSupporterActivity) and the
 * image engine the previews load pictures with.
 */
package com.pelvelix.picloader.selector.config;

import com.pelvelix.picloader.selector.engine.CropFileEngine;
import com.pelvelix.picloader.selector.engine.ImageEngine;
import com.pelvelix.picloader.selector.entity.LocalMedia;
import com.pelvelix.picloader.selector.interfaces.OnMediaEditInterceptListener;
import com.pelvelix.picloader.selector.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionConfig {

    public static ImageEngine imageEngine;

    public static CropFileEngine cropFileEngine;

    public static OnMediaEditInterceptListener onEditMediaEventListener;

    public static OnResultCallbackListener<LocalMedia> onResultCallListener;

    /** 1 single, 2 multiple. */
    public int selectionMode = 2;
    public int maxSelectNum = 9;
    public int imageSpanCount = 4;
    public boolean isEmptyResultReturn;
    public boolean isDisplayCamera = true;
    public boolean isPreviewImage = true;
    public boolean isDirectReturnSingle;
    public boolean isSelectZoomAnim;
    public boolean isCameraRotateImage;
    public final List<LocalMedia> selectedResult = new ArrayList<>();

    private static PictureSelectionConfig current = new PictureSelectionConfig();

    public static PictureSelectionConfig getInstance() {
        return current;
    }

    /** Starts the settings of a new selection. */
    public static PictureSelectionConfig newInstance() {
        current = new PictureSelectionConfig();
        cropFileEngine = null;
        onEditMediaEventListener = null;
        onResultCallListener = null;
        return current;
    }
}
