/*
 * Stand-in for the picture-selector library's external preview screen: pages through the pictures
 * put in manager.SelectedManager, starting at the extra "com.pelvelix.picloader.
 * current_preview_position". A tap on a picture, or the back arrow, closes it.
 */
package com.pelvelix.picloader.selector.basic;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelvelix.picloader.databinding.ActivityPictureDisplayBinding;
import com.pelvelix.picloader.databinding.ItemImageBinding;
import com.pelvelix.picloader.selector.config.PictureSelectionConfig;
import com.pelvelix.picloader.selector.entity.LocalMedia;
import com.pelvelix.picloader.selector.manager.SelectedManager;

import java.util.List;

public class PictureSelectorTransparentActivity extends Activity {

    static final String EXTRA_POSITION = "com.pelvelix.picloader.current_preview_position";

    private ActivityPictureDisplayBinding binding;
    private List<LocalMedia> medias;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPictureDisplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        medias = SelectedManager.getSelectedPreviewResult();
        binding.ivBack.setOnClickListener(v -> finish());
        binding.watchOriginalPicture.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.customVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ItemImageBinding item = ItemImageBinding.inflate(getLayoutInflater());
                item.imageVew.setOnPhotoTapListener((view, x, y) -> finish());
                item.imageVew.setOnOutsidePhotoTapListener(view -> finish());
                String path = medias.get(position).getPath();
                if (PictureSelectionConfig.imageEngine != null) {
                    PictureSelectionConfig.imageEngine.loadImage(PictureSelectorTransparentActivity.this, path, item.imageVew);
                } else {
                    Glide.with(PictureSelectorTransparentActivity.this).load(path).into(item.imageVew);
                }
                container.addView(item.imageVew, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return item.imageVew;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        binding.customVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageNumber(position);
            }
        });
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), medias.size() - 1));
        binding.customVp.setCurrentItem(position);
        showPageNumber(position);
    }

    private void showPageNumber(int position) {
        binding.tvPageNumber.setText(medias.isEmpty() ? "" : (position + 1) + "/" + medias.size());
    }
}
