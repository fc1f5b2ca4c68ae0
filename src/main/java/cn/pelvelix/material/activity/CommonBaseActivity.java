package cn.pelvelix.material.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.pelvelix.material.interfaces.ICreate;

/**
 * @apiNote Activity基类
 * Runs the ICreate steps once onCreate of every subclass has finished (so the content view is
 * set), always in this order: parameters, views, data, listeners.
 */
public abstract class CommonBaseActivity extends AppCompatActivity implements ICreate, View.OnClickListener {

    /**
     * This activity, for code that wants a Context.
     */
    protected Context context = this;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // onPostCreate runs after onStart and after instance state is restored, so the subclass's
        // content view is already set.
        super.onPostCreate(savedInstanceState);
        initParam();
        initView();
        initData();
        initListener();
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * All steps are empty so subclasses override only what they use.
     */
    @Override
    public void onClick(View v) {

    }
}
