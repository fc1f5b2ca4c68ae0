/*
 * Version-update dialog with a details mode and a progress mode. Both constructors run init, which
 * fills the version text and the joined description lines from an UpVersionBean when one is given
 * and decides whether the cancel button shows. Callers attach one click listener to both buttons.
 * setCurScore switches the dialog to progress mode, setProgressMax sets the total, and
 * updateProgess moves the bar and size label. These methods use views looked up in init, which
 * both constructors call.
 */
package com.pelvelix.download.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvelix.download.R;
import com.pelvelix.download.bean.UpVersionBean;

/**
 * 版本更新对话框
 */
public class CheckVersionDialog extends Dialog {
    private TextView cancelButton, positiveButton;

    private TextView tv_update333;
    private TextView app_update_tv_file_size;
    private ProgressBar app_update_pb_progress;
    private View view_line, bottom_view, view_line22;
    private TextView webView;
    private TextView tv_dialog_version;
    private UpVersionBean upDateBean;

    /**
     * Total size in KB, set by setProgressMax and shown as the second number of the size label.
     */
    private int fileSize;


    /**
     * The same listener serves both buttons, so it has to tell them apart by view id.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        cancelButton.setOnClickListener(clickListener);
        positiveButton.setOnClickListener(clickListener);
    }
    public void setCurScore(String score) {
        // Shows the progress text and bar and hides the description, its divider and the confirm
        // button, which leaves cancel as the only possible button.
        tv_update333.setVisibility(View.VISIBLE);
        app_update_tv_file_size.setVisibility(View.VISIBLE);
        app_update_pb_progress.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        // With no score, the bottom bar and its line are hidden too; the null checks cover layouts
        // that lack those views. Otherwise cancel is shown with a fixed label.
        if (TextUtils.isEmpty(score)) {
            if (view_line22 != null)
                view_line22.setVisibility(View.GONE);
            if (bottom_view != null)
                bottom_view.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText("取消更新");
        }
    }

    public void setProgressMax(int max) {
        // Integer division: a max of 5,000,000 gives fileSize 4882, while the bar keeps the raw
        // max, so progress values must use the same unit.
        this.fileSize = max / 1024;
        app_update_pb_progress.setMax(max);
    }


    public void updateProgess(float f, int type) {
        // With fileSize 4882 and f = 2,048,000, the label reads '2000KB/4882KB' and the bar sits
        // at 2,048,000 of 5,000,000; the int casts drop fractions.
        app_update_tv_file_size.setText((int)(f / 1024f) + "KB/" + fileSize + "KB");
        app_update_pb_progress.setProgress((int) f);
    }




    public CheckVersionDialog(Context context, UpVersionBean upDateBean) {
        // The bean is stored before init runs, because init reads it.
        super(context, R.style.Dialog);
        this.upDateBean = upDateBean;
        init(false);
    }

    /**
     * upDateBean stays null here, so init skips the content that reads it.
     */
    public CheckVersionDialog(Context context, boolean cancelable) {
        super(context, R.style.Dialog);
        init(cancelable);
    }


    private void init(boolean cancelable) {

        // Must come before setContentView, because the framework rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置显示的内容
        setContentView(R.layout.versionpd_dialog_layout);
        // 设置window属性
        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        // The full-screen flag and the MATCH_PARENT layout together make the dialog window cover
        // the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        cancelButton = (TextView) findViewById(R.id.btn_cancel);
        positiveButton = (TextView) findViewById(R.id.btn_confirm);
        webView = (TextView) findViewById(R.id.tv_dialog_content);
        tv_dialog_version = (TextView) findViewById(R.id.tv_dialog_version);
        bottom_view =  findViewById(R.id.bottom_view);
        view_line22 = findViewById(R.id.view_line22);
        app_update_tv_file_size = (TextView) findViewById(R.id.app_update_tv_file_size);
        tv_update333 = (TextView) findViewById(R.id.tv_update333);
        app_update_pb_progress = (ProgressBar) findViewById(R.id.app_update_pb_progress);
        view_line = findViewById(R.id.view_line);
        StringBuilder builder = new StringBuilder();
        // Lines are joined with a newline between them but none after the last, so ['Fix A', 'Fix
        // B'] becomes 'Fix A\nFix B'. An empty or missing list leaves the layout's default text.
        if (upDateBean != null && upDateBean.getDescriptionList() != null && upDateBean.getDescriptionList().length>0) {
            for (int i = 0; i < upDateBean.getDescriptionList().length; i++) {
                if (i != upDateBean.getDescriptionList().length - 1)
                    builder.append(upDateBean.getDescriptionList()[i]).append("\n");
                else
                    builder.append(upDateBean.getDescriptionList()[i]);
            }
        }
        if(builder.length()>0)
            webView.setText(builder.toString());
        if (upDateBean != null)
            tv_dialog_version.setText(upDateBean.getVersionCode());
        // An update level of 9 removes the cancel button and its divider, so the dialog offers no
        // cancel button. Any other level, or no bean, shows them.
        if(upDateBean != null && upDateBean.getUpdateLevel() == 9){
            cancelButton.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }else{// 非强制更新
            cancelButton.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        }
        positiveButton.setVisibility(View.VISIBLE);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        this.show();
    }
}
