/*
 * Drives the approval screens end to end against the stub server: before each test a company with
 * a manager, an applicant and a leave flow is put into the server's store. Each test then logs in
 * as one user, works the screens through taps and typing, and checks both what is shown and the
 * store's approval records. The helpers build on each other: openForm routes to a flow's form,
 * submitLeave fills and submits it and returns the approval's id, and openApprovals, list and
 * openPending lead an approver to a pending row. Calling startLoggedIn again switches user, so one
 * test can play applicant, approver and copied colleague in turn.
 */
package cn.pelvelix.easy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.comeasy.bean.SelectColleaguesBean;
import cn.pelvelix.easy.worker.view.activity.BottomEditActivity;
import cn.pelvelix.easy.worker.view.activity.CreateApprovalActivity;
import cn.pelvelix.easy.worker.view.activity.MyApprovialActivity;
import cn.pelvelix.easy.worker.view.activity.SelectTransApprovalActivity;
import cn.pelvelix.easy.worker.view.activity.WatchApprovalActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvelix.arouter.RouteUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** J17 and J18: an employee fills in a leave form, the approver the flow names decides on it. */
public class ApprovalTest extends AppTest {
    /**
     * The template every flow here starts from. Each elementId is also the tag of that field's
     * view, which is how field finds it. Duration is required, so leaving it empty blocks the
     * form. The audit entry is last, and the required-steps test relies on that when it edits the
     * final element.
     */
    static final String LEAVE_FORM = """
            [{"componentName": "select", "label": "请假类型", "field": "type", "elementId": "leaveType",
              "enumValue": ["事假", "年假", "婚假"], "defaultValue": "事假", "isShow": 1, "isRequired": 1},
             {"componentName": "date-picker", "label": "开始时间", "field": "startDate", "elementId": "start",
              "type": "datetime", "format": "YYYY-MM-DD HH:mm", "isShow": 1, "isRequired": 1},
             {"componentName": "date-picker", "label": "结束时间", "field": "endTime", "elementId": "end",
              "type": "datetime", "format": "YYYY-MM-DD HH:mm", "isShow": 1, "isRequired": 1},
             {"componentName": "input", "label": "请假时长", "field": "duration", "elementId": "duration",
              "type": "text", "isShow": 1, "isRequired": 1},
             {"componentName": "textarea", "label": "请假事由", "field": "remarks", "elementId": "remarks",
              "isShow": 1, "isRequired": 0},
             {"componentName": "upload", "label": "说明附件", "field": "files", "elementId": "files",
              "fileType": "*", "isShow": 1, "isRequired": 0},
             {"componentName": "audit", "label": "审批", "field": "audit", "elementId": "audit", "isShow": 1}]
            """;

    JsonObject applicant;
    JsonObject manager;
    JsonObject company;
    JsonObject flow;

    @Before
    public void companyWithALeaveFlow() throws Exception {
        // The manager founds the company and is named as the flow's approver; the applicant joins
        // as a member, and both have the company selected in the store before any login.
        applicant = newUser("张三");
        manager = newUser("王经理");
        company = server.store.createCompany("易办公科技", manager);
        server.store.addMember(company, applicant, 0);
        server.store.selectCompany(applicant, company.get("companyId").getAsString());
        server.store.selectCompany(manager, company.get("companyId").getAsString());
        // The template is parsed again here, so tests that add to or edit their own parsed copy
        // never change LEAVE_FORM for later tests.
        flow = server.store.createFlow(company, "请假", JsonParser.parseString(LEAVE_FORM).getAsJsonArray(), manager);
    }

    /** The workbench tile's way in: the form of one flow. */
    CreateApprovalActivity openForm() {
        // The flow id travels as the route's extra; the sorting test reads it back from the intent
        // as the string extra "key".
        RouteUtils.gotoNextActivity("/worker/activity/CreateApprovalActivity", flow.get("flowId").getAsString());
        CreateApprovalActivity form = next(CreateApprovalActivity.class);
        // The form builds its fields only after the flow's template has come from the server on
        // another thread, so the duration field's tag is the sign that the form is ready.
        waitFor("the form", () -> field(form, "duration") != null);
        return form;
    }

