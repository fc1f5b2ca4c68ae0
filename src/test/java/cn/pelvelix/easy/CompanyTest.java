/*
 * Robolectric tests of the company screens reached from the main screen's drawer: creating,
 * binding to a taken name, joining on request or invitation, switching and leaving. Each test
 * builds users and companies directly on the test server's store, with companyOf also making the
 * new company the user's current one. startLoggedIn then opens the app as that user. Checks read
 * the server store's companies, members and system messages, alongside the screens. A second user
 * is started on the same device with another startLoggedIn call, which replaces the stored user.
 * Notices are handed to their screens as the Bundles built here.
 */
package cn.pelvelix.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.easy.mine.view.activity.ApplyJoinCompanyActivity;
import cn.pelvelix.easy.mine.view.activity.BeInvitedJoinCompanyActivity;
import cn.pelvelix.easy.mine.view.activity.CompanyBindingActivity;
import cn.pelvelix.easy.mine.view.activity.CreateCompanyActivity;
import cn.pelvelix.easy.mine.view.activity.CreateCompanySuccessActivity;
import cn.pelvelix.easy.mine.view.activity.EnterpriseManagerActivity;
import cn.pelvelix.easy.mine.view.activity.ManageApplyJoinCompanyActivity;
import cn.pelvelix.easy.mine.view.activity.PhoneInvitationActivity;
import cn.pelvelix.easy.view.activity.MainActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvelix.arouter.RouteUtils;

import org.junit.Test;

/** J14: creating, joining, switching and leaving companies, from the main screen's drawer. */
public class CompanyTest extends AppTest {

    private static String unique(String prefix) {
        // Appends the decimal nanoTime without its first seven digits. For example, a value of
        // 12345678901234 gives the prefix plus "8901234". This keeps company names from different
        // calls apart, since tests share the server's store.
        return prefix + String.valueOf(System.nanoTime()).substring(7);
    }

    private static JsonObject companyOf(JsonObject user, String name) {
        // Creates the company with this user, then selects it on the server as the user's current
        // company, which the drawer header shows.
        JsonObject company = server.store.createCompany(name, user);
        server.store.selectCompany(user, company.get("companyId").getAsString());
        return company;
    }

    private static boolean isMember(JsonObject company, JsonObject user) {
        // Compares the user's userId element against each member entry, which for Gson primitives
        // matches by value.
        return company.getAsJsonArray("members").contains(user.get("userId"));
    }

    /** The row of a list that shows the text, or null. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder texts = new StringBuilder();
            collectTexts(list.getChildAt(i), texts);
            if (texts.toString().contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void createACompanyAndSwitchToItFromTheDrawer() {
        JsonObject user = newUser("周八");
        String firstName = unique("甲商贸");
        // The first company is current before the app starts, so the drawer header shows its name
        // until the switch.
        companyOf(user, firstName);
        MainActivity main = startLoggedIn(user);
        click(main.findViewById(R.id.create_tv));
        CreateCompanyActivity create = next(CreateCompanyActivity.class);
        String name = unique("乙科技");
        type(create.findViewById(R.id.company_name_et), name);
        click(create.findViewById(R.id.login_btn));

        CreateCompanySuccessActivity success = next(CreateCompanySuccessActivity.class);
        // Finds the new company on the server by its unique name, or null when none was created.
        JsonObject created = server.store.companies.values().stream()
                .filter(c -> c.get("companyName").getAsString().equals(name)).findFirst().orElse(null);
        assertNotNull(created);
        assertEquals(user.get("userId"), created.get("adminId"));
        click(success.findViewById(R.id.back_btn));

        MainActivity home = next(MainActivity.class);
        RecyclerView companies = home.findViewById(R.id.company_recycler);
        waitFor("both companies in the drawer", () -> row(companies, name) != null && row(companies, firstName) != null);
        // Creating a second company does not change the current one: the header still shows the
        // first name.
        assertEquals(firstName, ((TextView) home.findViewById(R.id.dep_pos_tv)).getText().toString());
        click(row(companies, name));
        waitFor("the switch", () -> ((TextView) home.findViewById(R.id.dep_pos_tv)).getText().toString().equals(name));
        // The tap must change the current company on the server, not only the header text.
        assertEquals(created, server.store.currentCompany(user));
    }

    @Test
    public void aTakenNameOffersToBindTheCompany() {
        JsonObject owner = newUser("冯一");
        String name = unique("丙物流");
        // The name is already held by another user's company, so creating it must lead to the
        // offer to bind.
        companyOf(owner, name);
        MainActivity main = startLoggedIn(newUser("陈二"));
        click(main.findViewById(R.id.create_tv));
        CreateCompanyActivity create = next(CreateCompanyActivity.class);
        type(create.findViewById(R.id.company_name_et), name);
        click(create.findViewById(R.id.login_btn));

        // Waits for a showing dialog that has a confirm button, since other dialogs may be shown
        // first.
        waitFor("the offer to bind", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.dialog_commit) != null);
        click(latestDialog().findViewById(R.id.dialog_commit));
        CompanyBindingActivity binding = next(CompanyBindingActivity.class);
        // The binding screen opens with the taken name already filled in.
        assertEquals(name, ((TextView) binding.findViewById(R.id.et_company_name)).getText().toString());
        // Accepting the offer creates no second company with that name.
        assertEquals(1, server.store.companies.values().stream()
                .filter(c -> c.get("companyName").getAsString().equals(name)).count());
    }

    /** What the notice list hands to the request screen when the admin taps a join request. */
    /**
     * The admin creates a company from the main screen and, from its success screen, invites a
     * phone (with a name, where one is given).
     */
    private void inviteFromANewCompany(JsonObject admin, String name, String invitedName, String phone) {
        // The admin is started logged in, so the invitation goes out under the admin's name and
        // from the newly created company.
        MainActivity main = startLoggedIn(admin);
        click(main.findViewById(R.id.create_tv));
        CreateCompanyActivity create = next(CreateCompanyActivity.class);
        type(create.findViewById(R.id.company_name_et), name);
        click(create.findViewById(R.id.login_btn));
        // phone_tv on the success screen opens the phone invitation screen.
        click(next(CreateCompanySuccessActivity.class).findViewById(R.id.phone_tv));
        PhoneInvitationActivity invite = next(PhoneInvitationActivity.class);
        RecyclerView rows = invite.findViewById(R.id.rv);
        // The invitation form must show exactly one empty row before the test fills it.
        waitFor("the first row", () -> rows.getChildCount() == 1);
        // The name is left blank when invitedName is null, which the last test uses for a phone
        // with no account.
        if (invitedName != null) type(rows.getChildAt(0).findViewById(R.id.name_et), invitedName);
        type(rows.getChildAt(0).findViewById(R.id.phone_et), phone);
        click(invite.findViewById(R.id.login_btn));
        // The invitation screen finishing is the sign that sending is done.
        waitFor("the invitation sent", invite::isFinishing);
    }

