/*
 * Shows a swipeable, zoomable gallery of images passed in through the launching Intent, with a
 * button that switches the current page from its compressed image to its original. onCreate reads
 * the start index and image list, builds a pager whose pages are PhotoViews filled by Glide, then
 * wires the back and view-original buttons. mIndex tracks the selected page and is shared by the
 * button handler, the page listener and the refresh logic. dumpUrls keeps compressed URLs cleared
 * by view-original so the Glide failure callback can put them back. onViewChanged is not
 * implemented here.
 */
package com.pelvelix.picloader.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelvelix.download.manager.DownloadManager;
import com.pelvelix.picloader.bean.PreviewBean;
import com.pelvelix.picloader.bean.PreviewImage;
import com.pelvelix.picloader.databinding.ActivityPictureDisplayBinding;
import com.pelvelix.picloader.databinding.ItemImageBinding;
import com.pelvelix.picloader.listener.PreviewBottomChangedListener;
import com.pelvelix.picloader.selector.photoview.PhotoView;

import java.util.HashMap;
import java.util.List;

public abstract class PicturePreviewActivity extends AppCompatActivity implements RequestListener, PreviewBottomChangedListener{

    /**
     * Index of the selected page, taken from the Intent and then updated on each page selection
     * and button tap; refreshCurrentViewBy only changes the button when the index it refreshes
     * equals this value.
     */
    private int mIndex;

    //查看原图时暂存的压缩图地址，原图加载失败时恢复
    private HashMap<Integer,String> dumpUrls;

    private ActivityPictureDisplayBinding pageViewBinding;

    /**
     * Holds only the binding of the most recently instantiated page, since each instantiateItem
     * replaces it.
     */
    private ItemImageBinding itemImageBinding;

    /**
     * List from the PreviewBean; its entries are changed in place when a compressed URL is cleared
     * or restored.
     */
    private List<PreviewImage> previewImages;

    private PagerAdapter mPagerAdapter;

    private PreviewBottomChangedListener changedListener;

    /**
     * Intent extra key under which callers put a Serializable PreviewBean; without it the list
     * stays null and the pager has no pages.
     */
    public final static String PREVIEW_SOURCE_TAG = "preview_urls";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageViewBinding = ActivityPictureDisplayBinding.inflate(getLayoutInflater());
        setContentView(pageViewBinding.getRoot());

        // Must run before bindPageAdapter, which reads mIndex and previewImages for the start page
        // and the counter.
        getSourceData();

        bindPageAdapter();

        initButtonWithListener();

