package cn.pelvelix.comeasy.view.widget.sudoku;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of one cell of the nine-photo grid.
 */
public class BGAImageView extends AppCompatImageView {

    public BGAImageView(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor is the one used when the view is inflated from an XML layout.
     */
    public BGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