    /**
     * Copies the notice into the keys the request screen reads. For example, extraContent.userId
     * goes to APPLYUID, targetId to TARGETID and systemMessageId to MESSAGEID, and operate is
     * stored as an int. Each field read must exist on the notice, or getAsString fails.
     */
    private static Bundle joinRequestNotice(JsonObject notice) {
        JsonObject extra = notice.getAsJsonObject("extraContent");
        Bundle bundle = new Bundle();
        bundle.putString("COMPANYID", extra.get("companyId").getAsString());
        bundle.putString("COMPANYNAME", extra.get("companyName").getAsString());
        bundle.putString("APPLYUID", extra.get("userId").getAsString());
        bundle.putString("TARGETID", notice.get("targetId").getAsString());
        bundle.putString("APPLYREALNAME", extra.get("realName").getAsString());
        bundle.putString("APPLYREASON", extra.get("additionText").getAsString());
        bundle.putString("MESSAGEID", notice.get("systemMessageId").getAsString());
        bundle.putInt("OPERATE", notice.get("operate").getAsInt());
        return bundle;
    }

    @Test
    public void aJoinRequestReachesTheAdminWhoseAgreementAddsTheMember() {
        JsonObject admin = newUser("吴九");
        String name = unique("丁建设");
        JsonObject company = companyOf(admin, name);
        JsonObject member = newUser("郑十");

        MainActivity main = startLoggedIn(member);
        // in_tv opens the join request form.
        click(main.findViewById(R.id.in_tv));
        ApplyJoinCompanyActivity apply = next(ApplyJoinCompanyActivity.class);
        type(apply.findViewById(R.id.company_et), name);
        type(apply.findViewById(R.id.reason_et), "新入职");
        click(apply.findViewById(R.id.join_btn));
        // A disabled join button marks the request as sent.
        waitFor("the request sent", () -> !apply.findViewById(R.id.join_btn).isEnabled());
        // Asking to join does not add the member. Only the admin's agreement does.
        assertFalse(isMember(company, member));

        // The admin, signed in on this device, opens the notice of the request.
        JsonArray notices = server.store.systemMessages.get(admin.get("userId").getAsString());
        // The request produced exactly one notice for the admin.
        assertEquals(1, notices.size());
        JsonObject notice = notices.get(0).getAsJsonObject();
        assertEquals("applyCompany", notice.get("action").getAsString());
        // The admin now replaces the member as the stored user on this device.
        startLoggedIn(admin);
        RouteUtils.gotoNextActivity("/mine/activity/ManageApplyJoinCompanyActivity", joinRequestNotice(notice));
        ManageApplyJoinCompanyActivity manage = next(ManageApplyJoinCompanyActivity.class);
        assertEquals("郑十", ((TextView) manage.findViewById(R.id.name_et)).getText().toString());
        assertEquals("新入职", ((TextView) manage.findViewById(R.id.reason_et)).getText().toString());
        click(manage.findViewById(R.id.join_btn));

        // Agreement adds the user to the company's members. The next checks require the request
        // screen to close and the company to appear in the member's own companyList.
        waitFor("the member added", () -> isMember(company, member));
        waitFor("the request closed", () -> !manage.findViewById(R.id.join_btn).isEnabled());
        assertTrue(member.getAsJsonArray("companyList").toString().contains(company.get("companyId").getAsString()));
        // The same notice object on the server now has operate set to 2.
        assertEquals(2, notice.get("operate").getAsInt());
    }

