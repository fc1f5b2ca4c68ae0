/*
 * Dialog that shows the progress of one file download. Its constructors build an AttachBean,
 * either filled from origin and name strings or left empty, and then call init. init inflates the
 * layout and shows the name, a type icon and the size text, each only when the bean has that field
 * set. Callers wire the cancel text with setClickListener and push percentage values through
 * setProgressMax, which sets both the ring's progress and its percent label.
 */
package com.pelvelix.download.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.pelvelix.material.widget.CircularProgressView;

import com.pelvelix.download.R;
import com.pelvelix.download.bean.AttachBean;
import com.pelvelix.utils.DeviceUtils;
import com.pelvelix.utils.FileIconUtils;

/**
 * 下载文件对话框
 */
public class DownLoadFileDialog extends Dialog {
    private TextView tv_cancle;
    private CircularProgressView progress_bar;
    private AttachBean fileBean;
    private TextView tv_file_name;
    private TextView tv_file_size;
    private Context context;

    public void setClickListener(View.OnClickListener clickListener) {
        tv_cancle.setOnClickListener(clickListener);

    }

    public void setProgressMax(int max) {
        // Sets the ring's current progress to the given value, then builds the label from the
        // value the view holds, so 42 shows '42%'.
        progress_bar.setProgress(max);
        progress_bar.setText(progress_bar.getProgress() + "%");
    }


    public void setCurScore(String score) {

    }

    /**
     * Needs at least two strings: the first is stored as the origin and the second as the display
     * name; any further strings are ignored.
     */
    public DownLoadFileDialog(Context context, String... origin) {
        super(context, R.style.Dialog);
        this.context = context;
        AttachBean bean = new AttachBean();
        bean.setOrigin(origin[0]);
        bean.setOriginName(origin[1]);
        this.fileBean = bean;
        init(false);
    }

    /**
     * fileBean starts empty here, so no name, icon or size is shown.
     */
    public DownLoadFileDialog(Context context, boolean cancelable) {
        super(context, R.style.Dialog);
        this.context = context;
        this.fileBean = new AttachBean();
        init(cancelable);
    }

    private void init(boolean cancelable) {

        // Unlike the version dialog, this one closes when the user touches outside it.
        setCanceledOnTouchOutside(true);
        // Must come before setContentView, because the framework rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置显示的内容
        setContentView(R.layout.downloadfile_dialog_layout);
        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        progress_bar = (CircularProgressView) findViewById(R.id.progress_bar);
        // Starts the ring at zero before any progress value arrives.
        progress_bar.setProgress(0);

        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        tv_file_name = (TextView) findViewById(R.id.tv_file_name);
        tv_file_size = (TextView) findViewById(R.id.tv_file_size);
        // Each of the three fields is checked on its own, so a bean that has only a name shows the
        // name without an icon or a size.
        if (!TextUtils.isEmpty(fileBean.getOriginName())) {
            tv_file_name.setText(fileBean.getOriginName());
        }
        if (!TextUtils.isEmpty(fileBean.getSuffix())) {
            // The icon chosen for the suffix is drawn to the left of the name, with 6dp of padding
            // converted to pixels for this device.
            tv_file_name.setCompoundDrawablesWithIntrinsicBounds(FileIconUtils.getSmallDrawable(fileBean.getSuffix()), null, null, null);
            tv_file_name.setCompoundDrawablePadding(DeviceUtils.dip2px(context, 6));
        }
        if (!TextUtils.isEmpty(fileBean.getSiza())) {
            // The size text is wrapped in parentheses, so '1.2MB' shows as '(1.2MB)'.
            tv_file_size.setText("(" + fileBean.getSiza() + ")");
        }
    }

    public void showDialog() {
        this.show();
    }
}