    static View field(Activity activity, String elementId) {
        // Searches the whole window by tag and gives null while no view carries that elementId,
        // which lets waitFor poll it.
        return activity.getWindow().getDecorView().findViewWithTag(elementId);
    }

    /** A tap as a user makes it: the screens ignore taps that follow each other too fast. */
    void tap(View view) {
        // Advances the looper clock by 600 ms before the click, so the app's guard against rapid
        // repeat taps sees each tap as a separate one.
        idleFor(600);
        click(view);
    }

    void pickNow(Activity form, String elementId) {
        // The date field's first child opens the picker dialog, and btnSubmit accepts the value
        // the picker shows without changing it.
        tap(((android.view.ViewGroup) field(form, elementId)).getChildAt(0));
        tap(latestDialog().findViewById(R.id.btnSubmit));
    }

    /** Submits a filled leave form as the applicant and returns the new approval's id. */
    int submitLeave(String duration) {
        // Only the required fields are filled in: leave type keeps its default, the remarks are
        // left empty, and start and end take the picker's values.
        CreateApprovalActivity form = openForm();
        pickNow(form, "start");
        pickNow(form, "end");
        type(field(form, "duration").findViewById(R.id.input_single), duration);
        tap(form.findViewById(R.id.create_leave));
        WatchApprovalActivity watch = next(WatchApprovalActivity.class);
        assertTrue(form.isFinishing());
        // The watch screen receives the new approval's id in the bundle "key" under "fkey"; the
        // same int looks the approval up in the store's approvals.
        return watch.getIntent().getBundleExtra("key").getInt("fkey");
    }

    static String value(JsonObject approval, String elementId) {
        // Scans tempShowData and returns the first entry whose elementId matches, or null if none
        // does.
        for (JsonElement e : approval.getAsJsonArray("tempShowData")) {
            if (elementId.equals(e.getAsJsonObject().get("elementId").getAsString())) {
                return e.getAsJsonObject().get("value").getAsString();
            }
        }
        return null;
    }

    @Test
    public void j17_aLeaveFormIsCheckedThenSubmittedToTheFlowsApprover() {
        startLoggedIn(applicant);
        CreateApprovalActivity form = openForm();
        assertTrue(screenText(form).contains("请假时长"));
        pickNow(form, "start");
        pickNow(form, "end");
        // Counted before the first attempt, so the check below can prove the rejected submit sent
        // nothing the store kept.
        int before = server.store.approvals.size();
        tap(form.findViewById(R.id.create_leave));
        // The toast holds a single text, and latestToast ends each text with a newline, hence the
        // trailing newline here.
        assertEquals("请假时长不能为空\n", latestToast());
        assertFalse(form.isFinishing());
        assertEquals(before, server.store.approvals.size());

        type(field(form, "duration").findViewById(R.id.input_single), "2天");
        type(field(form, "remarks").findViewById(R.id.input_area), "回家探亲");
        tap(form.findViewById(R.id.create_leave));
        WatchApprovalActivity watch = next(WatchApprovalActivity.class);

        // The approval is read from the store by the id the form passed on, so these checks cover
        // what was actually sent.
        JsonObject approval = server.store.approvals.get(watch.getIntent().getBundleExtra("key").getInt("fkey"));
        assertEquals(applicant.get("userId"), approval.get("uuid"));
        assertEquals("2天", value(approval, "duration"));
        assertEquals("回家探亲", value(approval, "remarks"));
        // The type was never touched, so it must hold the template's default value.
        assertEquals("事假", value(approval, "leaveType"));
        assertFalse(value(approval, "start").isEmpty());
        // The first step's notification list names who must decide; its first entry has to be the
        // manager the flow was created with.
        JsonArray waiting = approval.getAsJsonArray("steps").get(0).getAsJsonObject().getAsJsonArray("notification");
        assertEquals(manager.get("userId"), waiting.get(0).getAsJsonObject().get("userId"));
        // Waits for the watch screen to load the approval before testing its buttons.
        waitFor("the submitted approval", () -> screenText(watch).contains("2天"));
        // It waits for the manager: the applicant has nothing to decide.
        assertFalse(watch.findViewById(R.id.approval_agree).isShown());

        // The export is the server's PDF of the approval, saved on the device and opened.
        int id = approval.get("flowPathId").getAsInt();
        // Printing either starts an activity to open the file or shows a toast saying where it was
        // saved, and the wait accepts either outcome.
        tap(watch.findViewById(R.id.iv_print));
        waitFor("the exported PDF", () -> peekNext() != null
                || String.valueOf(latestToast()).contains("已保存至"));
        // The file sits in the external cache under approval, named from the flow's title and the
        // approval's flowPathId.
        File pdf = new File(new File(watch.getExternalCacheDir(), "approval"), "请假" + id + ".pdf");
        // The saved bytes must equal the store's file for this approval, so nothing is lost or
        // altered on the way.
        assertArrayEquals(server.store.files.get("approval-" + id + ".pdf"), readAll(pdf));
        // ISO-8859-1 turns each byte into exactly one char, so the PDF header can be checked on
        // binary content.
        assertTrue(new String(readAll(pdf), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
    }

    static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            // Turns a read failure into a test failure, so callers, including lambdas, need not
            // declare IOException.
            throw new AssertionError(e);
        }
    }