    @Test
    public void leavingTheCurrentCompanyMovesToAnotherFirst() {
        JsonObject owner = newUser("钱一");
        JsonObject left = companyOf(owner, unique("戊食品"));
        // The owner's second company is made current last, and both companies then get the member.
        JsonObject kept = companyOf(owner, unique("己服饰"));
        JsonObject member = newUser("孙二");
        server.store.addMember(left, member, 0);
        server.store.addMember(kept, member, 0);
        // The member's current company is the one about to be left, so leaving it has to move the
        // member elsewhere.
        server.store.selectCompany(member, left.get("companyId").getAsString());

        MainActivity main = startLoggedIn(member);
        click(main.findViewById(R.id.company_manager_tv));
        EnterpriseManagerActivity manager = next(EnterpriseManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.recycle_view);
        String leftName = left.get("companyName").getAsString();
        waitFor("the companies", () -> row(list, leftName) != null);
        // Taps the exit control inside the leaving company's row, then confirms in the dialog that
        // follows.
        click(row(list, leftName).findViewById(R.id.exit_company));
        click(latestDialog().findViewById(R.id.dialog_commit));

        waitFor("the member gone", () -> !isMember(left, member));
        // After leaving, the member's current company on the server is the one kept.
        assertEquals(kept, server.store.currentCompany(member));
        // The row disappears once the list reloads without the company.
        waitFor("the list without it", () -> row(list, leftName) == null);
    }

    @Test
    public void aPhoneInvitationToTheNewCompanyLetsTheInvitedUserAskToJoin() {
        JsonObject admin = newUser("蒋一");
        // The admin already has one company before creating the invited-to one from the main
        // screen.
        companyOf(admin, unique("庚制造"));
        JsonObject invited = newUser("沈二");
        String name = unique("辛电子");
        inviteFromANewCompany(admin, name, "沈二", invited.get("phone").getAsString());
        // The invited user is new, so the invitation is this user's first notice.
        JsonObject notice = server.store.systemMessages.get(invited.get("userId").getAsString()).get(0).getAsJsonObject();
        assertEquals("inviteCompany", notice.get("action").getAsString());
        JsonObject extra = notice.getAsJsonObject("extraContent");
        assertEquals(name, extra.get("companyName").getAsString());

        // The invited user opens the notice (as the notice list hands it on) and asks to join.
        startLoggedIn(invited);
        // Only the company id, name and apply source are handed on, as the notice list does for an
        // invitation.
        Bundle bundle = new Bundle();
        bundle.putString("COMPANYID", extra.get("companyId").getAsString());
        bundle.putString("COMPANYNAME", extra.get("companyName").getAsString());
        bundle.putString("APPLYSOURCE", extra.get("applySource").getAsString());
        RouteUtils.gotoNextActivity("/mine/activity/FriendInvitationActivity", bundle);
        BeInvitedJoinCompanyActivity join = next(BeInvitedJoinCompanyActivity.class);
        click(join.findViewById(R.id.join_btn));
        // The join screen finishing marks the request as sent.
        waitFor("the request sent", join::isFinishing);

        JsonObject company = server.store.companies.get(extra.get("companyId").getAsString());
        // Asking to join from an invitation still leaves the user outside the company, and the
        // admin receives a new applyCompany notice as the last one.
        assertFalse(isMember(company, invited));
        JsonArray adminNotices = server.store.systemMessages.get(admin.get("userId").getAsString());
        assertEquals("applyCompany", adminNotices.get(adminNotices.size() - 1).getAsJsonObject().get("action").getAsString());
    }

    @Test
    public void aPhoneInvitationReadsWhoInvitesToWhichCompany() {
        JsonObject admin = newUser("韩五");
        companyOf(admin, unique("壬传媒"));
        String name = unique("癸文化");
        // This phone has no account when the invitation is sent.
        String phone = newPhone();
        inviteFromANewCompany(admin, name, null, phone);

        // The phone's owner signs up later and finds the invitation among the notices.
        JsonObject invited = server.store.createUser(phone, "Abc12345");
        // The new account already has the invitation as its first notice, so the server keeps
        // invitations by phone until that phone signs up.
        JsonObject notice = server.store.systemMessages.get(invited.get("userId").getAsString()).get(0).getAsJsonObject();
        // The message joins the admin's real name, a fixed phrase and the company name.
        assertEquals("韩五邀请您加入" + name, notice.get("messageContent").getAsString());
    }
}
