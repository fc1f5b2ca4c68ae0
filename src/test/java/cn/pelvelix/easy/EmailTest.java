/*
 * Drives the e-mail tab of the main screen from end to end under Robolectric. Each test creates
 * users and mailboxes on the stub server, and on GreenMail where mail must really flow, then signs
 * in, opens the tab and binds an account through its login form. It then acts on the screens and
 * checks both the views and the mail server's folders. The private helpers at the bottom carry the
 * shared steps: registering a mailbox in both places, binding it, handing the recipient picker's
 * result back by hand, and finding views by their exact text before tapping their clickable
 * ancestor.
 */
package cn.pelvelix.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import cn.pelvelix.easy.email.view.activity.EmailAccountManagerActivity;
import cn.pelvelix.easy.email.view.activity.EmailDetailActivity;
import cn.pelvelix.easy.email.view.activity.SelectEmailReceiveActivity;
import cn.pelvelix.easy.email.view.activity.WriteEmailActivity;
import cn.pelvelix.easy.email.view.fragment.EmailFragment;
import cn.pelvelix.easy.email.view.viewmodel.EmailViewModel;
import cn.pelvelix.easy.email.view.widget.flowlayout.TagFlowLayout;
import cn.pelvelix.easy.view.activity.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.icegreen.greenmail.store.StoredMessage;
import com.icegreen.greenmail.util.GreenMailUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import jakarta.mail.Flags;
import jakarta.mail.Multipart;

/**
 * J20: the e-mail tab against the mail servers (GreenMail and the MX stand-in) and the stub
 * server's mailboxes.
 */
public class EmailTest extends AppTest {
    /**
     * Used for every mailbox this class registers and typed into every login form, so bind can
     * sign in to any address that mailbox returned.
     */
    private static final String PASSWORD = "Mail-2024";