    /** The approver's pending list, from the messages tab's approval shortcut. */
    MyApprovialActivity openApprovals() {
        // The route path is used exactly as the app registers it.
        RouteUtils.gotoNextActivity("/worker/activity/MyAoorivalActivity");
        return next(MyApprovialActivity.class);
    }

    /** The page-th list, brought into view as a tap on its tab would. */
    RecyclerView list(MyApprovialActivity approvals, int page) {
        // A one-element array, because the lambda below can only capture effectively final locals
        // but must hand back what it finds.
        RecyclerView[] lists = new RecyclerView[1];
        waitFor("the list", () -> {
            lists[0] = rows(approvals.getWindow().getDecorView(), page, new int[]{0});
            return lists[0] != null;
        });
        ((androidx.viewpager.widget.ViewPager) approvals.findViewById(R.id.approval_viewpager)).setCurrentItem(page);
        return lists[0];
    }

    /** The page-th list of approvals (pending, approved, submitted, copied). */
    static RecyclerView rows(View view, int page, int[] seen) {
        // Counts every rv_wait list in depth-first order through the shared seen counter and
        // returns the one whose position equals page. For example, page 2 gives the third such
        // list met.
        if (view instanceof RecyclerView && view.getId() == R.id.rv_wait) {
            // Post-increment compares before counting, so the first list met is page 0.
            return seen[0]++ == page ? (RecyclerView) view : null;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = rows(group.getChildAt(i), page, seen);
                if (found != null) return found;
            }
        }
        return null;
    }

    WatchApprovalActivity openPending(String title) {
        MyApprovialActivity approvals = openApprovals();
        RecyclerView pending = list(approvals, 0);
        waitFor("the pending approval", () -> screenText(approvals).contains(title));
        View row = null;
        // Keeps the last row whose title matches; if no row matches, row stays null and the click
        // helper's not-null check fails the test.
        for (int i = 0; i < pending.getChildCount(); i++) {
            TextView name = pending.getChildAt(i).findViewById(R.id.name_tv);
            if (name != null && title.contentEquals(name.getText())) row = pending.getChildAt(i);
        }
        tap(row);
        WatchApprovalActivity watch = next(WatchApprovalActivity.class);
        // Those buttons show only once the screen knows the viewer is the approver, so waiting on
        // them is the sign that the decision controls are ready.
        waitFor("the approver's buttons", () -> watch.findViewById(R.id.approval_agree).isShown());
        return watch;
    }

    @Test
    public void j18_theApproverAgreesAndTheApplicantSeesItPassed() {
        JsonObject accountant = newUser("李会计");
        server.store.addMember(company, accountant, 0);
        server.store.selectCompany(accountant, company.get("companyId").getAsString());
        JsonObject copy = new JsonObject();
        copy.addProperty("uuid", accountant.get("userId").getAsString());
        copy.addProperty("showName", "李会计");
        // The accountant is added to the first step's copy list before anything is submitted, so
        // the new approval copies them.
        flow.getAsJsonArray("steps").get(0).getAsJsonObject().getAsJsonArray("ccNotification").add(copy);
        startLoggedIn(applicant);
        int id = submitLeave("1天");

        startLoggedIn(manager);
        WatchApprovalActivity watch = openPending("请假");
        tap(watch.findViewById(R.id.rl_add_comment));
        // The comment dialog is a fragment found by the tag "add comment"; its views come from
        // requireView, because they are not in the activity's own layout.
        androidx.fragment.app.DialogFragment comment = (androidx.fragment.app.DialogFragment)
                watch.getSupportFragmentManager().findFragmentByTag("add comment");
        type(comment.requireView().findViewById(R.id.et_comment), "请做好工作交接");
        tap(comment.requireView().findViewById(R.id.tv_complete));
        waitFor("the comment", () -> screenText(watch).contains("请做好工作交接"));
        // Exactly one comment must reach the store.
        assertEquals(1, server.store.approvals.get(id).getAsJsonArray("comments").size());

        tap(watch.findViewById(R.id.approval_agree));
        BottomEditActivity opinion = next(BottomEditActivity.class);
        type(opinion.findViewById(R.id.et_comments), "同意，注意安全");
        tap(opinion.findViewById(R.id.tv_data_publish));
        // The opinion screen finishes only once the server has accepted the decision.
        waitFor("the decision", opinion::isFinishing);
        JsonObject entry = server.store.approvals.get(id).getAsJsonArray("steps").get(0).getAsJsonObject()
                .getAsJsonArray("notification").get(0).getAsJsonObject();
        assertEquals("同意，注意安全", entry.get("reason").getAsString());
        // After the agreement the approval's status is 2; the refusal test expects 0 while it is
        // waiting and 1 once refused.
        assertEquals(2, server.store.approvals.get(id).get("status").getAsInt());

        startLoggedIn(applicant);
        MyApprovialActivity approvals = openApprovals();
        // Page 2 is the applicant's submitted list, where the approval's row must show the passed
        // status.
        RecyclerView submitted = list(approvals, 2);
        waitFor("the passed approval", () -> {
            for (int i = 0; i < submitted.getChildCount(); i++) {
                TextView status = submitted.getChildAt(i).findViewById(R.id.status_tv);
                if (status != null && "已通过".contentEquals(status.getText())) return true;
            }
            return false;
        });

        // The colleague whom the flow copies opens it from 抄送我 and sees what the applicant filled in.
        startLoggedIn(accountant);
        MyApprovialActivity copied = openApprovals();
        // Page 3 is the list copied to the user.
        RecyclerView toMe = list(copied, 3);
        waitFor("the copied approval", () -> titled(toMe).containsKey("请假"));
        tap(titled(toMe).get("请假"));
        WatchApprovalActivity seen = next(WatchApprovalActivity.class);
        waitFor("the applicant's values", () -> screenText(seen).contains("1天"));
    }

    @Test
    public void j18_aRefusalNeedsAReason() {
        startLoggedIn(applicant);
        int id = submitLeave("3天");

        startLoggedIn(manager);
        WatchApprovalActivity watch = openPending("请假");
        tap(watch.findViewById(R.id.approval_refuse));
        BottomEditActivity opinion = next(BottomEditActivity.class);
        tap(opinion.findViewById(R.id.tv_data_publish));
        // Publishing with an empty opinion on a refusal must only bring up this toast; the next
        // lines check that the screen stays open and the status stays 0.
        waitFor("the refusal", () -> "请填写拒绝理由\n".equals(latestToast()));
        assertFalse(opinion.isFinishing());
        assertEquals(0, server.store.approvals.get(id).get("status").getAsInt());

        type(opinion.findViewById(R.id.et_comments), "项目上线期间不能请假");
        tap(opinion.findViewById(R.id.tv_data_publish));
        waitFor("the decision", opinion::isFinishing);
        JsonObject refused = server.store.approvals.get(id);
        assertEquals(1, refused.get("status").getAsInt());
        assertEquals("项目上线期间不能请假", refused.getAsJsonArray("steps").get(0).getAsJsonObject()
                .getAsJsonArray("notification").get(0).getAsJsonObject().get("reason").getAsString());
    }

    /** The rows a list shows by their titles, top down. */
    static Map<String, View> titled(RecyclerView list) {
        // A LinkedHashMap keeps the rows top down; when two rows share a title, the later row's
        // view replaces the earlier one under the same key.
        Map<String, View> rows = new LinkedHashMap<>();
        // A null list yields an empty map, so waitFor can poll before the list exists.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name_tv);
            if (name != null) rows.put(name.getText().toString(), list.getChildAt(i));
        }
        return rows;
    }

    @Test
    public void j18_mySubmissionsAreListedUnder我提交的AndTheTypeFilterNarrowsThem() {
        startLoggedIn(applicant);
        submitLeave("1天");
        // The first flow is kept, because openForm and submitLeave always use the current flow.
        JsonObject leave = flow;
        flow = server.store.createFlow(company, "调休", JsonParser.parseString(LEAVE_FORM).getAsJsonArray(), manager);
        submitLeave("2天");

        MyApprovialActivity approvals = openApprovals();
        tap(approvals.findViewById(R.id.tv_my_submit));
        // The submitted list here is xrv_submit, shown by the 我提交的 tab; comparing sets ignores the
        // order of the rows.
        waitFor("my two approvals", () -> titled(approvals.findViewById(R.id.xrv_submit)).keySet().equals(Set.of("调休", "请假")));
        RecyclerView submitted = approvals.findViewById(R.id.xrv_submit);
        // 类型 offers the company's flows by type; the first one is 请假.
        tap(((View) submitted.getParent()).findViewById(R.id.ll_approval_type));
        tap(latestDialog().findViewById(R.id.btnSubmit));
        waitFor("the 请假 approval alone", () -> titled(submitted).keySet().equals(Set.of("请假")));

        // A row opens the form of its flow.
        tap(titled(submitted).get("请假"));
        CreateApprovalActivity form = next(CreateApprovalActivity.class);
        // The row opens the form of its own flow, not of the flow created last.
        assertEquals(leave.get("flowId").getAsString(), form.getIntent().getStringExtra("key"));
        waitFor("the form", () -> field(form, "duration") != null);
    }

    @Test
    public void j17_anEarlierApprovalIsPickedAsARelatedOne() {
        startLoggedIn(applicant);
        submitLeave("1天");
        JsonArray template = JsonParser.parseString(LEAVE_FORM).getAsJsonArray();
        template.add(JsonParser.parseString("""
                {"componentName": "associated", "label": "关联审批", "field": "related", "elementId": "related", "isShow": 1}"""));
        flow = server.store.createFlow(company, "出差", template, manager);
        CreateApprovalActivity form = openForm();
        tap(field(form, "related").findViewById(R.id.iv_add));
        // Adding a related approval starts the picker for a result; the test builds that picker
        // from the same intent and returns its result to the form by hand.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        MyApprovialActivity picker = Robolectric.buildActivity(MyApprovialActivity.class, request.intent).setup().get();
        // The picker shows the user's own submissions on page 2.
        RecyclerView mine = list(picker, 2);
        waitFor("my leave", () -> titled(mine).containsKey("请假"));
        tap(titled(mine).get("请假"));
        tap(picker.findViewById(R.id.bottom_commit));
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Waits for the related approval's card, which shows its submission time, to appear in the
        // form.
        waitFor("the related approval in the form", () -> screenText(form).contains("提交时间"));
        assertTrue(screenText(form).contains("请假\n"));
    }

    @Test
    public void j17_theApprovalPickerOpensAgainWhenItsScreenIsRecreated() {
        startLoggedIn(applicant);
        // The select extra puts the list into picking mode; after recreation the commit button
        // must still give RESULT_OK.
        ActivityController<MyApprovialActivity> picker = Robolectric.buildActivity(MyApprovialActivity.class,
                new Intent(app(), MyApprovialActivity.class).putExtra("select", true)).setup();
        picker.recreate();
        tap(picker.get().findViewById(R.id.bottom_commit));
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());
    }

    @Test
    public void j17_aFormulaWaitsForItsDivisorAndThenShowsTheResult() {
        JsonArray template = JsonParser.parseString(LEAVE_FORM).getAsJsonArray();
        // The equation divides cost by days. With 300 and 3 the field must show 100, and it waits
        // until both inputs hold a value.
        template.addAll(JsonParser.parseString("""
                [{"componentName": "input", "label": "差旅费", "field": "cost", "elementId": "cost", "type": "number", "isShow": 1},
                 {"componentName": "input", "label": "出差天数", "field": "days", "elementId": "days", "type": "number", "isShow": 1},
                 {"componentName": "equation", "label": "每天费用", "field": "daily", "elementId": "daily",
                  "equation": ["cost", "/", "days"], "isShow": 1}]""").getAsJsonArray());
        flow = server.store.createFlow(company, "出差", template, manager);
        startLoggedIn(applicant);
        CreateApprovalActivity form = openForm();
        type(field(form, "cost").findViewById(R.id.input_single), "300");
        type(field(form, "days").findViewById(R.id.input_single), "3");
        TextView daily = field(form, "daily").findViewById(R.id.label_value);
        waitFor("the daily cost", () -> "100".contentEquals(daily.getText()));
    }

    @Test
    public void j18_anApprovalHandedToAColleagueStillOpensForTheApplicant() {
        JsonObject assistant = newUser("李助理");
        server.store.addMember(company, assistant, 0);
        startLoggedIn(applicant);
        int id = submitLeave("2天");

        startLoggedIn(manager);
        WatchApprovalActivity watch = openPending("请假");
        tap(watch.findViewById(R.id.approval_trans));
        SelectTransApprovalActivity transfer = next(SelectTransApprovalActivity.class);
        RecyclerView users = transfer.findViewById(R.id.rv_select_user);
        // Tapping the first row of the user list starts the colleague picker for a result; the
        // test answers it with one colleague under the key "result".
        tap(users.getChildAt(0));
        ShadowActivity.IntentForResult pick = shadowOf(transfer).getNextStartedActivityForResult();
        SelectColleaguesBean colleague = new SelectColleaguesBean();
        colleague.setId(assistant.get("userId").getAsString());
        colleague.setName("李助理");
        shadowOf(transfer).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("result", new ArrayList<>(List.of(colleague))));
        type(transfer.findViewById(R.id.et_desc), "出差期间由李助理审批");
        tap(transfer.findViewById(R.id.bt_commit));
        waitFor("the transfer", transfer::isFinishing);

        startLoggedIn(applicant);
        // Builds the same bundle the form passed on, so the watch screen opens straight from the
        // route with the approval's id.
        Bundle key = new Bundle();
        key.putInt("fkey", id);
        RouteUtils.gotoNextActivity("/worker/activity/WatchApprovalActivity", key);
        WatchApprovalActivity mine = next(WatchApprovalActivity.class);
        waitFor("the transfer on the applicant's page", () -> screenText(mine).contains("出差期间由李助理审批"));
    }

    @Test
    public void j17_aFlowWhoseApprovalStepsAreRequiredIsSubmittedWithThem() {
        JsonArray template = JsonParser.parseString(LEAVE_FORM).getAsJsonArray();
        // The last template element is the audit step, so this one flow requires its approval
        // steps.
        template.get(template.size() - 1).getAsJsonObject().addProperty("isRequired", 1);
        flow = server.store.createFlow(company, "年假", template, manager);
        startLoggedIn(applicant);
        int id = submitLeave("5天");
        // The stored approval takes its title from the flow's name.
        assertEquals("年假", server.store.approvals.get(id).get("title").getAsString());
    }
}