        // Set last, so the refresh done inside bindPageAdapter does not call onViewChanged, while
        // later page selections do.
        changedListener = this;
    }

    //添加查看原图按钮点击事件
    private void initButtonWithListener() {
        if (pageViewBinding != null) {
            pageViewBinding.ivBack.setOnClickListener(view -> finish());

            pageViewBinding.watchOriginalPicture.setOnClickListener(view -> {
                if (pageViewBinding != null && previewImages != null) {
                    // Reads the pager's own current item rather than relying on the stored index.
                    mIndex = pageViewBinding.customVp.getCurrentItem();
                    if (previewImages.size() > mIndex) {
                        if (dumpUrls == null) {
                            dumpUrls = new HashMap<>();
                        }

                        // Only with an original URL: the compressed URL is saved under the page
                        // index and cleared, so the next refresh falls through to the original.
                        // Example: page 2 with compressed c and origin o stores {2: c} and reloads
                        // page 2 from o.
                        if (!TextUtils.isEmpty(previewImages.get(mIndex).getOriginUrl())) {
                            dumpUrls.put(mIndex, previewImages.get(mIndex).getCompressUrl());
                            previewImages.get(mIndex).setCompressUrl(null);

                            if (mPagerAdapter != null) {
                                // Rebuilds the live pages, which reloads this page without its
                                // compressed URL.
                                mPagerAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                }
            });
        }
    }

    private void bindPageAdapter() {
        if (mPagerAdapter == null && pageViewBinding != null) {
            mPagerAdapter = new PagerAdapter() {

                @Override
                public int getCount() {
                    return previewImages != null ? previewImages.size() : 0;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    Log.i("testrefresh","bindPageAdapter.instantiateItem:" + position);

                    if (itemImageBinding != null) {
                        itemImageBinding = null;
                    }
                    // A fresh binding is inflated for every page; the field keeps only the latest.
                    itemImageBinding = ItemImageBinding.inflate(getLayoutInflater());
                    // A tap on or outside the photo closes the screen.
                    itemImageBinding.imageVew.setOnOutsidePhotoTapListener(view -> finish());
                    itemImageBinding.imageVew.setOnPhotoTapListener((view, x, y) -> finish());

                    // With no images the progress bar is shown and nothing is loaded.
                    if (previewImages == null || (previewImages != null && previewImages.size() == 0)) {
                        if (pageViewBinding.progressBar.getVisibility() != View.VISIBLE) {
                            pageViewBinding.progressBar.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Passing the view makes refreshCurrentViewBy load the image but skip
                        // onViewChanged.
                        refreshCurrentViewBy(position, itemImageBinding.imageVew);
                    }

                    try {
                        // -1, -1 are MATCH_PARENT width and height; if adding fails, the error is
                        // printed and the view is still returned.
                        container.addView(itemImageBinding.imageVew, -1, -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return itemImageBinding.imageVew;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }

                @Override
                public int getItemPosition(Object object) {
                    // POSITION_NONE makes every notifyDataSetChanged destroy and re-instantiate
                    // each live page, which is how URL changes reach the screen.
                    return PagerAdapter.POSITION_NONE;
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    // instantiateItem returns the view itself, so the key is matched by identity.
                    return view == object;
                }
            };
            pageViewBinding.customVp.setAdapter(mPagerAdapter);
            pageViewBinding.customVp.setCurrentItem(mIndex);
            // A null view only updates the button and listener, since the pager's own
            // instantiateItem loads the images.
            refreshCurrentViewBy(mIndex, null);

            if (previewImages != null && previewImages.size() > 0) {
                // The counter is 1-based: index 0 of 5 images shows 1/5.
                pageViewBinding.tvPageNumber.setText((mIndex + 1) + "/" + previewImages.size());
            } else {
                pageViewBinding.tvPageNumber.setVisibility(View.GONE);
            }

            pageViewBinding.customVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Updated before the refresh so the index == mIndex checks pass and the button
                    // reflects the new page.
                    mIndex = i;
                    if (pageViewBinding != null && previewImages != null && previewImages.size() > i) {
                        pageViewBinding.tvPageNumber.setText((i + 1) + "/" + previewImages.size());
                    }

                    refreshCurrentViewBy(i, null);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            // A 15 dp gap between pages in pixels; a density of 3 gives 45.
            pageViewBinding.customVp.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
        }
    }

    /**
     * Chooses what to show for a page in this order: the non-empty string
     * DownloadManager.isFileExists returns for the origin URL, then the compressed URL, then the
     * origin URL. An index past the list shows nothing. A given photoView gets the image through
     * Glide with this activity as listener; a null one stands for a page change and notifies
     * changedListener.
     */
    private void refreshCurrentViewBy(int index, PhotoView photoView) {
        if (previewImages != null && previewImages.size() > 0) {
            PreviewImage previewImage = previewImages.size() > index ? previewImages.get(index) : null;
            String showSource = null;

            if (previewImage != null) {
                if (!TextUtils.isEmpty(previewImage.getOriginUrl())) {
                    showSource = DownloadManager.isFileExists(previewImage.getOriginUrl());
                    if (index == mIndex) {
                        // The button is hidden when isFileExists gives a non-empty result,
                        // otherwise shown with the original's size.
                        if (!TextUtils.isEmpty(showSource)) {
                            setWatchButtonVisible(false);
                        } else {
                            setWatchButtonWith(previewImage);
                        }
                    }
                }

                // No compressed URL means the original is already being shown, so the button is
                // hidden even if it was made visible just above.
                if (TextUtils.isEmpty(previewImage.getCompressUrl()) && mIndex ==  index) {
                    setWatchButtonVisible(false);
                }
            }

            if (TextUtils.isEmpty(showSource) && previewImage != null && !TextUtils.isEmpty(previewImage.getCompressUrl())) {
                showSource = previewImage.getCompressUrl();
            }

            if (TextUtils.isEmpty(showSource) && previewImage != null && !TextUtils.isEmpty(previewImage.getOriginUrl())) {
                showSource = previewImage.getOriginUrl();
            }

            if (!TextUtils.isEmpty(showSource) && photoView != null) {
                // The callbacks hide the progress bar, and on failure restore the saved compressed
                // URL.
                Glide.with(PicturePreviewActivity.this).load(showSource).addListener(this).into(photoView);
            }

            if (photoView == null && changedListener != null) {
               changedListener.onViewChanged(mIndex);
            }
        }
    }

    private void setWatchButtonWith(PreviewImage previewImage) {
        if (pageViewBinding != null && previewImage != null) {
            setWatchButtonVisible(true);

            // Prefers preformatted size text, otherwise divides getOriginSize by 1024 and labels
            // it KB: 2048 gives 2.0 KB, and 204800 gives 200 KB with no decimals because the value
            // is over 100. With neither, the label keeps its earlier text.
            if (!TextUtils.isEmpty(previewImage.getFormatSize())) {
                pageViewBinding.watchOriginalPicture.setText("查看原图（" + previewImage.getFormatSize() + ")");
            } else if (previewImage.getOriginSize() != 0) {
                float size = previewImage.getOriginSize()/1024.0f;
                pageViewBinding.watchOriginalPicture.setText("查看原图（" + String.format((size > 100) ? "%.0f KB" : "%.1f KB", size) + ")");
            }
        }
    }

    private void setWatchButtonVisible(boolean show) {
        if (pageViewBinding != null) {
            if (show) {
                // Visibility is only set when it differs from the wanted state.
                if (pageViewBinding.watchOriginalPicture.getVisibility() != View.VISIBLE) {
                    pageViewBinding.watchOriginalPicture.setVisibility(View.VISIBLE);
                }
            } else {
                if (pageViewBinding.watchOriginalPicture.getVisibility() != View.GONE) {
                    pageViewBinding.watchOriginalPicture.setVisibility(View.GONE);
                }
            }
        }
    }

    private void getSourceData() {
        Intent sourceIntent  = getIntent();
        // Without this extra the result is null and previewImages stays null.
        PreviewBean data = (PreviewBean) sourceIntent.getSerializableExtra(PREVIEW_SOURCE_TAG);

        if (data != null) {
            if (data.getPostion() != mIndex) {
                mIndex = data.getPostion();
            }
            // A negative position is clamped to 0, the first page.
            if (mIndex < 0) {
                mIndex = 0;
            }

            previewImages = data.getUrls();
        }
    }

    /**
     * If view-original had saved a compressed URL for the current page, it is put back, dropped
     * from dumpUrls, and the pager refreshed so the page falls back to the compressed image. The
     * progress bar is hidden either way.
     */
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        if (pageViewBinding != null) {
            if (dumpUrls != null && previewImages != null) {
                int position = pageViewBinding.customVp.getCurrentItem();
                if (dumpUrls.containsKey(position)) {
                    if (!TextUtils.isEmpty(dumpUrls.get(position))) {
                        if (position < previewImages.size()) {
                            previewImages.get(position).setCompressUrl(dumpUrls.get(position));
                            dumpUrls.remove(position);
                            if (mPagerAdapter != null) {
                                mPagerAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            if (pageViewBinding.progressBar.getVisibility() != View.GONE) {
                pageViewBinding.progressBar.setVisibility(View.GONE);
            }
        }

        // False lets Glide go on with its normal failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        if (pageViewBinding != null && pageViewBinding.progressBar.getVisibility() != View.GONE) {
            pageViewBinding.progressBar.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Gives subclasses the screen's binding.
     */
    public ViewBinding getRootView() {
        return pageViewBinding;
    }

    /**
     * Returns the image of the selected page, or null when the list is null or mIndex is past its
     * end.
     */
    public PreviewImage getCurrentIndex() {
        if (previewImages != null && mIndex < previewImages.size()) {
            return previewImages.get(mIndex);
        }
        return null;
    }
}
