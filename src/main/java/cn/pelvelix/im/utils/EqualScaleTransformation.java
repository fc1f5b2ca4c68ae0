/*
 * A Glide target that shows the loaded bitmap in its ImageView, then resizes the view to one third
 * of the screen width while keeping the bitmap's aspect ratio.
 */
package cn.pelvelix.im.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class EqualScaleTransformation extends ImageViewTarget<Bitmap> {

    private static final double DEFAULT_ZOOM = 0.1;
    private final int screenWidth;
    private final ImageView target;
    public EqualScaleTransformation(ImageView target) {
        super(target);
        this.target = target;
        WindowManager wm = (WindowManager) target.getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // The screen width is read once, when the target is built, from the default display.
        screenWidth = wm.getDefaultDisplay().getWidth();

    }

    @Override
    protected void setResource(Bitmap resource) {
        this.view.setImageBitmap(resource);
        // The bitmap is set first, so a null resource still reaches the view while its size is
        // left as it was.
        if (resource == null) {
            return;
        }
        int imageWidth = resource.getWidth();
        int imageHeight = resource.getHeight();
        this.target.getWidth();
        // 按屏幕宽度的三分之一等比缩放
        float factor = (float) (screenWidth * DEFAULT_ZOOM) / (float) (imageWidth * DEFAULT_ZOOM) / 3.0F;
        ViewGroup.LayoutParams layoutParams = this.target.getLayoutParams();
        layoutParams.height = (int)((float)imageHeight * factor);
        layoutParams.width = (int)((float)imageWidth * factor);
        this.target.setLayoutParams(layoutParams);
    }
}
