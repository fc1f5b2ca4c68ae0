/*
 * Opens an image picker for an AppCompatActivity through a lazily created shared instance.
 * selectMultiplePics accepts only an AppCompatActivity and otherwise does nothing, never calling
 * the callback. openMedia asks for storage and camera permissions, and only once they are granted
 * builds the PictureSelector session. That session shows three images per row, allows preview and
 * zoom, corrects rotation of camera shots, preselects selectList, caps the selection at maxNum,
 * and delivers the result to resultCallback. When the permissions are denied, nothing happens.
 */
package cn.pelvelix.comeasy.utils;

import android.Manifest;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvelix.permission.utils.PermissionUtil;
import com.pelvelix.picloader.engineer.GlideEngine;
import com.pelvelix.picloader.listener.MediaEditInterceptListener;
import com.pelvelix.picloader.selector.basic.PictureSelector;
import com.pelvelix.picloader.selector.config.SelectMimeType;
import com.pelvelix.picloader.selector.entity.LocalMedia;
import com.pelvelix.picloader.selector.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectUtils {


    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static PictureSelectUtils instance;

    public static PictureSelectUtils getInstance() {
        if (instance == null)
            instance = new PictureSelectUtils();
        return instance;
    }

    /**
     * 选择多张图片
     */
    public void selectMultiplePics(Context context, int maxNum, boolean isDisplayCamera, boolean isEnableCrop, List<LocalMedia> selectList, OnResultCallbackListener<LocalMedia> resultCallback) {
        if (context instanceof AppCompatActivity) {
            // This entry point always passes isMultiple true.
            openMedia((AppCompatActivity) context, maxNum, isDisplayCamera, isEnableCrop, true, selectList, resultCallback);
        }
    }

    private void openMedia(AppCompatActivity appCompatActivity,
                           int maxNum,
                           boolean isDisplayCamera,
                           boolean isEnableCrop,
                           boolean isMultiple,
                           List<LocalMedia> selectList,
                           OnResultCallbackListener<LocalMedia> resultCallback) {
        // All three permissions are requested together; the gallery opens only from onGranted.
        List<String> needPermissions = new ArrayList<>();
        needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        needPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        needPermissions.add(Manifest.permission.CAMERA);
        PermissionUtil.openPermission(appCompatActivity, new PermissionUtil.OnRequestPermissionListener() {
            @Override
            public void onGranted(List<String> permissionLists) {
                PictureSelector.create(appCompatActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(isMultiple ? 2 : 1)// 多选 : 单选
                        .setImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                        .isEmptyResultReturn(false)// 未选择数据时点击按钮是否可以返回
                        .setImageSpanCount(3)// 每行显示个数
                        .isSelectZoomAnim(true)// 图片列表点击 缩放效果
                        .isPreviewImage(true)// 是否可预览图片
                        .isDisplayCamera(isDisplayCamera)// 是否显示拍照按钮
                        .isCameraRotateImage(true)//拍摄的图片是否纠正旋转图片
                        .setSelectedData(selectList)// 传入已选图片
                        .setMaxSelectNum(maxNum)
                        .setEditMediaInterceptListener(isEnableCrop ? new MediaEditInterceptListener(appCompatActivity) : null)
                        .forResult(resultCallback);
            }

            // Denial is ignored, so the caller gets no callback.
            @Override
            public void onDenied(List<String> permissionLists) {

            }
        }, needPermissions);
    }

}
