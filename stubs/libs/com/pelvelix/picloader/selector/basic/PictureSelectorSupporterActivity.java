/*
 * Stand-in for the picture-selector library's picker screen: a grid of the device's pictures
 * (MediaStore images, newest first) with an optional camera tile. Tapping a picture selects it
 * (single or multiple selection, up to the maximum); "完成" hands the selection to the listener of
 * PictureSelectionModel.forResult. When one picture is returned and a crop engine or edit listener
 * is set, that picture is cropped first and returned with the cropped file as its real path.
 */
package com.pelvelix.picloader.selector.basic;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvelix.picloader.R;
import com.pelvelix.picloader.crop.UCrop;
import com.pelvelix.picloader.databinding.PsFragmentSelectorBinding;
import com.pelvelix.picloader.databinding.PsItemGridCameraBinding;
import com.pelvelix.picloader.databinding.PsItemGridImageBinding;
import com.pelvelix.picloader.selector.config.PictureSelectionConfig;
import com.pelvelix.picloader.selector.entity.LocalMedia;
import com.pelvelix.picloader.selector.interfaces.OnResultCallbackListener;
import com.pelvelix.picloader.selector.manager.SelectedManager;
import com.pelvelix.picloader.selector.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorSupporterActivity extends Activity {

    private static final int REQUEST_CAMERA = 909;

    private PictureSelectionConfig config;
    private PsFragmentSelectorBinding binding;
    private final List<LocalMedia> medias = new ArrayList<>();
    private final ArrayList<LocalMedia> selected = new ArrayList<>();
    private boolean delivered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = PictureSelectionConfig.getInstance();
        for (LocalMedia media : config.selectedResult) {
            if (media != null && media.getPath() != null) {
                selected.add(media);
            }
        }
        binding = PsFragmentSelectorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setOnClickListener(v -> cancel());
        binding.psCompleteSelect.setOnClickListener(v -> complete());
        binding.bottomNarBar.setVisibility(config.isPreviewImage ? View.VISIBLE : View.INVISIBLE);
        binding.bottomNarBar.setOnClickListener(v -> preview(selected, 0));
        binding.recycler.setLayoutManager(new GridLayoutManager(this, Math.max(1, config.imageSpanCount)));
        binding.recycler.setAdapter(new GridAdapter());
        loadMedias();
        refreshState();
    }

    private void loadMedias() {
        medias.clear();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE};
        // The query runs on the main thread and reads every picture at once, unlike the library,
        // which loads its media in the background.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path == null) {
                    continue;
                }
                LocalMedia media = LocalMedia.generateLocalMedia(this, path);
                media.setId(cursor.getLong(0));
                if (cursor.getString(2) != null) {
                    media.setMimeType(cursor.getString(2));
                }
                media.setSize(cursor.getLong(3));
                medias.add(media);
            }
        } catch (RuntimeException e) {
            ToastUtils.showToast(this, getString(R.string.ps_load_failed));
        }
        binding.tvDataEmpty.setVisibility(medias.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void refreshState() {
        binding.psCompleteSelect.setText(getString(R.string.ps_complete_count, selected.size(), maxCount()));
        binding.psCompleteSelect.setEnabled(!selected.isEmpty() || config.isEmptyResultReturn);
        binding.bottomNarBar.setEnabled(!selected.isEmpty());
    }

    private int maxCount() {
        return config.selectionMode == 1 ? 1 : Math.max(1, config.maxSelectNum);
    }

    private void toggle(LocalMedia media) {
        if (selected.contains(media)) {
            selected.remove(media);
        } else if (config.selectionMode == 1) {
            selected.clear();
            selected.add(media);
            if (config.isDirectReturnSingle) {
                complete();
                return;
            }
        } else if (selected.size() >= maxCount()) {
            ToastUtils.showToast(this, getString(R.string.ps_message_max_num, maxCount()));
            return;
        } else {
            selected.add(media);
        }
        RecyclerView.Adapter<?> adapter = binding.recycler.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refreshState();
    }

    private void preview(List<LocalMedia> list, int position) {
        if (list.isEmpty()) {
            return;
        }
        SelectedManager.addSelectedPreviewResult(new ArrayList<>(list));
        Intent intent = new Intent(this, PictureSelectorTransparentActivity.class);
        intent.putExtra(PictureSelectorTransparentActivity.EXTRA_POSITION, position);
        startActivity(intent);
    }

    private void complete() {
        if (selected.isEmpty() && !config.isEmptyResultReturn) {
            ToastUtils.showToast(this, getString(R.string.ps_please_select));
            return;
        }
        if (selected.size() == 1 && (PictureSelectionConfig.cropFileEngine != null
                || PictureSelectionConfig.onEditMediaEventListener != null)) {
            LocalMedia media = selected.get(0);
            if (PictureSelectionConfig.cropFileEngine != null) {
                File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
                Uri destination = Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"));
                PictureSelectionConfig.cropFileEngine.onStartCrop(this, Uri.fromFile(new File(media.getRealPath())),
                        destination, UCrop.REQUEST_CROP);
            } else {
                PictureSelectionConfig.onEditMediaEventListener.onStartMediaEdit(this, media, UCrop.REQUEST_CROP);
            }
            return;
        }
        deliver(selected);
    }

    private void deliver(List<LocalMedia> result) {
        delivered = true;
        OnResultCallbackListener<LocalMedia> listener = PictureSelectionConfig.onResultCallListener;
        PictureSelectionConfig.onResultCallListener = null;
        finish();
        if (listener != null) {
            listener.onResult(new ArrayList<>(result));
        }
    }

    private void cancel() {
        delivered = true;
        OnResultCallbackListener<LocalMedia> listener = PictureSelectionConfig.onResultCallListener;
        PictureSelectionConfig.onResultCallListener = null;
        finish();
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!delivered && isFinishing()) {
            cancel();
        }
    }

    private void openCamera() {
        try {
            // The capture intent carries no EXTRA_OUTPUT, so only the camera app's thumbnail comes
            // back, whereas the library gives the camera an output file and returns the full-size
            // photo.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this, getString(R.string.ps_no_camera));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == UCrop.REQUEST_CROP) {
            Uri output = UCrop.getOutput(data);
            if (output != null && !selected.isEmpty()) {
                // The result is a new LocalMedia built from the cropped file, whereas the library
                // keeps the picked media and records the crop as its cut path (getCutPath, isCut).
                LocalMedia cropped = LocalMedia.generateLocalMedia(this, output.getPath());
                List<LocalMedia> result = new ArrayList<>();
                result.add(cropped);
                deliver(result);
            }
        } else if (requestCode == REQUEST_CAMERA && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            // Without an output file the camera app returns its picture as a small bitmap.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
            File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // config.isCameraRotateImage is never read in this stub, so the photo is saved as
                // the camera returned it, while the library turns camera pictures to their EXIF
                // orientation when that option is on.
                photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                ToastUtils.showToast(this, getString(R.string.ps_load_failed));
                return;
            }
            LocalMedia media = LocalMedia.generateLocalMedia(this, file.getAbsolutePath());
            media.setSize(file.length());
            medias.add(0, media);
            selected.clear();
            selected.add(media);
            complete();
        }
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_CAMERA = 1;
        private static final int TYPE_PICTURE = 2;

        private int offset() {
            return config.isDisplayCamera ? 1 : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return position < offset() ? TYPE_CAMERA : TYPE_PICTURE;
        }

        @Override
        public int getItemCount() {
            return medias.size() + offset();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_CAMERA) {
                PsItemGridCameraBinding camera = PsItemGridCameraBinding.inflate(getLayoutInflater(), parent, false);
                camera.getRoot().setOnClickListener(v -> openCamera());
                return new RecyclerView.ViewHolder(camera.getRoot()) {
                };
            }
            PsItemGridImageBinding item = PsItemGridImageBinding.inflate(getLayoutInflater(), parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item.getRoot()) {
            };
            item.getRoot().setTag(item);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_CAMERA) {
                return;
            }
            PsItemGridImageBinding item = (PsItemGridImageBinding) holder.itemView.getTag();
            LocalMedia media = medias.get(position - offset());
            if (PictureSelectionConfig.imageEngine != null) {
                PictureSelectionConfig.imageEngine.loadImage(PictureSelectorSupporterActivity.this, media.getPath(), item.ivPicture);
            } else {
                Glide.with(PictureSelectorSupporterActivity.this).load(media.getPath()).into(item.ivPicture);
            }
            int index = selected.indexOf(media);
            item.tvCheck.setText(index >= 0 ? String.valueOf(index + 1) : "");
            item.tvCheck.setSelected(index >= 0);
            // Selection only changes the tint and number here; isSelectZoomAnim is ignored, though
            // the library plays a zoom animation on the item when it is set.
            item.ivPicture.setColorFilter(index >= 0 ? 0x66000000 : 0);
            View.OnClickListener click = v -> toggle(media);
            item.getRoot().setOnClickListener(click);
            item.btnCheck.setOnClickListener(click);
        }
    }
}
