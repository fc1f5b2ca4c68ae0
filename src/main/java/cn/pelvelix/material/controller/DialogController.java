/*
 * Holds the settings for a themed dialog and turns them into the dialog's content view. apply
 * copies the settings onto another controller, and setupView inflates a fixed layout into the
 * given dialog. setupView then fills the title, message, button texts and colors from the fields,
 * and keeps the button and close-icon views in fields. Views stay as the layout defines them
 * unless the matching field is set.
 */
package cn.pelvelix.material.controller;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import cn.pelvelix.material.R;
import cn.pelvelix.material.widget.CustomDialog;

public class DialogController {

    public Context context ;
    public int layoutResId ;
    public int buttonTextColor ;

    public Drawable leftDraw,topDraw,rightDraw,bottomDraw,closeDraw;

    /**
     * -1 means unset, and setupView applies the padding only when it is 0 or more.
     */
    public int drawPadding = -1;
    public boolean isMatchWidth ;
    public boolean isMatchHeight ;
    public int mAnimationResId;

    public int dialogStyle = R.style.BottomDialogTheme;

    public DialogInterface.OnClickListener mNegativeButtonListener;
    public DialogInterface.OnClickListener mPositiveButtonListener;
    public CustomDialog.ClickCallback clickCallback;

    public CharSequence title;
    public CharSequence message;
    public CharSequence posText;
    public CharSequence negText;

    public View layoutView;

    public int position;
    // 是否按返回键取消
    public boolean mCancelable = true;
    /**
     * A color resource id, applied to both buttons only when it is above 0.
     */
    public int buttonDefaultTextColor;
    /**
     * Chooses which buttons buttonTextColor colors, and is read only when buttonTextColor is above
     * 0.
     */
    public CustomDialog.Builder.TextColorType type;
    // 设置取消事件监听
    public DialogInterface.OnCancelListener mOnCancelListener;
    // 设置销毁事件监听
    public DialogInterface.OnDismissListener mOnDismissListener;
    // 设置按键监听
    public DialogInterface.OnKeyListener mOnKeyListener;

    public AppCompatImageView closeIv;
    /**
     * Filled by setupView from the inflated layout; apply copies them as references.
     */
    public Button cancelBtn,commitBtn;

    /**
     * Copies references onto the target; buttonDefaultTextColor, mCancelable and closeIv are
     * not copied.
     */
    public void apply(DialogController dialog){

        dialog.context = context;
        dialog.layoutView = layoutView;

        dialog.topDraw = topDraw;
        dialog.leftDraw = leftDraw;
        dialog.bottomDraw = bottomDraw;
        dialog.rightDraw = rightDraw;
        dialog.closeDraw = closeDraw;

        dialog.drawPadding = drawPadding;
        dialog.position = position;
        dialog.isMatchWidth = isMatchWidth;
        dialog.isMatchHeight = isMatchHeight;
        dialog.dialogStyle = dialogStyle;

        dialog.layoutResId = layoutResId;
        dialog.buttonTextColor = buttonTextColor;
        dialog.type = type;

        dialog.mAnimationResId = mAnimationResId;
        dialog.mOnCancelListener = mOnCancelListener;
        dialog.mOnDismissListener = mOnDismissListener;
        dialog.mOnKeyListener = mOnKeyListener;

        dialog.mNegativeButtonListener = mNegativeButtonListener;
        dialog.mPositiveButtonListener = mPositiveButtonListener;
        dialog.clickCallback = clickCallback;

        dialog.title = title;
        dialog.message = message;
        dialog.posText = posText;
        dialog.negText = negText;

        dialog.cancelBtn = cancelBtn;
        dialog.commitBtn = commitBtn;
    }

    /**
     * context must be set first, because inflation and the color lookups use it. Each call
     * inflates a new view, replaces the dialog's content and replaces the stored button
     * references.
     */
    public void setupView(Dialog mDialog) {

        View view = LayoutInflater.from(context).inflate(R.layout.common_theme_dialog_layout, null);
        mDialog.setContentView(view);

        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView msgTv = view.findViewById(R.id.dialog_content);
        cancelBtn = view.findViewById(R.id.dialog_cancel);
        commitBtn = view.findViewById(R.id.dialog_commit);
        closeIv = view.findViewById(R.id.close_iv);

        // The close icon becomes visible only when a drawable is given.
        if(closeDraw != null){
            closeIv.setVisibility(View.VISIBLE);
            closeIv.setBackgroundDrawable(closeDraw);
        }

        if(!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        }
        // The padding is set only when a message is shown.
        if(!TextUtils.isEmpty(message)) {
            msgTv.setText(message);
            if(drawPadding>-1)
                msgTv.setCompoundDrawablePadding(drawPadding);
            msgTv.setVisibility(View.VISIBLE);
        }
        // The default color goes first, so buttonTextColor, applied next, overrides it on the
        // buttons that type selects.
        if(buttonDefaultTextColor>0){
            commitBtn.setTextColor(ContextCompat.getColor(context,buttonDefaultTextColor));
            cancelBtn.setTextColor(ContextCompat.getColor(context,buttonDefaultTextColor));
        }
        if(buttonTextColor > 0){
            // type must be set whenever buttonTextColor is, because the switch reads it. LEFT
            // colors the commit button, and RIGHT colors the cancel button.
            switch (type){
                case ALL:
                    commitBtn.setTextColor(ContextCompat.getColor(context,buttonTextColor));
                    cancelBtn.setTextColor(ContextCompat.getColor(context,buttonTextColor));
                    break;
                case LEFT:
                    commitBtn.setTextColor(ContextCompat.getColor(context,buttonTextColor));
                    break;
                case RIGHT:
                    cancelBtn.setTextColor(ContextCompat.getColor(context,buttonTextColor));
                    break;
            }
        }
        // Empty texts leave the layout's default button labels.
        if(!TextUtils.isEmpty(negText)) {
            cancelBtn.setText(negText);
        }
        if(!TextUtils.isEmpty(posText)) {
            commitBtn.setText(posText);
        }
        // setCompoundDrawables needs bounds, so each drawable is first sized to its minimum width
        // and height.
        if(leftDraw!=null){
            leftDraw.setBounds(0, 0, leftDraw.getMinimumWidth(), leftDraw.getMinimumHeight());
            // Each call sets all four sides, so when several drawables are given only the last one
            // applied stays, in left, top, right, bottom order; a bottom drawable replaces the
            // others.
            titleTv.setCompoundDrawables(leftDraw, null, null,null);
            // A drawable makes the title view visible even when there is no title text.
            titleTv.setVisibility(View.VISIBLE);
        }
        if(topDraw!=null){
            topDraw.setBounds(0, 0, topDraw.getMinimumWidth(), topDraw.getMinimumHeight());
            titleTv.setCompoundDrawables(null, topDraw,null, null);
            titleTv.setVisibility(View.VISIBLE);
        }
        if(rightDraw!=null){
            rightDraw.setBounds(0, 0, rightDraw.getMinimumWidth(), rightDraw.getMinimumHeight());
            titleTv.setCompoundDrawables(null, null, rightDraw,null);
            titleTv.setVisibility(View.VISIBLE);
        }
        if(bottomDraw!=null){
            bottomDraw.setBounds(0, 0, bottomDraw.getMinimumWidth(), bottomDraw.getMinimumHeight());
            titleTv.setCompoundDrawables(null, null, null,bottomDraw);
            titleTv.setVisibility(View.VISIBLE);
        }
    }
}
