/*
 * Builds a bottom popup menu whose layout and buttons are chosen by an integer tag from 1 to 7,
 * and shows it. showBottomPopupWindow creates a new builder, gets the configured window from
 * createBottomPop and shows it at the bottom centre of the parent's window. Menu items send a
 * fixed Chinese label string to the OnBottomMenuClick callback and then dismiss the popup. Cancel
 * views and the area above the menu only dismiss it. The window fills the screen and is focusable
 * and outside-touchable.
 */
package cn.pelvelix.comeasy.view.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pelvelix.comeasy.R;

import java.lang.reflect.Field;

public class BottomPopBuilder {

    /**
     * The tag must be between 1 and 7, because only those values inflate a layout. The shown
     * window is returned so the caller can dismiss it later.
     */
    public static PopupWindow showBottomPopupWindow(Context context, View parent, int tag,
                                                    OnBottomMenuClick onBottomMenuClick) {
        PopupWindow pw = new BottomPopBuilder().createBottomPop(context, tag, onBottomMenuClick);
        // With zero offsets and BOTTOM | CENTER_HORIZONTAL gravity, the window is placed at the
        // bottom of the parent's window. Because its width and height are MATCH_PARENT, it covers
        // the whole area.
        pw.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        return pw;
    }

    /**
     * Inflates the layout for the tag and wires that layout's clickable views. It then sets the
     * window size and touch behaviour, and returns the window without showing it.
     */
    private PopupWindow createBottomPop(final Context context, final int tag, final BottomPopBuilder.OnBottomMenuClick onBottomMenuClick) {
        View bottomView = null;
        // Each tag has its own layout. Every one of these layouts must contain the ids looked up
        // below, including ll_bottom_menu_top, because the lookups are used without null checks.
        if (tag == 1) {
            bottomView = View.inflate(context, R.layout.layout_bottom_menu, null);
        } else if (tag == 2) {
            bottomView = View.inflate(context, R.layout.layout_bottom_sex_menu, null);
        } else if (tag == 3) {
            bottomView = View.inflate(context, R.layout.dialog_bidding_history, null);
        } else if (tag == 4) {
            bottomView = View.inflate(context, R.layout.layout_bottom_sign_menu, null);
        } else if (tag == 5) {
            bottomView = View.inflate(context, R.layout.layout_bottom_schedule, null);
        } else if (tag == 6) {
            bottomView = View.inflate(context, R.layout.layout_bottom_remind, null);
        } else if (tag == 7) {
            bottomView = View.inflate(context, R.layout.layout_bottom_schedule_delete, null);
        }

        // The window is created from the view with no size yet; the size is set near the end. pw
        // is final so the anonymous click listeners can capture it and dismiss this same window.
        final PopupWindow pw = new PopupWindow(bottomView);

        // Tags 1 and 2 share the same view ids and differ only in the strings they send. For these
        // two tags onBottomMenuClick must be non-null, because these handlers call it without a
        // check.
        if (tag == 1 || tag == 2) {
            TextView tvUnknown = (TextView) bottomView.findViewById(R.id.tv_unknown);
            tvUnknown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends 未知 (unknown) for both tag 1 and tag 2.
                    onBottomMenuClick.onclick("未知");
                    if (pw != null) {
                        pw.dismiss();
                    }
                }
            });
            TextView tvCamera = (TextView) bottomView.findViewById(R.id.tv_camera);
            tvCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same view reports 拍照 (take photo) for tag 1 and 男 (male) for tag 2.
                    if (tag == 1) {
                        onBottomMenuClick.onclick("拍照");
                    } else if (tag == 2) {
                        onBottomMenuClick.onclick("男");
                    }
                    if (pw != null) {
                        pw.dismiss();
                    }
                }
            });
            TextView tvGallery = (TextView) bottomView.findViewById(R.id.tv_gallery);
            tvGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same view reports 相册 (album) for tag 1 and 女 (female) for tag 2.
                    if (tag == 1) {
                        onBottomMenuClick.onclick("相册");
                    } else if (tag == 2) {
                        onBottomMenuClick.onclick("女");
                    }
                    if (pw != null) {
                        pw.dismiss();
                    }
                }
            });
            // Cancel only closes the window and never calls the callback.
            TextView tvCancle = (TextView) bottomView.findViewById(R.id.tv_cancle);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pw != null) {
                        pw.dismiss();
                    }
                }
            });
        } else if (tag == 3) {
            // Tag 3 has no menu items, so a tap anywhere on the root view closes it.
            bottomView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pw != null) {
                        pw.dismiss();
                    }
                }
            });
        } else if (tag == 4) {
            // Tag 4 sends the literal string "true" when the sign value is tapped. From this tag
            // on, the callback is optional and checked for null.
            TextView tv_sign_dy = (TextView) bottomView.findViewById(R.id.sign_value);
            tv_sign_dy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBottomMenuClick != null)
                        onBottomMenuClick.onclick("true");
                    if (pw != null) {
                        pw.dismiss();
                    }
                }
            });

            // 取消
            TextView tv_cancle = (TextView) bottomView.findViewById(R.id.tv_cancle);
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pw != null) {
                        pw.dismiss();
                    }
                }
            });
        } else if (tag == 5) {
            // 编辑
            TextView tv_compile = (TextView) bottomView.findViewById(R.id.tv_compile);
            // Tag 5 sends 编辑 (edit) or 删除 (delete); its cancel view only dismisses.
            tv_compile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBottomMenuClick != null)
                        onBottomMenuClick.onclick("编辑");
                    if (pw != null) {
                        pw.dismiss();
                    }
                }
            });
            // 删除
            TextView tv_delete = (TextView) bottomView.findViewById(R.id.tv_delete);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBottomMenuClick != null)
                        onBottomMenuClick.onclick("删除");
                    if (pw != null) {
                        pw.dismiss();
                    }
                }
            });
            // 取消
            TextView tv_cancle = (TextView) bottomView.findViewById(R.id.tv_cancle);
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pw != null) {
                        pw.dismiss();
                    }
                }
            });
        } else if (tag == 6) {
            // 取消
            TextView tv_cancle = (TextView) bottomView.findViewById(R.id.tv_cancle);
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pw != null) {
                        pw.dismiss();
                    }
                }
            });
            // 无
            TextView tv_null = (TextView) bottomView.findViewById(R.id.tv_null);
            // Each tag 6 reminder option sends its own label: 无 (none), 5分钟前 (5 minutes before),
            // 15分钟前 (15 minutes before) or 1小时前 (1 hour before).
            tv_null.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBottomMenuClick != null)
                        onBottomMenuClick.onclick("无");
                    if (pw != null) {
                        pw.dismiss();
                    }
                }
            });
            // 5分钟前
            TextView tv_5_minute = (TextView) bottomView.findViewById(R.id.tv_5_minute);
            tv_5_minute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBottomMenuClick != null)
                        onBottomMenuClick.onclick("5分钟前");
                    if (pw != null) {
                        pw.dismiss();
                    }
                }
            });
            // 15分钟前
            TextView tv_15_minute = (TextView) bottomView.findViewById(R.id.tv_15_minute);
            tv_15_minute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBottomMenuClick != null)
                        onBottomMenuClick.onclick("15分钟前");
                    if (pw != null) {
                        pw.dismiss();
                    }
                }
            });
            //1小时前
            TextView tv_hour = (TextView) bottomView.findViewById(R.id.tv_hour);
            tv_hour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBottomMenuClick != null)
                        onBottomMenuClick.onclick("1小时前");
                    if (pw != null) {
                        pw.dismiss();
                    }
                }
            });
        } else if (tag == 7) {
            // 删除
            TextView tv_compile = (TextView) bottomView.findViewById(R.id.tv_compile);
            // Tag 7 reuses the tv_compile id, but here that view sends 删除 (delete).
            tv_compile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBottomMenuClick != null)
                        onBottomMenuClick.onclick("删除");
                    if (pw != null) {
                        pw.dismiss();
                    }
                }
            });
            // 取消
            TextView tv_cancle = (TextView) bottomView.findViewById(R.id.tv_cancle);
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pw != null) {
                        pw.dismiss();
                    }
                }
            });
        }

        // 点击底部菜单上方区域关闭弹框
        bottomView.findViewById(R.id.ll_bottom_menu_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pw != null) {
                    pw.dismiss();
                }
            }
        });

        // Full-screen size lets the area above the menu, ll_bottom_menu_top, receive the taps that
        // close the popup.
        pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // On API 21 and above, the private mLayoutInScreen field is set to true by reflection. If
        // the field is missing or cannot be accessed, the error is only printed and the window is
        // still returned.
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                Field e = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                e.setAccessible(true);
                e.set(pw, true);
            } catch (NoSuchFieldException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }
        }
        // A background drawable is set, which PopupWindow needs on older platform versions before
        // outside touches can dismiss it.
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setOutsideTouchable(true);
        // Focusable lets the popup take key input, such as the back key closing it.
        pw.setFocusable(true);
        return pw;
    }

    /**
     * Receives the fixed label string of the chosen item, so callers identify the choice by
     * comparing strings.
     */
    public interface OnBottomMenuClick {
        void onclick(String msg);
    }
}
