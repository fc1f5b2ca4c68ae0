package cn.pelvelix.comeasy.view.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A FlowLayout that shows the tags of a TagAdapter. Each tag view sits in a small frame that
 * reports a tap on it to the OnTagClickListener with the tag's position; a tag view with its own
 * click listener handles its taps itself.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        // Detaching the old adapter stops its notifyDataChanged from rebuilding this layout.
        if (this.adapter != null) this.adapter.setOnDataChanged(null);
        this.adapter = adapter;
        if (adapter != null) adapter.setOnDataChanged(this::showTags);
        showTags();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    private void showTags() {
        // Each rebuild makes new views for all items; views from the previous round are dropped.
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = tagView(adapter, i);
            FrameLayout frame = new FrameLayout(getContext());
            ViewGroup.LayoutParams tagParams = tag.getLayoutParams();
            if (tagParams instanceof MarginLayoutParams) {
                // The tag's margins space the frames in the flow.
                frame.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) tagParams));
                // The tag keeps its width and height but loses its margins, so they are not
                // applied twice. A tag without MarginLayoutParams gets the frame's default
                // wrap_content params.
                tag.setLayoutParams(new FrameLayout.LayoutParams(tagParams.width, tagParams.height));
            }
            frame.addView(tag);
            final int position = i;
            frame.setOnClickListener(v -> {
                if (onTagClickListener != null) onTagClickListener.onTagClick(tag, position, this);
            });
            addView(frame);
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        // Binding the adapter's type here lets getItem's result go to getView. With TagAdapter<?>
        // the call would not compile.
        return adapter.getView(this, position, adapter.getItem(position));
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
