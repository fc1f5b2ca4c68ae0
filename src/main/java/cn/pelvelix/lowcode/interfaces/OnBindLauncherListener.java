/*
 * Supplies an activity result launcher and the intent to launch with it.
 */
package cn.pelvelix.lowcode.interfaces;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

/**
 * 绑定activity的ActivityResultLauncher
 */
public interface OnBindLauncherListener {
    ActivityResultLauncher getLauncher();
    Intent getLauncherIntent();
}
