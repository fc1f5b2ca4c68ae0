/*
 * Pushes eight variables into six title-bar views, using a bit mask of dirty flags. Each setter
 * stores its value, ORs its own bit into mDirtyFlags, notifies listeners and requests a rebind.
 * executeBindings later takes the mask and clears it under the lock, works out visibilities, and
 * writes only the views whose inputs changed. Bit 0x100 means "everything" and is set by
 * invalidateAll at construction. Bits from 0x200 upward record which way each condition went and
 * live only in the local copy.
 */
package cn.pelvelix.common.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.pelvelix.common.BR;

public class TitleBarBindingImpl extends TitleBarBinding {

    /**
     * Both are null because the layout has no included layouts and no views bound only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // state
    private long mDirtyFlags = -1L;

    /**
     * mapBindings gathers 6 views from the root into an array indexed by binding position, and the
     * private constructor below casts them by position.
     */
    public TitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order: 0 root ConstraintLayout, 1 left text, 2 left icon, 3 center text, 4 right
        // icon, 5 right text. Swapping an index here would fail the cast or bind the wrong view.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[0]
        );
        // Clearing the view tags drops the markers that mapBindings used to find the views;
        // setRootTag then ties the root to this binding.
        this.titleBarCenterTv.setTag(null);
        this.titleBarLeftIv.setTag(null);
        this.titleBarLeftTv.setTag(null);
        this.titleBarRightIv.setTag(null);
        this.titleBarRightTv.setTag(null);
        this.titleBarRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x100 alone already matches every view-writing
            // mask in executeBindings; each mask includes 0x100.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the 0x100 left by invalidateAll, means a pass is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, such as BR.status, so the caller can
        // tell the value was ignored. A value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.leftText == variableId) {
            setLeftText((String) variable);
        } else if (BR.rightUrl == variableId) {
            setRightUrl((Drawable) variable);
        } else if (BR.titleText == variableId) {
            setTitleText((String) variable);
        } else if (BR.rightText == variableId) {
            setRightText((String) variable);
        } else if (BR.rightTextUrl == variableId) {
            setRightTextUrl((Drawable) variable);
        } else if (BR.titleClick == variableId) {
            setTitleClick((View.OnClickListener) variable);
        } else if (BR.leftUrl == variableId) {
            setLeftUrl((Drawable) variable);
        } else if (BR.leftTextUrl == variableId) {
            setLeftTextUrl((Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLeftText(@Nullable String LeftText) {
        // Every setter keeps this order: store the field, set its bit under the lock, notify, then
        // request a rebind, so the next pass sees both the value and the bit. Bit 0x1 drives the
        // left text and its visibility.
        this.mLeftText = LeftText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.leftText);
        super.requestRebind();
    }

    @Override
    public void setRightUrl(@Nullable Drawable RightUrl) {
        this.mRightUrl = RightUrl;
        synchronized (this) {
            // Bit 0x2 drives the right icon's image and visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rightUrl);
        super.requestRebind();
    }

    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized (this) {
            // Bit 0x4 drives only the center title text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }

    @Override
    public void setRightText(@Nullable String RightText) {
        this.mRightText = RightText;
        synchronized (this) {
            // Bit 0x8 drives the right text and also its visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rightText);
        super.requestRebind();
    }

    @Override
    public void setRightTextUrl(@Nullable Drawable RightTextUrl) {
        this.mRightTextUrl = RightTextUrl;
        synchronized (this) {
            // Bit 0x10 drives the right text's end drawable and, when that text is empty, its
            // visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.rightTextUrl);
        super.requestRebind();
    }

    @Override
    public void setTitleClick(@Nullable View.OnClickListener TitleClick) {
        this.mTitleClick = TitleClick;
        synchronized (this) {
            // Bit 0x20 reattaches the listener to all four side views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.titleClick);
        super.requestRebind();
    }

    @Override
    public void setLeftUrl(@Nullable Drawable LeftUrl) {
        this.mLeftUrl = LeftUrl;
        synchronized (this) {
            // Bit 0x40 drives the left icon's image and visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.leftUrl);
        super.requestRebind();
    }

    @Override
    public void setLeftTextUrl(@Nullable Drawable LeftTextUrl) {
        this.mLeftTextUrl = LeftTextUrl;
        synchronized (this) {
            // Bit 0x80 drives only the left text's start drawable.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.leftTextUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable is an observable field, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and zeroed under the lock, so a setter that runs during this pass
            // sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every branch of this pass uses the same
        // values.
        String leftText = mLeftText;
        Drawable rightUrl = mRightUrl;
        String titleText = mTitleText;
        String rightText = mRightText;
        Drawable rightTextUrl = mRightTextUrl;
        View.OnClickListener titleClick = mTitleClick;
        Drawable leftUrl = mLeftUrl;
        Drawable leftTextUrl = mLeftTextUrl;

        int leftTextVisibility = 0;
        int rightUrlVisibility = 0;
        boolean rightTextNotEmpty = false;
        int leftUrlVisibility = 0;
        boolean rightTextUrlNotNull = false;
        int rightTextVisibility = 0;

        // Example: null or "" gives GONE, and "Back" gives VISIBLE.
        if ((dirtyFlags & 0x101L) != 0) {
            // read leftText.empty()
            boolean leftTextEmpty = TextUtils.isEmpty(leftText);
            if ((dirtyFlags & 0x101L) != 0) {
                if (leftTextEmpty) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }

            // read leftText.empty() ? View.GONE : View.VISIBLE
            leftTextVisibility = leftTextEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // read rightUrl == null
            boolean rightUrlNull = (rightUrl) == (null);
            if ((dirtyFlags & 0x102L) != 0) {
                if (rightUrlNull) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            // read rightUrl == null ? View.GONE : View.VISIBLE
            rightUrlVisibility = (rightUrlNull) ? (View.GONE) : (View.VISIBLE);
        }
        // The right text's visibility depends on both rightText (0x8) and rightTextUrl (0x10), so
        // either bit, or 0x100, recomputes it.
        if ((dirtyFlags & 0x118L) != 0) {
            // read !rightText.empty()
            rightTextNotEmpty = !TextUtils.isEmpty(rightText);
            if ((dirtyFlags & 0x118L) != 0) {
                if (rightTextNotEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // read leftUrl == null
            boolean leftUrlNull = (leftUrl) == (null);
            if ((dirtyFlags & 0x140L) != 0) {
                if (leftUrlNull) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }

            // read leftUrl == null ? View.GONE : View.VISIBLE
            leftUrlVisibility = (leftUrlNull) ? (View.GONE) : (View.VISIBLE);
        }

        // 0x800 was set just above only when rightText is empty, so the drawable is checked only
        // then. Otherwise rightTextUrlNotNull stays false and is not needed.
        if ((dirtyFlags & 0x800L) != 0) {
            // read rightTextUrl != null
            rightTextUrlNotNull = (rightTextUrl) != (null);
        }
        // Example: text "" with a drawable gives VISIBLE (icon only), text "" with no drawable
        // gives GONE, and any non-empty text gives VISIBLE.
        if ((dirtyFlags & 0x118L) != 0) {
            // read !rightText.empty() ? true : rightTextUrl != null
            boolean rightTextShown = rightTextNotEmpty ? true : rightTextUrlNotNull;
            if ((dirtyFlags & 0x118L) != 0) {
                if (rightTextShown) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            rightTextVisibility = rightTextShown ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x104L) != 0) {
            TextViewBindingAdapter.setText(this.titleBarCenterTv, titleText);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // The center title gets no listener. A shared listener must tell the four views apart
            // by the View it receives.
            this.titleBarLeftIv.setOnClickListener(titleClick);
            this.titleBarLeftTv.setOnClickListener(titleClick);
            this.titleBarRightIv.setOnClickListener(titleClick);
            this.titleBarRightTv.setOnClickListener(titleClick);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.titleBarLeftIv, leftUrl);
            this.titleBarLeftIv.setVisibility(leftUrlVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Only the drawable changes here; the left text's visibility depends on leftText
            // alone, so a drawable with empty text stays hidden.
            TextViewBindingAdapter.setDrawableStart(this.titleBarLeftTv, leftTextUrl);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(this.titleBarLeftTv, leftText);
            this.titleBarLeftTv.setVisibility(leftTextVisibility);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.titleBarRightIv, rightUrl);
            this.titleBarRightIv.setVisibility(rightUrlVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.titleBarRightTv, rightTextUrl);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindingAdapter.setText(this.titleBarRightTv, rightText);
        }
        // Uses the same 0x118 mask as the calculation above, so rightTextVisibility is always
        // computed before it is applied.
        if ((dirtyFlags & 0x118L) != 0) {
            this.titleBarRightTv.setVisibility(rightTextVisibility);
        }
    }
}
