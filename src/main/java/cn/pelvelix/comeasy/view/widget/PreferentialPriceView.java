/*
 * Lays out discount labels, given as one "|"-separated string, as small grey tags in rows inside a
 * RelativeLayout. setData splits the string and calls checkNeedLines, which measures each trimmed
 * entry against the available width and stores in drawPosition the index of the last entry that
 * fits on one row. If all fit, or single-row mode is on, only entries 0..drawPosition are drawn.
 * Otherwise a right-aligned "N个优惠" toggle is added; once it has a width, the fit is measured again
 * and the first row is drawn beside it. Tapping the toggle adds the remaining entries on rows
 * below it, or removes them again, and setIsSingle must be called before setData to take effect.
 */
package cn.pelvelix.comeasy.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelvelix.comeasy.R;

import com.pelvelix.utils.ScreenUtil;

public class PreferentialPriceView extends RelativeLayout {

    /**
     * Pixel gap used as the horizontal space between tags and, doubled, as the top margin of a
     * wrapped row; the width checks also count it on the sides of each entry.
     */
    private final int defalutMargin = 12;

    //是否是单行模式
    private boolean isSingle = false;

    //更多按钮的箭头图标
    private Drawable drawable_2;
    /**
     * Width the first row may fill; setData sets it from the screen, and the toggle's post
     * callback narrows it by the toggle's own width.
     */
    private int widgetWidth;
    /**
     * Only setData reads this flag, so it has to be set before data arrives.
     */
    public void setIsSingle(boolean isSingle) {
        this.isSingle = isSingle;
    }

    private String[] datas = null;

    private boolean isChangeLine = true;
    /**
     * Running width of the row being filled; each measuring pass resets it, and drawPosition below
     * ends as -1 when even the first entry is too wide, in which case no tag is drawn.
     */
    private float lineWidth = 0;
    //绘制到第几个
    private int drawPosition = 0;

    public PreferentialPriceView(Context context) {
        super(context);
    }

    public PreferentialPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferentialPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PreferentialPriceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setData(String str) {
        if (!TextUtils.isEmpty(str)) {
            // Entries are split on the literal bar character; each one is trimmed only when it is
            // measured and shown.
            datas = str.split("\\|");
        }
        // Old tags and any toggle are cleared before every redraw, so calling setData again never
        // stacks views.
        removeAllViews();

        //数据为空 不进行绘制
        if (datas == null) {
            return;
        }

        widgetWidth = getSelfWidth();
        //单行时（已经知道是单行）
        if (isSingle) {
            // Called only for its effect on drawPosition; its overflow result is ignored, so
            // entries past the first row are not shown.
            checkNeedLines(datas);
            addSingleTextViews();
        } else {
            //如果大于一行 则加上更多
            if (checkNeedLines(datas)) {
                addMoreText();
            } else {
                //第一次就直接绘制
                addSingleTextViews();
            }
        }
    }

    /**
     * 添加更多的提示 使其超过一行后点击展示多个优惠
     */
    private void addMoreText() {
        //最多展示1行  所以更多总是在右边
        TextView tvMore = new TextView(getContext());
        // A generated id lets the first tag in addMoreTexts align its bottom to this button.
        tvMore.setId(View.generateViewId());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvMore.setLayoutParams(layoutParams);
        addView(tvMore);

        tvMore.setPadding(12,6,12,6);
        tvMore.setTextColor(getResources().getColor(R.color.color_666666));
        tvMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        drawable_2 = getContext().getResources().getDrawable(R.mipmap.gray_arrow_down);
        drawable_2.setBounds(0, 0, drawable_2.getMinimumWidth(), drawable_2.getMinimumHeight());
        tvMore.setCompoundDrawables(null, null, drawable_2, null);
        tvMore.setCompoundDrawablePadding(20);

        tvMore.setGravity(Gravity.CENTER);
        tvMore.setText(datas.length + "个优惠");
        tvMore.setSelected(false);
        //等更多按钮布局完成后再计算剩余宽度
        tvMore.post(() -> {
            //为防止当有多个优惠进行点击时， 重置正常优惠大小（防止用最后的优惠的宽高进行计算）
            // 通过计算更多和总宽的一级图标的padding 获得宽
            widgetWidth = getSelfWidth() - tvMore.getWidth();
            // Measuring again with the narrower width can lower drawPosition, for example when a
            // 300px row loses 80px to the toggle.
            checkNeedLines(datas);
            //绘制第一行正常优惠
            addMoreTexts();
        });

        // Each tap flips the selected state, which both picks the arrow icon and tells addOrRemove
        // whether to expand or collapse.
        tvMore.setOnClickListener(v -> {
            //切换展开/收起状态
            tvMore.setSelected(!tvMore.isSelected());

            drawable_2 = getContext().getDrawable(tvMore.isSelected() ? R.mipmap.gray_arrow_up : R.mipmap.gray_arrow_down);
            drawable_2.setBounds(0, 0, drawable_2.getMinimumWidth(), drawable_2.getMinimumHeight());
            tvMore.setCompoundDrawables(null, null, drawable_2, null);

            //添加或者移除View
            addOrRemove(tvMore.isSelected());
        });
    }