    @Test
    public void bindsAnAccountOfAnAllowedDomainOnly() throws Exception {
        JsonObject user = newUser("林一");
        String address = mailbox("lin", user);
        EmailFragment email = openEmailTab(startLoggedIn(user));
        View root = email.requireView();

        // The first attempt uses a domain the tab refuses; it must fail with the same dialog text
        // as a wrong password and leave the login form showing.
        type(root.findViewById(R.id.et_account), "lin@elsewhere.example");
        type(root.findViewById(R.id.et_password), PASSWORD);
        click(root.findViewById(R.id.bt_enter));
        assertTrue(text(latestDialog().getWindow().getDecorView()).contains("账号或密码错误"));
        // The refusal dialog is dismissed so the later bind starts from the bare form.
        latestDialog().dismiss();
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_login).getVisibility());

        bind(email, address);
        assertEquals(View.GONE, root.findViewById(R.id.cl_login).getVisibility());
    }

    @Test
    public void anAllowedDomainWithNoMailHostIsRefusedLikeAFailedLogin() {
        EmailFragment email = openEmailTab(startLoggedIn(newUser("林九")));
        View root = email.requireView();

        // No mailbox of mail-three.example exists, so its MX lookup fails.
        type(root.findViewById(R.id.et_account), "lin@mail-three.example");
        type(root.findViewById(R.id.et_password), PASSWORD);
        click(root.findViewById(R.id.bt_enter));
        // Here the refusal is polled for rather than read at once: the dialog has to be both
        // present and showing with the text.
        waitFor("the refusal", () -> latestDialog() != null && latestDialog().isShowing()
                && text(latestDialog().getWindow().getDecorView()).contains("账号或密码错误"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_login).getVisibility());
    }

    @Test
    public void aSharedBusinessMailboxIsSavedEvenWhenItsDomainHasNoMailHost() {
        JsonObject user = newUser("林十");
        // Registered only on the stub server and never added to GreenMail, under the domain that
        // has no mail host, so nothing can log in to it.
        String business = "sales" + System.nanoTime() + "@mail-three.example";
        server.store.createMailbox(business, PASSWORD, "", null, "销售部", user);
        EmailFragment email = openEmailTab(startLoggedIn(user));

        // The view model is scoped to the activity, so this is the same instance the fragment
        // fills, and its account list must come to hold the business address.
        EmailViewModel model = new ViewModelProvider(email.requireActivity()).get(EmailViewModel.class);
        waitFor("the business account saved", () -> model.getEmailAccountLiveData().getValue() != null
                && model.getEmailAccountLiveData().getValue().stream().anyMatch(a -> business.equals(a.getAccountId())));
    }

    @Test
    public void deliveredMailShowsUnreadThenReadAfterOpening() throws Exception {
        JsonObject user = newUser("林二");
        String address = mailbox("lin", user);
        // Delivered through GreenMail's SMTP setup before the app starts, so the mail is already
        // in the inbox when the tab first syncs.
        GreenMailUtil.sendTextEmail(address, "boss@mail-two.example", "周报", "本周的工作", server.mail.greenMail.getSmtp().getServerSetup());
        EmailFragment email = openEmailTab(startLoggedIn(user));
        bind(email, address);
        View row = waitForRow(email, "周报");
        // A visible view_is_read dot marks the row as unread.
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_is_read).getVisibility());
        // Syncing leaves the new mail unread on the server too.
        assertFalse(inbox(address).get(0).isSet(Flags.Flag.SEEN));

        click(row);
        EmailDetailActivity detail = next(EmailDetailActivity.class);
        assertTrue(screenText(detail).contains("周报"));
        // The row is looked up again on every poll because the list may have rebound its views
        // after the read state changed.
        waitFor("the row read", () -> waitForRow(email, "周报").findViewById(R.id.view_is_read).getVisibility() == View.GONE);
        assertTrue(inbox(address).get(0).isSet(Flags.Flag.SEEN));
    }

    @Test
    public void sendsAMailWithAnAttachmentAndKeepsACopyInSent() throws Exception {
        JsonObject user = newUser("林三");
        String address = mailbox("lin", user);
        String to = mailbox("zhou", newUser("周四"));
        EmailFragment email = openEmailTab(startLoggedIn(user));
        bind(email, address);
        // Storage permission is granted up front so that picking the attachment on the write
        // screen is not held up by a permission request.
        shadowOf(app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");

        click(email.requireView().findViewById(R.id.iv_write_email));
        WriteEmailActivity write = next(WriteEmailActivity.class);
        EditText receiver = ((TagFlowLayout) write.findViewById(R.id.tfl_receive)).getEditText();
        type(receiver, to);
        // The done action on the tag layout's edit text is what turns the typed address into a
        // recipient.
        receiver.onEditorAction(EditorInfo.IME_ACTION_DONE);
        type(write.findViewById(R.id.et_theme), "合同");
        File file = new File(app().getCacheDir(), "合同.txt");
        Files.write(file.toPath(), "第一条".getBytes("UTF-8"));
        click(write.findViewById(R.id.iv_file));
        // Robolectric records the started intent instead of opening a document picker, so the
        // file's Uri is handed back by hand with RESULT_OK.
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The attachment label must read "附件（1）" before sending, so the send includes exactly one
        // file.
        waitFor("the attachment", () -> screenText(write).contains("附件（1）"));
        click(write.findViewById(R.id.tv_send));

        waitFor("the mail delivered", () -> inbox(to).size() == 1);
        Multipart body = (Multipart) inbox(to).get(0).getMimeMessage().getContent();
        assertEquals("合同", inbox(to).get(0).getMimeMessage().getSubject());
        // Two body parts are expected: the text of the mail and the attachment at index 1, whose
        // bytes must decode back to the file's text.
        assertEquals(2, body.getCount());
        assertEquals("第一条", new String(body.getBodyPart(1).getInputStream().readAllBytes(), "UTF-8"));
        // Sending must also leave one copy in the sender's Sent folder before the write screen
        // finishes.
        waitFor("the copy in Sent", () -> server.mail.messages(address, "Sent").size() == 1);
        waitFor("the screen closed", write::isFinishing);
    }

    @Test
    public void theRecipientPickerKeepsTheRecipientsPickedBefore() throws Exception {
        JsonObject user = newUser("林十一");
        String address = mailbox("lin", user);
        // The company is created by the sender, and both contacts are registered under its id,
        // which is what puts them in the picker's list.
        String companyId = server.store.createCompany("邮件公司", user).get("companyId").getAsString();
        server.store.createMailbox("zhou" + System.nanoTime() + "@mail-one.example", PASSWORD, companyId, newUser("周十二"), "");
        server.store.createMailbox("wu" + System.nanoTime() + "@mail-one.example", PASSWORD, companyId, newUser("吴十三"), "");
        EmailFragment email = openEmailTab(startLoggedIn(user));
        bind(email, address);
        click(email.requireView().findViewById(R.id.iv_write_email));
        WriteEmailActivity write = next(WriteEmailActivity.class);

        SelectEmailReceiveActivity picker = openPicker(write, "周十二");
        clickText(picker.getWindow().getDecorView(), "周十二");
        completePicker(write, picker);
        picker = openPicker(write, "吴十三");
        // On reopening, the complete button already counts 1, so the picker must have been handed
        // the recipient chosen the first time.
        assertEquals("完成 (1)", text(picker.findViewById(R.id.bt_complete)).trim());
        clickText(picker.getWindow().getDecorView(), "吴十三");
        completePicker(write, picker);
        // A third opening must count both picks, and the write screen must show both names.
        assertEquals("完成 (2)", text(openPicker(write, "吴十三").findViewById(R.id.bt_complete)).trim());
        assertTrue(screenText(write).contains("周十二") && screenText(write).contains("吴十三"));
    }

    @Test
    public void deletingAMailMovesItOutOfTheInbox() throws Exception {
        JsonObject user = newUser("林五");
        String address = mailbox("lin", user);
        GreenMailUtil.sendTextEmail(address, "boss@mail-two.example", "旧通知", "作废", server.mail.greenMail.getSmtp().getServerSetup());
        EmailFragment email = openEmailTab(startLoggedIn(user));
        bind(email, address);
        click(waitForRow(email, "旧通知"));
        EmailDetailActivity detail = next(EmailDetailActivity.class);
        EmailViewModel model = new ViewModelProvider(detail).get(EmailViewModel.class);
        // Delete is tapped only once the detail's view model has loaded the folder list.
        waitFor("the folders", () -> model.getGetFolderListLiveData().getValue() != null);

        click(detail.findViewById(R.id.iv_delete));
        // The confirmation sheet is a DialogFragment tagged "delete" on the detail activity.
        clickText(sheet(detail, "delete"), "确认删除");
        // Deleting moves the mail rather than erasing it: the inbox must empty while Trash gains
        // the message, checked next by its subject.
        waitFor("the mail moved", () -> inbox(address).isEmpty() && !server.mail.messages(address, "Trash").isEmpty());
        assertEquals("旧通知", server.mail.messages(address, "Trash").get(0).getMimeMessage().getSubject());
        waitFor("the detail closed", detail::isFinishing);
    }

    @Test
    public void deletingMailFromTheListInEditModeMovesItOutOfTheInbox() throws Exception {
        JsonObject user = newUser("林八");
        String address = mailbox("lin", user);
        GreenMailUtil.sendTextEmail(address, "boss@mail-two.example", "旧账单", "作废", server.mail.greenMail.getSmtp().getServerSetup());
        EmailFragment email = openEmailTab(startLoggedIn(user));
        bind(email, address);
        View row = waitForRow(email, "旧账单");

        // The title bar's right icon puts the list in edit mode, which shows the per-row select
        // boxes used next.
        click(email.requireView().findViewById(R.id.title_bar_right_iv));
        click(row.findViewById(R.id.iv_select));
        click(email.requireView().findViewById(R.id.tv_delete));
        // Here the confirmation is a child fragment of EmailFragment, not of the activity as on
        // the detail screen, so it is looked up through the child fragment manager.
        clickText(((DialogFragment) email.getChildFragmentManager().findFragmentByTag("delete")).requireView(), "确认删除");
        waitFor("the mail moved", () -> inbox(address).isEmpty() && !server.mail.messages(address, "Trash").isEmpty());
    }

    @Test
    public void aMailboxTheServerDisabledIsRefused() throws Exception {
        JsonObject user = newUser("林六");
        String address = mailbox("lin", user);
        String disabled = mailbox("off", user);
        // Status 0 on the stub server's record disables the second mailbox, while GreenMail still
        // holds it with the right password.
        server.store.mailboxes.get(disabled).addProperty("status", 0);
        EmailFragment email = openEmailTab(startLoggedIn(user));
        bind(email, address);

        click(email.requireView().findViewById(R.id.title_bar_right_tv));
        Activity manager = next(cn.pelvelix.easy.email.view.activity.EmailAccountManagerActivity.class);
        click(manager.findViewById(R.id.tv_add_account));
        Activity add = next(cn.pelvelix.easy.email.view.activity.AddEmailAccountActivity.class);
        type(add.findViewById(R.id.et_account), disabled);
        type(add.findViewById(R.id.et_password), PASSWORD);
        click(add.findViewById(R.id.bt_enter));
        waitFor("the refusal", () -> String.valueOf(latestToast()).contains("当前邮箱不可用"));
        // After the refusal toast, the add screen must still be open.
        assertTrue(!add.isFinishing());
    }

    @Test
    public void theAccountPageShowsTheCapacityAndDeletesTheAccount() throws Exception {
        JsonObject user = newUser("林七");
        String address = mailbox("lin", user);
        // A body of 3000 characters makes the used space land in kilobytes, as the capacity
        // pattern below expects: a leading nonzero digit, then KB.
        GreenMailUtil.sendTextEmail(address, "boss@mail-two.example", "附表", "数".repeat(3000), server.mail.greenMail.getSmtp().getServerSetup());
        EmailFragment email = openEmailTab(startLoggedIn(user));
        bind(email, address);

        click(email.requireView().findViewById(R.id.title_bar_right_tv));
        Activity manager = next(cn.pelvelix.easy.email.view.activity.EmailAccountManagerActivity.class);
        ViewGroup accounts = manager.findViewById(R.id.rv_account_list);
        waitFor("the account list", () -> accounts.getChildCount() == 1);
        click(accounts.getChildAt(0));
        Activity page = next(cn.pelvelix.easy.email.view.activity.EmailAccountActivity.class);
        TextView capacity = page.findViewById(R.id.tv_capacity);
        // Waits for the quota suffix first, so the pattern below is matched only against the
        // loaded text.
        waitFor("the capacity", () -> capacity.getText().toString().endsWith("/50.0MB"));
        assertTrue(capacity.getText().toString().matches("[1-9][0-9.]*KB/50.0MB"));

        click(page.findViewById(R.id.tv_delete));
        clickText(sheet((FragmentActivity) page, "delete"), "删除邮箱");
        waitFor("the account page closed", page::isFinishing);
        // Deleting the only bound account must bring the tab back to its login form.
        waitFor("the login form", () -> email.requireView().findViewById(R.id.cl_login).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSearchThatFailsClearsTheEarlierResults() throws Exception {
        JsonObject user = newUser("林十四");
        String address = mailbox("lin", user);
        GreenMailUtil.sendTextEmail(address, "boss@mail-two.example", "月报", "本月的工作", server.mail.greenMail.getSmtp().getServerSetup());
        EmailFragment email = openEmailTab(startLoggedIn(user));
        bind(email, address);
        View results = email.requireView().findViewById(R.id.rv_search);
        type(email.requireView().findViewById(R.id.et_search), "月报");
        // The first search must list the mail by its subject before the failing one runs.
        waitFor("the result", () -> find(results, "月报") != null);

        // The password changes on the mail server, so the next search fails.
        server.mail.greenMail.getUserManager().getUser(address).setPassword("Changed-1");
        type(email.requireView().findViewById(R.id.et_search), "月报二");
        // The failing search must remove the earlier row, not leave the stale result in place.
        waitFor("the results cleared", () -> find(results, "月报") == null);
    }

    @Test
    public void anAttachmentThatCannotBeDownloadedIsToldOf() throws Exception {
        JsonObject user = newUser("林十五");
        String address = mailbox("lin", user);
        GreenMailUtil.sendAttachmentEmail(address, "boss@mail-two.example", "合同", "见附件", "第一条".getBytes("UTF-8"),
                "text/plain", "合同.txt", "合同", server.mail.greenMail.getSmtp().getServerSetup());
        EmailFragment email = openEmailTab(startLoggedIn(user));
        bind(email, address);
        shadowOf(app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        click(waitForRow(email, "合同"));
        EmailDetailActivity detail = next(EmailDetailActivity.class);
        View attachments = detail.findViewById(R.id.rv_attach);
        waitFor("the attachment", () -> find(attachments, "合同.txt") != null);

        // The mail is deleted from another device before the attachment is opened.
        server.mail.greenMail.getManagers().getImapHostManager()
                .getInbox(server.mail.greenMail.getUserManager().getUser(address)).deleteAllMessages();
        // The attachment row is tapped through its clickable ancestor after its mail is gone from
        // the server.
        click(clickable(find(attachments, "合同.txt")));
        waitFor("the failure told", () -> String.valueOf(latestToast()).contains("下载失败"));
    }

    @Test
    public void theAccountSheetClosesWhenTheScreenIsRecreated() throws Exception {
        JsonObject user = newUser("林十六");
        EmailFragment email = openEmailTab(startLoggedIn(user));
        bind(email, mailbox("lin", user));
        click(email.requireView().findViewById(R.id.title_bar_right_tv));
        // The tap only records the account manager's intent, so the activity is built from that
        // intent by hand below, which gives a controller that can recreate it.
        waitFor("the account manager", () -> peekNext() != null);
        ActivityController<EmailAccountManagerActivity> manager =
                Robolectric.buildActivity(EmailAccountManagerActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
        click(manager.get().findViewById(R.id.bt_switch));
        // Recreating destroys and rebuilds the activity; the sheet tagged "switch_account" that
        // the button opened must not come back with it.
        manager.recreate();
        idleFor(100);
        assertNull(manager.get().getSupportFragmentManager().findFragmentByTag("switch_account"));
    }

    /** A usable mailbox of the user, on the stub server and the mail server; returns its address. */
    private static String mailbox(String name, JsonObject owner) throws Exception {
        // The nanoTime suffix keeps addresses apart across tests that reuse the same name against
        // the shared static server.
        String address = name + System.nanoTime() + "@mail-one.example";
        server.store.createMailbox(address, PASSWORD, "", owner, "");
        server.mail.addMailbox(address, PASSWORD);
        return address;
    }

    private static List<StoredMessage> inbox(String address) {
        return server.mail.messages(address, "INBOX");
    }

    private EmailFragment openEmailTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_email);
        // Selecting the menu item only starts the switch, so this waits until an EmailFragment is
        // attached and has created its view.
        waitFor("the e-mail tab", () -> emailFragment(main) != null && emailFragment(main).getView() != null);
        return emailFragment(main);
    }

    private static EmailFragment emailFragment(FragmentActivity activity) {
        // Returns the first EmailFragment among the activity's top-level fragments, or null when
        // the tab has not been added yet.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EmailFragment) return (EmailFragment) fragment;
        }
        return null;
    }

    /** Binds the address from the login form of the tab; the inbox shows. */
    private void bind(EmailFragment email, String address) {
        View root = email.requireView();
        type(root.findViewById(R.id.et_account), address);
        type(root.findViewById(R.id.et_password), PASSWORD);
        click(root.findViewById(R.id.bt_enter));
        // Binding counts as done only when the mail pane is visible and the title starts with
        // "收件箱".
        waitFor("the inbox", () -> root.findViewById(R.id.cl_email).getVisibility() == View.VISIBLE
                && ((TextView) root.findViewById(R.id.title_bar_left_tv)).getText().toString().startsWith("收件箱"));
    }

    /** Opens the recipient picker by the write screen's add button and the intent it sends. */
    private SelectEmailReceiveActivity openPicker(WriteEmailActivity write, String contact) {
        click(write.findViewById(R.id.iv_add_receive));
        // Reads the intent the add button started, so the picker is built with exactly what the
        // write screen sent, including its earlier picks.
        Intent intent = shadowOf(write).getNextStartedActivityForResult().intent;
        SelectEmailReceiveActivity picker = Robolectric.buildActivity(SelectEmailReceiveActivity.class, intent).setup().get();
        View root = picker.getWindow().getDecorView();
        waitFor(contact, () -> find(root, contact) != null);
        return picker;
    }

    /** Taps 完成 on the picker and hands its result back to the write screen. */
    private void completePicker(WriteEmailActivity write, SelectEmailReceiveActivity picker) {
        click(picker.findViewById(R.id.bt_complete));
        // Passing the picker's own intent lets Robolectric match the result to the write screen's
        // pending request.
        shadowOf(write).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Idles the main looper so the write screen applies the result before the next step.
        ShadowLooper.idleMainLooper();
    }

    /** The row of the mail in the list: the item view that takes the taps. */
    private View waitForRow(EmailFragment email, String title) {
        ViewGroup list = email.requireView().findViewById(R.id.rv_email);
        // A one-element array lets the polling lambda hand the found row out.
        View[] row = new View[1];
        waitFor("the mail " + title, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView view = list.getChildAt(i).findViewById(R.id.tv_title);
                // Each poll rescans every row, so when titles repeat the last match wins.
                if (view != null && title.equals(view.getText().toString())) row[0] = clickable(view);
            }
            return row[0] != null;
        });
        return row[0];
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    private static View sheet(FragmentActivity activity, String tag) {
        // Assumes a DialogFragment with this tag is already attached and its view created.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /** Clicks the clickable view that holds the text, once it shows. */
    private void clickText(View root, String text) {
        View[] found = new View[1];
        // The assignment inside the condition keeps the view the successful poll found.
        waitFor(text, () -> (found[0] = find(root, text)) != null);
        click(clickable(found[0]));
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given one, with no
     * trimming; null when none matches.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View view = find(((ViewGroup) root).getChildAt(i), text);
            if (view != null) return view;
        }
        return null;
    }

    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        // Joins the text of every view under the given one, so the checks above can use contains.
        collectTexts(view, out);
        return out.toString();
    }
}
