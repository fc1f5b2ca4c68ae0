/*
 * Wraps Glide to load a Uri, a String path or a resource id into an ImageView with placeholder,
 * error and fallback drawables, RGB_565 decoding and a 0.3 thumbnail. The short overloads default
 * all three drawables to icon_image_default and pass -1 to mean no rounding. bundleOption builds
 * the shared RequestOptions and adds a center-crop with rounded corners when a radius resource is
 * given.
 */
package com.pelvelix.picloader.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelvelix.picloader.R;

public class ImageLoadUtil {

    /**
     * roundRadiusId is a dimension resource id, not a pixel count.
     */
    public static void loadImage(final Context context, Uri path, ImageView imageView, @DimenRes int roundRadiusId) {
        loadImage(context, path, imageView, R.mipmap.icon_image_default, R.mipmap.icon_image_default, R.mipmap.icon_image_default, roundRadiusId);
    }

    public static void loadImage(final Context context, Uri path, ImageView imageView) {
        // -1 is the sentinel that makes bundleOption skip rounding.
        loadImage(context, path, imageView, R.mipmap.icon_image_default, R.mipmap.icon_image_default, R.mipmap.icon_image_default, -1);
    }

    public static void loadImage(final Context context, String path, ImageView imageView, @DimenRes int roundRadiusId) {
        loadImage(context, path, imageView, R.mipmap.icon_image_default, R.mipmap.icon_image_default, R.mipmap.icon_image_default, roundRadiusId);
    }

    public static void loadImage(final Context context, String path, ImageView imageView) {
        loadImage(context, path, imageView, R.mipmap.icon_image_default, R.mipmap.icon_image_default, R.mipmap.icon_image_default, -1);
    }

    public static void loadImage(final Context context, Uri uri, ImageView imageView, @DrawableRes int placeholderId, @DrawableRes int errorId, @DrawableRes int fallBackId, @DimenRes int roundRadiusId) {
        // A null uri loads the errorId drawable itself, so the error image shows even though
        // Glide's fallback is also configured.
        if (uri != null) {
            // thumbnail(0.3f) also loads a copy at 30% of the target size and shows it until the
            // full image arrives; for example, a 300x300 target first shows about 90x90.
            Glide.with(context).load(uri)
                    .apply(bundleOption(context, placeholderId, errorId, fallBackId, roundRadiusId))
                    .format(DecodeFormat.PREFER_RGB_565)
                    .thumbnail(0.3f) // smallerSize/largeSize
                    .into(imageView);
        } else {
            Glide.with(context).load(errorId)
                    .apply(bundleOption(context, placeholderId, errorId, fallBackId, roundRadiusId))
                    .format(DecodeFormat.PREFER_RGB_565)
                    .thumbnail(0.3f) // smallerSize/largeSize
                    .into(imageView);
        }
    }

    public static void loadImage(final Context context, int res, ImageView imageView, @DrawableRes int placeholderId, @DrawableRes int errorId, @DrawableRes int fallBackId, @DimenRes int roundRadiusId) {
        Glide.with(context).load(res)
                .apply(bundleOption(context, placeholderId, errorId, fallBackId, roundRadiusId))
                .format(DecodeFormat.PREFER_RGB_565)
                .thumbnail(0.3f) // smallerSize/largeSize
                .into(imageView);
    }

    public static void loadImage(final Context context, String path, ImageView imageView, @DrawableRes int placeholderId, @DrawableRes int errorId, @DrawableRes int fallBackId, @DimenRes int roundRadiusId) {
        // Empty or null paths show errorId. Both branches call centerCrop before apply, and a
        // rounding transform from bundleOption replaces that crop.
        if (TextUtils.isEmpty(path)) {
            Glide.with(context).load(errorId).format(DecodeFormat.PREFER_RGB_565)
                    .thumbnail(0.3f).centerCrop()
                    .apply(bundleOption(context, placeholderId, errorId, fallBackId, roundRadiusId)).into(imageView);
        } else {
            Glide.with(context).load(path).format(DecodeFormat.PREFER_RGB_565).thumbnail(0.3f)
                    .centerCrop()
                    .apply(bundleOption(context, placeholderId, errorId, fallBackId, roundRadiusId)).into(imageView);
        }
    }


    private static RequestOptions bundleOption(final Context context, int placeholderId, int errorId, int fallBackId, @DimenRes int roundRadiusId) {
        RequestOptions options = new RequestOptions()
                .fallback(fallBackId)
                .error(errorId)
                .placeholder(placeholderId);
        // Any value other than -1 must be a valid dimen resource, or getDimension throws
        // Resources.NotFoundException.
        if (roundRadiusId == -1) {
            return options;
        } else {
            float dimension = context.getResources().getDimension(roundRadiusId);
            // getDimension returns display pixels, and the cast truncates; for example, 5dp at
            // density 2.625 gives 13.125, which becomes 13.
            int radius = (int) dimension;
            // CenterCrop runs first, so the corners are rounded on the already cropped bitmap.
            return options.transform(new CenterCrop(), new RoundedCorners(radius));
        }
    }
}