    /**
     * The toggle is child 0 and the first-row tags are children 1 to drawPosition+1, so expanding
     * appends tags for the remaining entries and collapsing removes every child after that range.
     */
    private void addOrRemove(boolean isSelected) {
        //选中时 要添加
        if (isSelected && drawPosition + 1 < datas.length) {
            //换行策略
            isChangeLine = true;
            lineWidth = 0;
            // Wrapping here is tested against the full width, because the toggle only shares the
            // first row.
            for (int z = drawPosition + 1; z < datas.length; z++) {
                //单行时 左右各跟12  同一行的情况 左边12 右边为距离右边的距离
                //如果是不是同一行的情况 左边就是从左边起
                TextView tv = getInfoTextView();
                tv.setText(datas[z].trim());

                // This starts from zero on the new row below the first one. An entry costs its
                // text width plus 12 on the right, plus 12 on the left unless it is the first.
                lineWidth += tv.getPaint().measureText(datas[z].trim()) + (z == 0 ? 0 : defalutMargin) + defalutMargin;
                // On overflow the running width restarts with this entry alone, and the flag makes
                // the entry start a new row.
                if (getSelfWidth() - lineWidth < 0) {
                    //回到最左边的下一行（另起一行） 检测当前占用的宽度是否超过自身的宽度
                    lineWidth = tv.getPaint().measureText(datas[z].trim()) + (z == 0 ? 0 : defalutMargin) + defalutMargin;
                    isChangeLine = true;
                }

                //基于上一个绘制的东西来展示
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // The first extra tag always takes this branch because isChangeLine was set before
                // the loop, so the expanded list begins on a fresh row 24px below the previous
                // tag.
                if (isChangeLine) {
                    isChangeLine = false;
                    layoutParams.topMargin = defalutMargin*2;
                    layoutParams.addRule(RelativeLayout.BELOW, getChildAt(getChildCount() - 1).getId());
                } else {
                    layoutParams.leftMargin = defalutMargin;
                    layoutParams.addRule(RelativeLayout.ALIGN_TOP, getChildAt(getChildCount() - 1).getId());
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, getChildAt(getChildCount() - 1).getId());
                }
                tv.setLayoutParams(layoutParams);
                addView(tv);
            }
            return;
        }

        //将多余的View移除
        lineWidth = 0;
        // Example: with drawPosition 1, the toggle and two tags (children 0 to 2) stay, and
        // children from the end down to index 3 are removed.
        for (int a = getChildCount() - 1; a > drawPosition + 1; a--) {
            removeViewAt(a);
        }
    }

    /**
     * Runs after the toggle is laid out, so child 0 is the toggle and the first tag aligns its
     * bottom with it; each later tag chains to the right of the previous child.
     */
    private void addMoreTexts() {
        //最多展示1行
        //单行时 左右各跟12  同一行的情况 左边12 右边为距离右边的距离
        //如果是不是同一行的情况 左边就是从左边起

        for (int z = 0; z <= drawPosition; z++) {
            TextView tv = getInfoTextView();

            //基于上一个绘制的东西来展示
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (z != 0) {
                //同一行 排在前一个的右边
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, getChildAt(getChildCount() - 1).getId());
                layoutParams.leftMargin = defalutMargin;
                layoutParams.addRule(RelativeLayout.RIGHT_OF, getChildAt(getChildCount() - 1).getId());
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, getChildAt(getChildCount() - 1).getId());
            }
            tv.setLayoutParams(layoutParams);

            tv.setText(datas[z].trim());
            addView(tv);
        }
    }

    /**
     * Used only when no toggle exists, so child z-1 is exactly the previous tag.
     */
    private void addSingleTextViews() {
        //单行时 左右各跟12  同一行的情况 左边12 右边为距离右边的距离
        //如果是不是同一行的情况 左边就是从左边起
        for (int z = 0; z <= drawPosition ; z++) {
            TextView tv = getInfoTextView();

            //前面的有东西  绘制
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (z == 0) {
                layoutParams.topMargin = 6;
            } else {
                //在后面
                layoutParams.leftMargin = defalutMargin;
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, getChildAt(z - 1).getId());
                layoutParams.addRule(RelativeLayout.RIGHT_OF, getChildAt(z - 1).getId());
            }
            tv.setLayoutParams(layoutParams);

            tv.setText(datas[z].trim());
            addView(tv);
        }
    }

    /**
     * 判断是否单行 其中包括赋值 绘制有多少个优惠
     */
    private boolean checkNeedLines(String[] datas) {
        //裁剪文本（取出前面的空格），获取每一个View的控件宽度
        TextView tv = new TextView(getContext());
        // A throwaway 10sp TextView gives the same paint size as the tags from getInfoTextView, so
        // the measured widths match the drawn text.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        //每次对齐时要清除
        lineWidth = 0;
        boolean isNeed = false;
        for (int z = 0; z < datas.length; z++) {
            //累计宽度
            //单行时 左右各跟12  同一行的情况 左边12 右边为距离右边的距离
            //如果是不是同一行的情况 左边就是从左边起
            lineWidth += tv.getPaint().measureText(datas[z].trim()) + (z == 0 ? 0 : defalutMargin) + defalutMargin;

            drawPosition = z;

            // Example with widgetWidth 300 and text widths 100, 80 and 90: the totals are 112,
            // 216, then 330, so drawPosition becomes 1 and true is returned.
            if (widgetWidth - lineWidth < 0) {
                //超出宽度绘制一行
                drawPosition = z - 1;
                //需要换行
                isNeed = true;
                break;
            }
        }
        return isNeed;
    }

    /**
     * 获取样式
     */
    private TextView getInfoTextView() {
        // Every tag gets a fresh id so that later tags can be placed RIGHT_OF or BELOW it.
        TextView tv = new TextView(getContext());
        tv.setId(View.generateViewId());
        tv.setPadding(6,2,6,2);

        tv.setTextColor(getResources().getColor(R.color.color_999999));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tv.setBackgroundResource(R.drawable.shape_f5f7f7_6dp);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * 获取自身的宽度
     */
    private int getSelfWidth() {
        //自身宽度为  屏幕宽 - 左边16dp - 右边16dp
        return ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 16) - ScreenUtil.dip2px(getContext(), 16);
    }
}
