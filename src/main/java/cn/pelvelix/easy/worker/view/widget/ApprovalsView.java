/*
 * Builds an Android view tree for an approval card from the JSON string in an EngineViewBean. The
 * card has a header row, up to three approval step sections keyed by the "sort" values "1", "2"
 * and "3", and an optional carbon-copy section. Each step section holds a horizontal strip of
 * approver cards and a vertical list of remark texts. getInstance must run before initApproval,
 * because it stores the static Context that every helper builds views with and resets the static
 * completed-step tally. initApproval talks to the header and the connector line through the
 * event-bus keys "sendCount" and "lineHeight", not through direct references.
 */
package cn.pelvelix.easy.worker.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.comeasy.eventlivedata.EYEventBus;
import cn.pelvelix.easy.worker.R;
import cn.pelvelix.easy.worker.util.DateUtils;
import cn.pelvelix.easy.worker.view.adapter.RefuseReasonAdapter;
import cn.pelvelix.easy.worker.view.widget.viewengine.EngineViewBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelvelix.utils.ScreenUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalsView {

    /**
     * Set on every getInstance call to the shared Holder instance; nothing in the class reads it
     * back.
     */
    private static ApprovalsView singleInstance = null;
    /**
     * Context used by every view constructor and dp conversion in the class. It is replaced on
     * each getInstance call, so views are built against whichever caller asked last.
     */
    private static Context mContext;
    /**
     * Number of step sections in which every approver has logStatus "1". getInstance resets it to
     * zero and initApproval only increments it, so two builds without a getInstance call in
     * between add their tallies together.
     */
    private static int overCount = 0;


    /**
     * Holder idiom: the JVM initializes Holder, and so creates the single instance, on first
     * access, which happens inside getInstance.
     */
    private static class Holder {
        static ApprovalsView instance = new ApprovalsView();
    }

    private ApprovalsView() {
    }

    /**
     * Stores the context for later view creation and zeroes the tally. The context must also be a
     * LifecycleOwner, because initApproval casts it to one when it registers its event-bus
     * observers.
     */
    public static ApprovalsView getInstance(Context context) {
        mContext = context;
        overCount = 0;
        singleInstance = Holder.instance;
        return singleInstance;
    }

    /**
     * Returns the whole approval card as a vertical LinearLayout: header, then a row holding the
     * connector line and the step column, then the copy header and its scroll strip when copy
     * entries exist. If the JSON is empty or malformed, the result is the header and an empty step
     * row, and the header text shows "(n/0)".
     */
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public LinearLayout initApproval(EngineViewBean engineViewBean) {
        LinearLayout baseLayout = this.initContainerLayout(LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 10, 0, 0, 0, Color.parseColor("#FFFFFF"), null);
        // Header row whose child 0 is an icon and child 1 is the text; the sendCount observer
        // below relies on that child order.
        LinearLayout statusLayout = initStatusLayout("", "审批人", "approval");
        baseLayout.addView(statusLayout);

        // Keeps the header text in step with the "sendCount" event that this method submits
        // further down, so the text reads like "审批人·审批中（1/2)" instead of the plain label.
        EYEventBus.INSTANCE.observe((LifecycleOwner) mContext,
                "sendCount", true, false, new Observer<String>() {
                    @Override
                    public void onChanged(String content) {
                        // Index 1 is the TextView added second in initStatusLayout; index 0 is the
                        // 22dp ImageView.
                        TextView viewById = (TextView) statusLayout.getChildAt(1);
                        viewById.setText(content);
                    }
                });

        LinearLayout complexLayout = initContainerLayout(LinearLayout.HORIZONTAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0, Color.WHITE, null);
        LinearLayout childLayout = initContainerLayout(LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 23, 0, 0, 0, Color.WHITE, null);

        LinearLayout firstLayout = null;
        LinearLayout secondLayout = null;
        LinearLayout thirdLayout = null;
        LinearLayout oneStepIconLayout = null, twoStepIconLayout = null, threeStepIconLayout = null;
        RefuseReasonAdapter oneStepAdapter = null, twoStepAdapter = null, threeStepAdapter = null;
        LinearLayout copyLayout = null, copyIconLayout = null;
        NestedScrollView copyScrollView = null;
        // Expected shape: an object with "approvalUccList" (an array of arrays of approver
        // objects) and an optional "copyUcc" (an array of approver objects).
        String approvalDetails = engineViewBean.getValue();
        // With an empty value nothing is parsed, no step sections are built, and the counter
        // string becomes "(overCount/0)".
        if (!TextUtils.isEmpty(approvalDetails)) {
            try {
                JSONObject jsonObject = new JSONObject(approvalDetails);
                // Counts, per step, the approvers whose logStatus is "1". Each count is compared
                // later with the number of cards in that step's strip.
                int oneStepIconCount = 0, twoStepIconCount = 0, threeStepIconCount = 0;
                if (jsonObject.has("approvalUccList")) {
                    JSONArray approvalUccListArray = jsonObject.optJSONArray("approvalUccList");
                    if (approvalUccListArray != null && approvalUccListArray.length() > 0) {
                        for (int i = 0; i < approvalUccListArray.length(); i++) {
                            // The outer array only groups entries. Approvers are routed to a step
                            // by their "sort" value, not by their position, so one step can
                            // collect entries from several inner arrays.
                            JSONArray approvalUccList = (JSONArray) approvalUccListArray.get(i);
                            if (approvalUccList != null && approvalUccList.length() > 0) {
                                for (int j = 0; j < approvalUccList.length(); j++) {
                                    JSONObject uccListObject = (JSONObject) approvalUccList.get(j);
                                    // Entries without "sort", or with a sort other than "1", "2"
                                    // or "3", add neither a card nor a remark and are skipped.
                                    if (uccListObject.has("sort")) {
                                        String sort = uccListObject.optString("sort");
                                        if ("1".equals(sort)) {
                                            // The first approver with sort "1" creates the
                                            // section, so only that approver's methodStatusName
                                            // labels the step; later ones just add cards and
                                            // remarks.
                                            if (firstLayout == null) {
                                                RelativeLayout stepLayout = initStepLayout();
                                                // The step title is child 0 of the RelativeLayout;
                                                // the optional method label, when added, becomes
                                                // child 1.
                                                TextView step = initTextView("第一步");
                                                stepLayout.addView(step);
                                                RecyclerView recyclerView = initRefuseRecycler();
                                                oneStepAdapter = initAdapter();
                                                recyclerView.setAdapter(oneStepAdapter);
                                                if (uccListObject.has("methodStatusName")) {
                                                    if (!TextUtils.isEmpty(uccListObject.optString("methodStatusName"))) {
                                                        stepLayout.addView(initSingleOrAllAgree(uccListObject.optString("methodStatusName")));
                                                    }
                                                }
                                                // getChildAt returns null when the index is out of
                                                // range, so this is null when no methodStatusName
                                                // label was added and the alignment step is skipped.
                                                TextView isAllAgree = ((TextView) stepLayout.getChildAt(1));
                                                if (isAllAgree != null) {
                                                    setTextParam(isAllAgree);
                                                }

                                                // Scroll container for the step's strip and remark
                                                // list, with nested scrolling off so the outer page
                                                // scrolls instead; it has right and bottom padding
                                                // of 10dp and 8dp.
                                                NestedScrollView nestedScrollView = new NestedScrollView(mContext);
                                                nestedScrollView.setNestedScrollingEnabled(false);
                                                nestedScrollView.setPadding(0, 0, ScreenUtil.dip2px(mContext, 10), ScreenUtil.dip2px(mContext, 8));
                                                LinearLayout recyclerLayout = initContainerLayout(LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                                                        0, 0, 0, 0, LinearLayout.LayoutParams.MATCH_PARENT, this.mContext.getDrawable(R.drawable.shape_f8f9fb_6));
                                                // Strip that initItem appends approver cards to. Its
                                                // child count becomes the step's approver total in
                                                // the completion check below.
                                                oneStepIconLayout = initContainerLayout(LinearLayout.HORIZONTAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                                                        0, 0, 0, 0, LinearLayout.LayoutParams.MATCH_PARENT, this.mContext.getDrawable(R.drawable.shape_f8f9fb_6));
                                                recyclerLayout.addView(oneStepIconLayout);
                                                recyclerLayout.addView(recyclerView);
                                                nestedScrollView.addView(recyclerLayout);
                                                LinearLayout hasIconLayout = initContainerLayout(LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                                                        0, 0, 0, 0, LinearLayout.LayoutParams.MATCH_PARENT, null);
                                                hasIconLayout.addView(stepLayout);
                                                hasIconLayout.addView(nestedScrollView);
                                                // The non-null section also serves as the "already
                                                // created" flag for every later sort "1" entry.
                                                firstLayout = hasIconLayout;
                                            }
                                            // Remarks go into the step's list only when present
                                            // and non-empty; approvers without remarks still get a
                                            // card.
                                            if (!TextUtils.isEmpty(initAdapterItemData(uccListObject))) {
                                                oneStepAdapter.addItem(initAdapterItemData(uccListObject));
                                            }
                                            // Every sort "1" entry adds a card, so after the loop
                                            // the strip's child count equals the number of sort
                                            // "1" approvers.
                                            initItem(uccListObject, oneStepIconLayout);
                                            if (uccListObject.has("logStatus")) {
                                                if ("1".equals(uccListObject.optString("logStatus"))) {
                                                    oneStepIconCount++;
                                                }
                                            }
                                        } else if ("2".equals(sort)) {
                                            // Same construction as step one, but for sort "2"; it
                                            // fills twoStepAdapter, twoStepIconLayout and
                                            // twoStepIconCount.
                                            if (secondLayout == null) {
                                                RelativeLayout stepLayout = initStepLayout();
                                                TextView step = initTextView("第二步");
                                                stepLayout.addView(step);
                                                RecyclerView recyclerView = initRefuseRecycler();
                                                twoStepAdapter = initAdapter();
                                                recyclerView.setAdapter(twoStepAdapter);
                                                if (uccListObject.has("methodStatusName")) {
                                                    if (!TextUtils.isEmpty(uccListObject.optString("methodStatusName"))) {
                                                        stepLayout.addView(initSingleOrAllAgree(uccListObject.optString("methodStatusName")));
                                                    }
                                                }
                                                TextView isAllAgree = ((TextView) stepLayout.getChildAt(1));
                                                if (isAllAgree != null) {
                                                    setTextParam(isAllAgree);
                                                }

                                                NestedScrollView nestedScrollView = new NestedScrollView(mContext);
                                                nestedScrollView.setNestedScrollingEnabled(false);
                                                nestedScrollView.setPadding(0, 0, ScreenUtil.dip2px(mContext, 10), ScreenUtil.dip2px(mContext, 8));
                                                LinearLayout recyclerLayout = initContainerLayout(LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                                                        0, 0, 0, 0, LinearLayout.LayoutParams.MATCH_PARENT, this.mContext.getDrawable(R.drawable.shape_f8f9fb_6));
                                                twoStepIconLayout = initContainerLayout(LinearLayout.HORIZONTAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                                                        0, 0, 0, 0, LinearLayout.LayoutParams.MATCH_PARENT, this.mContext.getDrawable(R.drawable.shape_f8f9fb_6));
                                                recyclerLayout.addView(twoStepIconLayout);
                                                recyclerLayout.addView(recyclerView);
                                                nestedScrollView.addView(recyclerLayout);
                                                LinearLayout hasIconLayout = initContainerLayout(LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                                                        0, 0, 0, 0, LinearLayout.LayoutParams.MATCH_PARENT, null);
                                                hasIconLayout.addView(stepLayout);
                                                hasIconLayout.addView(nestedScrollView);
                                                secondLayout = hasIconLayout;
                                            }
                                            if (!TextUtils.isEmpty(initAdapterItemData(uccListObject))) {
                                                twoStepAdapter.addItem(initAdapterItemData(uccListObject));
                                            }
                                            initItem(uccListObject, twoStepIconLayout);
                                            if (uccListObject.has("logStatus")) {
                                                if ("1".equals(uccListObject.optString("logStatus"))) {
                                                    twoStepIconCount++;
                                                }
                                            }
                                        } else if ("3".equals(sort)) {
                                            // Same construction as step one, but for sort "3"; it
                                            // fills threeStepAdapter, threeStepIconLayout and
                                            // threeStepIconCount.
                                            if (thirdLayout == null) {
                                                RelativeLayout stepLayout = initStepLayout();
                                                TextView step = initTextView("第三步");
                                                stepLayout.addView(step);
                                                RecyclerView recyclerView = initRefuseRecycler();
                                                threeStepAdapter = initAdapter();
                                                recyclerView.setAdapter(threeStepAdapter);
                                                if (uccListObject.has("methodStatusName")) {
                                                    if (!TextUtils.isEmpty(uccListObject.optString("methodStatusName"))) {
                                                        stepLayout.addView(initSingleOrAllAgree(uccListObject.optString("methodStatusName")));
                                                    }
                                                }
                                                TextView isAllAgree = ((TextView) stepLayout.getChildAt(1));
                                                if (isAllAgree != null) {
                                                    setTextParam(isAllAgree);
                                                }

                                                NestedScrollView nestedScrollView = new NestedScrollView(mContext);
                                                nestedScrollView.setNestedScrollingEnabled(false);
                                                nestedScrollView.setPadding(0, 0, ScreenUtil.dip2px(mContext, 10), ScreenUtil.dip2px(mContext, 8));
                                                LinearLayout recyclerLayout = initContainerLayout(LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                                                        0, 0, 0, 0, LinearLayout.LayoutParams.MATCH_PARENT, this.mContext.getDrawable(R.drawable.shape_f8f9fb_6));
                                                threeStepIconLayout = initContainerLayout(LinearLayout.HORIZONTAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                                                        0, 0, 0, 0, LinearLayout.LayoutParams.MATCH_PARENT, this.mContext.getDrawable(R.drawable.shape_f8f9fb_6));
                                                recyclerLayout.addView(threeStepIconLayout);
                                                recyclerLayout.addView(recyclerView);
                                                nestedScrollView.addView(recyclerLayout);
                                                LinearLayout hasIconLayout = initContainerLayout(LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                                                        0, 0, 0, 0, LinearLayout.LayoutParams.MATCH_PARENT, null);
                                                hasIconLayout.addView(stepLayout);
                                                hasIconLayout.addView(nestedScrollView);
                                                thirdLayout = hasIconLayout;
                                            }
                                            if (!TextUtils.isEmpty(initAdapterItemData(uccListObject))) {
                                                threeStepAdapter.addItem(initAdapterItemData(uccListObject));
                                            }
                                            initItem(uccListObject, threeStepIconLayout);
                                            if (uccListObject.has("logStatus")) {
                                                if ("1".equals(uccListObject.optString("logStatus"))) {
                                                    threeStepIconCount++;
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }

                }
                // A step counts as finished when all its cards have logStatus "1". For example,
                // three sort "1" approvers of which two are "1" gives 3 ≠ 2, so it is not counted;
                // with all three it is. Steps that were never built are skipped through the null
                // check.
                if (oneStepIconLayout != null && oneStepIconLayout.getChildCount() == oneStepIconCount) {
                    overCount++;
                }
                if (twoStepIconLayout != null && twoStepIconLayout.getChildCount() == twoStepIconCount) {
                    overCount++;
                }
                if (threeStepIconLayout != null && threeStepIconLayout.getChildCount() == threeStepIconCount) {
                    overCount++;
                }

                // Copy recipients are handled only after all steps are counted, and they never
                // change overCount.
                if (jsonObject.has("copyUcc")) {
                    JSONArray copyUccArray = jsonObject.optJSONArray("copyUcc");
                    if (copyUccArray != null && copyUccArray.length() > 0) {
                        // Separate header row for copy recipients; it is added to the card only
                        // together with copyScrollView.
                        copyLayout = initStatusLayout("", "抄送人", "copy");

                        for (int i = 0; i < copyUccArray.length(); i++) {
                            // The per-element catch means a JSONException on one copy entry skips
                            // only that entry and leaves the rest of the recipients in place.
                            try {
                                JSONObject copyUccObject = (JSONObject) copyUccArray.get(i);
                                if (copyScrollView == null) {
                                    copyScrollView = new NestedScrollView(mContext);
                                    // The 34dp left padding indents the copy strip under the
                                    // header icon instead of aligning it with the card's edge.
                                    copyScrollView.setPadding(ScreenUtil.dip2px(mContext, 34), 0, ScreenUtil.dip2px(mContext, 10), ScreenUtil.dip2px(mContext, 8));
                                    copyIconLayout = initContainerLayout(LinearLayout.HORIZONTAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                                            0, 0, 0, 10, LinearLayout.LayoutParams.MATCH_PARENT, this.mContext.getDrawable(R.drawable.shape_f8f9fb_6));
                                    copyScrollView.addView(copyIconLayout);
                                }
                                // Copy recipients reuse the approver card layout, so a logStatus
                                // of "1" also shows the agree mark here.
                                initItem(copyUccObject, copyIconLayout);
                            } catch (JSONException copyException) {
                                copyException.printStackTrace();
                            }
                        }
                    }
                }
            } catch (
                    JSONException e) {
                // A parse failure stops parsing wherever it happened. Sections and copy rows built
                // before it are still attached below, with whatever counts they reached.
                e.printStackTrace();
            }
        }
        // Sections are added in fixed order 1, 2, 3, whatever order they appeared in the JSON, and
        // missing steps leave no gap.
        if (firstLayout != null) {
            childLayout.addView(firstLayout);
        }

        if (secondLayout != null) {
            childLayout.addView(secondLayout);
        }
        if (thirdLayout != null) {
            childLayout.addView(thirdLayout);
        }
        // The denominator is the number of step sections actually built (0 to 3). For example,
        // steps 1 and 2 present and only step 1 finished gives "（1/2)".
        String result = "审批人·审批中（" + overCount + "/" + childLayout.getChildCount() + ")";

        EYEventBus.INSTANCE.submitValue("sendCount", result);

        // Draws the left connector line once the step column's height is known. Each "lineHeight"
        // value delivered adds one more line.
        EYEventBus.INSTANCE.observe((LifecycleOwner) mContext,
                "lineHeight", true, false, new Observer<String>() {
                    @Override
                    public void onChanged(String inputText) {
                        View line = new View(mContext);
                        // The line is 1 pixel wide and as tall as the pixel value received.
                        // parseInt throws on a non-numeric payload, and the poster below always
                        // sends String.valueOf of an int.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, Integer.parseInt(inputText));
                        params.setMargins(ScreenUtil.dip2px(mContext, 11), 0, 0, 0);
                        line.setLayoutParams(params);
                        line.setBackgroundColor(Color.parseColor("#EBEBEB"));
                        // Index 0 puts the line to the left of childLayout inside the horizontal
                        // row, with an 11dp left margin.
                        complexLayout.addView(line, 0);
                    }
                });

        // Measurement is valid only after a layout pass, so the height is read in a posted
        // Runnable instead of right away; reading it now would usually give 0.
        childLayout.post(new Runnable() {
            @Override
            public void run() {
                // 布局完成后发出高度，用于绘制左侧竖线
                int measuredHeight = childLayout.getMeasuredHeight();
                EYEventBus.INSTANCE.submitValue("lineHeight", String.valueOf(measuredHeight));
            }
        });

        // The step column is added after the line observer is registered, so a line inserted at
        // index 0 still lands before it.
        complexLayout.addView(childLayout);
        baseLayout.addView(complexLayout);
        // Copy views are added only when at least one copy entry existed, placing the header and
        // its strip below the step row.
        if (copyLayout != null) {
            baseLayout.addView(copyLayout);
            baseLayout.addView(copyScrollView);
        }
        return baseLayout;
    }

    /**
     * Padding values are in dp and converted with ScreenUtil.dip2px. The color is applied first,
     * and a non-null drawable then replaces it as the background.
     */
    private LinearLayout initContainerLayout(int orientation, int width, int
            height, int leftPadding, int topPadding, int rightPadding, int
                                                     bottomPadding, int color, Drawable drawable) {
        LinearLayout baseLayout = new LinearLayout(mContext);
        baseLayout.setOrientation(orientation);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        baseLayout.setLayoutParams(layoutParams);
        baseLayout.setPadding(ScreenUtil.dip2px(mContext, leftPadding), ScreenUtil.dip2px(mContext, topPadding), ScreenUtil.dip2px(mContext, rightPadding), ScreenUtil.dip2px(mContext, bottomPadding));
        baseLayout.setBackgroundColor(color);
        if (drawable != null) {
            baseLayout.setBackground(drawable);
        }

        return baseLayout;
    }

    /**
     * Produces an icon-then-text row whose text uses the status argument. The child order
     * (ImageView at 0, TextView at 1) is relied on by the sendCount observer.
     */
    private LinearLayout initStatusLayout(String title, String status, String
            icon) {
        LinearLayout statusLayout = new LinearLayout(mContext);
        statusLayout.setOrientation(LinearLayout.HORIZONTAL);
        statusLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ImageView imageView = new ImageView(mContext);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(mContext, 22), ScreenUtil.dip2px(mContext, 22));
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        statusLayout.addView(imageView);

        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText(status);
        textView.setPadding(ScreenUtil.dip2px(mContext, 12), 0, 0, 0);
        statusLayout.addView(textView);
        return statusLayout;
    }

    /**
     * Gives step headers a RelativeLayout so the method label can be pinned to the right edge
     * while the title stays at the left.
     */
    private RelativeLayout initStepLayout() {
        RelativeLayout layout = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        return layout;
    }

    /**
     * Step title such as "第一步"; its 10dp bottom padding separates it from the scroll area below.
     */
    private TextView initTextView(String content) {
        TextView stepTextView = new TextView(mContext);
        stepTextView.setText(content);
        stepTextView.setTextColor(Color.parseColor("#666666"));
        stepTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        stepTextView.setGravity(Gravity.LEFT);
        stepTextView.setPadding(0, 0, 0, ScreenUtil.dip2px(mContext, 10));
        return stepTextView;
    }

    /**
     * setCompoundDrawables draws a drawable using its current bounds, so the flag's bounds are set
     * to its minimum size first; without that the icon would not appear.
     */
    private TextView initSingleOrAllAgree(String remarks) {
        TextView textView = new TextView(mContext);
        textView.setText(remarks);
        textView.setTextColor(Color.parseColor("#333333"));
        Drawable drawable = mContext.getDrawable(R.mipmap.icon_flag);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setPadding(0, 0, ScreenUtil.dip2px(mContext, 20), 0);
        textView.setCompoundDrawablePadding(ScreenUtil.dip2px(mContext, 6));
        return textView;
    }

    /**
     * The cast holds because the label was added to a RelativeLayout, which assigns
     * RelativeLayout.LayoutParams to its children. ALIGN_PARENT_RIGHT then moves the label to the
     * right end.
     */
    private void setTextParam(TextView textView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        textView.setLayoutParams(layoutParams);
    }

    /**
     * Nested scrolling is off so the list measures to its full content inside the surrounding
     * NestedScrollView instead of scrolling on its own.
     */
    private RecyclerView initRefuseRecycler() {
        RecyclerView recyclerView = new RecyclerView(mContext);
        LinearLayout.LayoutParams recyclerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(recyclerLayoutParams);
        recyclerView.setPadding(ScreenUtil.dip2px(mContext, 8), ScreenUtil.dip2px(mContext, 8), 0, ScreenUtil.dip2px(mContext, 10));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        return recyclerView;
    }

    private RefuseReasonAdapter initAdapter() {
        RefuseReasonAdapter refuseReasonAdapter = new RefuseReasonAdapter(mContext);
        return refuseReasonAdapter;
    }

    /**
     * Returns the approver's "remarks" or an empty string; callers treat the empty string as
     * "nothing to list".
     */
    private String initAdapterItemData(JSONObject ucc) {
        return ucc.has("remarks") ? ucc.optString("remarks") : "";
    }

    /**
     * Inflates one approver card, fills it from the JSON, and appends it to iconLayout at its
     * natural width. Returns null and adds nothing when uccObject is null.
     */
    private View initItem(JSONObject uccObject, LinearLayout iconLayout) {
        if (uccObject == null) {
            return null;
        }
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_step_approval, null, false);
        TextView tv_name = item.findViewById(R.id.tv_name);
        TextView tv_time = item.findViewById(R.id.tv_time);
        ImageView iv_person = item.findViewById(R.id.iv_person);
        ImageView iv_agree = item.findViewById(R.id.iv_agree);
        if (uccObject.has("uccName")) {
            tv_name.setText(uccObject.optString("uccName"));
        }
        if (uccObject.has("updateTime")) {
            // The time is reformatted to month.day hour:minute only when non-empty; otherwise the
            // layout's own text stays.
            if (!uccObject.optString("updateTime").isEmpty()) {
                tv_time.setText(DateUtils.StringToString(uccObject.optString("updateTime"),
                        "MM.dd HH:mm"));
            }

        }
        if (uccObject.has("avatar")) {
            String avatar = uccObject.optString("avatar");
            // The avatar is loaded asynchronously, center-cropped with 4dp rounded corners. The
            // key only has to be present; its value is passed to Glide as is.
            Glide.with(mContext).load(avatar).apply(new RequestOptions().transform(new CenterCrop(),
                    new RoundedCorners(ScreenUtil.dip2px(mContext, 4)))).into(iv_person);
        }
        // The agree mark shows only for logStatus "1" and is hidden for any other value. With no
        // logStatus key, the visibility from the layout file stays.
        if (uccObject.has("logStatus")) {
            if ("1".equals(uccObject.optString("logStatus"))) {
                iv_agree.setVisibility(View.VISIBLE);
            } else {
                iv_agree.setVisibility(View.GONE);
            }
        }

        // 测量条目，取测量后的宽度
        item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST));
        // An UNSPECIFIED width spec lets the card report the width its content needs, which then
        // fixes its slot width in the horizontal strip.
        int measuredWidth = item.getMeasuredWidth();
        int defaultItemHeight = item.getMinimumHeight();

        // The height of 250 is raw pixels, not converted from dp, while the 12dp left margin is
        // converted.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(measuredWidth, 250);
        params.setMargins(ScreenUtil.dip2px(mContext, 12), 0, 0, 0);
        iconLayout.addView(item, params);
        return item;
    }

    @SuppressLint("SetTextI18n")
    private View initItem(JSONObject uccObject) {
        if (uccObject == null) {
            return null;
        }
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_step_approval, null, false);
        TextView tv_name = item.findViewById(R.id.tv_name);
        TextView tv_time = item.findViewById(R.id.tv_time);
        ImageView iv_person = item.findViewById(R.id.iv_person);
        ImageView iv_agree = item.findViewById(R.id.iv_agree);
        if (uccObject.has("uccName")) {
            tv_name.setText(uccObject.optString("uccName"));
        }
        if (uccObject.has("updateTime")) {
            if (!uccObject.optString("updateTime").isEmpty()) {
                tv_time.setText(DateUtils.StringToString(uccObject.optString("updateTime"), "MM.dd HH:mm"));
            }

        }
        if (uccObject.has("avatar")) {
            String avatar = uccObject.optString("avatar");
            Glide.with(mContext).load(avatar).apply(new RequestOptions().transform(new CenterCrop(),
                    new RoundedCorners(ScreenUtil.dip2px(mContext, 4)))).into(iv_person);
        }
        if (uccObject.has("logStatus")) {
            if ("1".equals(uccObject.optString("logStatus"))) {
                iv_agree.setVisibility(View.VISIBLE);
            } else {
                iv_agree.setVisibility(View.GONE);
            }
        }
        return item;
    }
}
