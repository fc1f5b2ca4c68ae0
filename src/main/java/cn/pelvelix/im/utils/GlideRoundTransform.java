/*
 * A Glide bitmap transformation that centre-crops each image to the requested size, then draws it
 * into a new bitmap with rounded corners. The radius is given in dp and turned into pixels once in
 * the constructor. Two flags choose whether the top corners, the bottom corners or all four are
 * rounded.
 */
package cn.pelvelix.im.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {
    private Context context;
    /**
     * Both flags default to true, so the two shorter constructors round all four corners.
     */
    private boolean isTopRound = true;
    private boolean isBottomRound = true;
    private final float radius;

    public GlideRoundTransform(Context context, int dp){
        this.context = context;
        // Uses the system display density. For example, 4 dp at density 3.0 gives a radius of 12
        // pixels.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    public GlideRoundTransform(Context context, int dp, boolean isTopRound, boolean isBottomRound) {
        this.context = context;
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        this.isTopRound = isTopRound;
        this.isBottomRound = isBottomRound;
    }

    public GlideRoundTransform(Context context) {
        // Defaults the radius to 4 dp, with every corner rounded.
        this(context, 4);
        this.context = context;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The output comes from Glide's bitmap pool at the source size and is created new only
        // when the pool gives null.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The clamped shader paints source pixels only inside the shape drawn below, so the
        // corners outside the rounded shape get no source pixels.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());

        // 根据需要设置圆角或不设置圆角
        if (isTopRound && isBottomRound) {
            canvas.drawRoundRect(rectF, radius, radius, paint);
        } else if (isTopRound) {
            Path path = new Path();
            // The radii are x,y pairs for the top-left, top-right, bottom-right and bottom-left
            // corners, so the first four values round only the top.
            path.addRoundRect(rectF, new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CW);
            canvas.drawPath(path, paint);
        } else if (isBottomRound) {
            Path path = new Path();
            // Here only the last four values are set, which rounds only the bottom corners.
            path.addRoundRect(rectF, new float[]{0, 0, 0, 0, radius, radius, radius, radius}, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
