package cn.pelvelix.easy.email.view.widget.flowlayout;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Editable tag field: the adapter's label (if attached), one view per tag, then the adapter's
 * input view. Text typed into the input becomes a tag when the input action or Enter is pressed,
 * or when the input loses focus.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnAdapterDataChange {
        void onChange();
    }

    public interface OnFocusChange {
        void onFocusChange(boolean hasFocus);
    }

    public interface OnTextChange {
        void onTextChange(String text);
    }

    private TagAdapter<String> mAdapter;
    private boolean mAttachLabel = true;
    private View mLabelView;
    private EditText mEditText;
    private final List<View> mTagViews = new ArrayList<>();
    private OnAdapterDataChange mOnAdapterDataChange;
    private OnFocusChange mOnFocusChange;
    private OnTextChange mOnTextChange;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A tap on the free space of the field moves the cursor into the input.
        setOnClickListener(v -> {
            if (mEditText != null) {
                mEditText.requestFocus();
            }
        });
    }

    /**
     * Whether the adapter's label view is shown before the tags; set it before setAdapter.
     */
    public void setAttachLabel(boolean attachLabel) {
        mAttachLabel = attachLabel;
    }

    /**
     * Drops all children, then adds the label (if attached and non-null) and the input. Tags go
     * between them in changeAdapter. Only an EditText input is bound for typing; any other input
     * view is shown but not bound.
     */
    public void setAdapter(TagAdapter<String> adapter) {
        mAdapter = adapter;
        mAdapter.setOnDataChangedListener(this::changeAdapter);
        removeAllViews();
        mTagViews.clear();
        // mAttachLabel is read only here, so a later setAttachLabel takes effect on the next
        // setAdapter.
        mLabelView = mAttachLabel ? adapter.getLabelView(this) : null;
        if (mLabelView != null) {
            addView(mLabelView);
        }
        View input = adapter.getInputView(this);
        mEditText = input instanceof EditText ? (EditText) input : null;
        if (input != null) {
            addView(input);
        }
        if (mEditText != null) {
            bindInput(mEditText);
        }
        changeAdapter();
    }

    public TagAdapter<String> getAdapter() {
        return mAdapter;
    }

    /**
     * The input view, or null when the adapter gives none.
     */
    public EditText getEditText() {
        return mEditText;
    }

    /**
     * Requires setAdapter first, because mAdapter is null until then.
     */
    public void addItem(String item) {
        mAdapter.add(item);
        changeAdapter();
    }

    /**
     * position indexes the adapter list; a position out of range throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        mAdapter.remove(position);
        changeAdapter();
    }

    public void setOnAdapterDataChange(OnAdapterDataChange listener) {
        mOnAdapterDataChange = listener;
    }

    public void setOnFocusChange(OnFocusChange listener) {
        mOnFocusChange = listener;
    }

    public void setOnTextChange(OnTextChange listener) {
        mOnTextChange = listener;
    }

    /**
     * Replaces the tag views and keeps the label and the input (and so the input's focus and
     * text) in place.
     */
    private void changeAdapter() {
        for (View view : mTagViews) {
            removeView(view);
        }
        mTagViews.clear();
        // Tags start after the label and are inserted before the input, which stays last. Example:
        // a label and 3 tags put the tags at 1 to 3 and the input at 4.
        int index = mLabelView != null ? 1 : 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View tagView = mAdapter.getView(this, i, mAdapter.getItem(i));
            mTagViews.add(tagView);
            addView(tagView, index + i);
        }
        if (mOnAdapterDataChange != null) {
            mOnAdapterDataChange.onChange();
        }
    }

    private void bindInput(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnTextChange != null) {
                    mOnTextChange.onTextChange(s.toString());
                }
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Enter sends both key down and key up, and only down commits, so one press adds one
            // tag. Returning true keeps the default editor action from running.
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            commitInput();
            return true;
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // Committed before the listener runs, so the listener already sees the new tag.
                commitInput();
            }
            if (mOnFocusChange != null) {
                mOnFocusChange.onFocusChange(hasFocus);
            }
        });
    }

    /**
     * Turns the typed text into a tag and empties the input.
     */
    private void commitInput() {
        String text = mEditText.getText().toString().trim();
        if (!text.isEmpty()) {
            // Cleared before addItem, so a re-entry during the rebuild finds empty text and adds
            // nothing twice. The text listener also receives "" here. Blank or whitespace-only
            // text adds no tag.
            mEditText.setText("");
            addItem(text);
        }
    }
}
