/*
 * Stand-in for the picture-selector library's selection builder: collects the settings and opens
 * the picker (PictureSelectorSupporterActivity), which hands the picked pictures to forResult's
 * listener.
 */
package com.pelvelix.picloader.selector.basic;

import android.content.Context;
import android.content.Intent;

import com.pelvelix.picloader.selector.config.PictureSelectionConfig;
import com.pelvelix.picloader.selector.engine.CropFileEngine;
import com.pelvelix.picloader.selector.engine.ImageEngine;
import com.pelvelix.picloader.selector.entity.LocalMedia;
import com.pelvelix.picloader.selector.interfaces.OnMediaEditInterceptListener;
import com.pelvelix.picloader.selector.interfaces.OnResultCallbackListener;

import java.util.List;

public final class PictureSelectionModel {

    private final Context context;
    private final PictureSelectionConfig config;

    PictureSelectionModel(Context context) {
        this.context = context;
        this.config = PictureSelectionConfig.newInstance();
    }

    public PictureSelectionModel setSelectionMode(int mode) {
        config.selectionMode = mode;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        PictureSelectionConfig.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setCropEngine(CropFileEngine engine) {
        PictureSelectionConfig.cropFileEngine = engine;
        return this;
    }

    public PictureSelectionModel setEditMediaInterceptListener(OnMediaEditInterceptListener listener) {
        PictureSelectionConfig.onEditMediaEventListener = listener;
        return this;
    }

    public PictureSelectionModel isEmptyResultReturn(boolean isEmptyResultReturn) {
        config.isEmptyResultReturn = isEmptyResultReturn;
        return this;
    }

    public PictureSelectionModel setImageSpanCount(int count) {
        config.imageSpanCount = count;
        return this;
    }

    public PictureSelectionModel isSelectZoomAnim(boolean isZoomAnim) {
        config.isSelectZoomAnim = isZoomAnim;
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean isPreviewImage) {
        config.isPreviewImage = isPreviewImage;
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean isDisplayCamera) {
        config.isDisplayCamera = isDisplayCamera;
        return this;
    }

    public PictureSelectionModel isCameraRotateImage(boolean isCameraRotateImage) {
        config.isCameraRotateImage = isCameraRotateImage;
        return this;
    }

    public PictureSelectionModel isDirectReturnSingle(boolean isDirectReturn) {
        config.isDirectReturnSingle = isDirectReturn;
        return this;
    }

    public PictureSelectionModel setSelectedData(List<LocalMedia> list) {
        config.selectedResult.clear();
        if (list != null) {
            config.selectedResult.addAll(list);
        }
        return this;
    }

    /**
     * Opens the picker even when no image engine has been set, whereas the library's forResult
     * throws NullPointerException for a missing image engine; the picker in this stub falls back
     * to Glide.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PictureSelectionConfig.onResultCallListener = listener;
        Intent intent = new Intent(context, PictureSelectorSupporterActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
