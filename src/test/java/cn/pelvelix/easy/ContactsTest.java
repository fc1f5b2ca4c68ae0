/*
 * Robolectric tests for the contacts tab and the contact picker. Each test first seeds
 * friendships, companies, members and departments on server.store. It then signs in with start(me)
 * and reads what the screens list. Contacts pages 0, 1 and 2 are the merged list (全部), the friends
 * list and the company tree. The picker tests read the result that ContactJoinActivity returns
 * under "select_result".
 */
package cn.pelvelix.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import cn.pelvelix.comeasy.view.ContactJoinActivity;
import cn.pelvelix.easy.contacts.view.activity.ChildDepartmentActivity;
import cn.pelvelix.easy.mine.view.activity.InviteJoinCompanyByQRActivity;
import cn.pelvelix.easy.view.activity.MainActivity;
import cn.pelvelix.im.bean.ContactItemBean;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** J10: the contacts tab's three lists, a department's members and the contact picker. */
public class ContactsTest extends ContactsAppTest {

    @Test
    public void theThreeTabsListWhatTheServerHoldsAndADepartmentOpensItsMembers() {
        // The colleague joins the company but is never befriended, so they should appear only on
        // the company page and never on the friends page.
        JsonObject me = person("王明");
        JsonObject friend = person("李雷");
        server.store.befriend(me, friend);
        JsonObject company = server.store.createCompany("星辰科技", me);
        JsonObject colleague = person("韩梅");
        server.store.addMember(company, colleague, 0);
        JsonObject developer = person("张伟");
        JsonObject designer = person("赵敏");
        server.store.addMember(company, developer, 0);
        server.store.addMember(company, designer, 0);
        // A null parent makes 研发部 top-level, and 前端组 takes 研发部's id as its parent. The designer
        // therefore sits two levels down and must not appear at the top of the tree.
        JsonObject rd = server.store.addDepartment(company, "研发部", null, developer);
        server.store.addDepartment(company, "前端组", rd.get("id").getAsString(), designer);
        // Without a selected company the company page shows the no-company view instead of a tree.
        server.store.selectCompany(me, company.get("companyId").getAsString());

        start(me);
        View friends = contactsPage(1);
        waitForListed(friends, name(friend));
        assertFalse(listed(friends).contains(name(colleague)));
        View company2 = contactsPage(2);
        waitForListed(company2, "研发部");
        // The top of the tree lists direct members and 研发部's child 前端组 by name, but not the nested
        // member.
        String tree = listed(company2);
        assertTrue(tree.contains(name(colleague)) && tree.contains(name(developer)) && tree.contains("前端组"));
        assertFalse(tree.contains(name(friend)));
        assertFalse(tree.contains(name(designer)));
        // 全部 merges the friends into the colleagues it loads; the friends it reads are those
        // already shown, so the tab showing again lists both.
        backToMain();
        // The designer listed here shows that 全部 includes colleagues from nested departments, not
        // just the top level of the tree.
        View all = contactsPage(0);
        waitForListed(all, name(friend));
        assertTrue(listed(all).contains(name(designer)));

        // A department row in the tree opens ChildDepartmentActivity for that department.
        tap(company2, "前端组");
        ChildDepartmentActivity department = next(ChildDepartmentActivity.class);
        assertTrue(screenText(department).contains(name(designer)));
        // The developer belongs to 研发部 rather than 前端组, so the child screen lists only its own
        // member.
        assertFalse(screenText(department).contains(name(developer)));
    }

    @Test
    public void thePickerReturnsTheChosenFriendToItsCaller() {
        JsonObject me = person("孙丽");
        JsonObject friend = person("吴涛");
        server.store.befriend(me, friend);
        JsonObject company = server.store.createCompany("远山物流", me);
        server.store.selectCompany(me, company.get("companyId").getAsString());

        start(me);
        View all = contactsPage(0);
        waitForText(all, "邀请同事");
        tap(all, "邀请同事");
        ActivityController<InviteJoinCompanyByQRActivity> invite = nextController(InviteJoinCompanyByQRActivity.class);
        click(invite.get().findViewById(R.id.share_tv1));
        Intent request = peekNext();

        ActivityController<ContactJoinActivity> picker = nextController(ContactJoinActivity.class);
        View sure = picker.get().findViewById(R.id.sure_btn);
        // Confirm stays disabled until at least one contact is ticked.
        assertFalse(sure.isEnabled());
        View root = picker.get().getWindow().getDecorView();
        waitForText(root, name(friend));
        tap(root, name(friend));
        assertTrue(sure.isEnabled());
        click(sure);

        assertTrue(picker.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());
        Intent result = shadowOf(picker.get()).getResultIntent();
        @SuppressWarnings("unchecked")
        List<ContactItemBean> chosen = (List<ContactItemBean>) result.getSerializableExtra("select_result");
        assertEquals(1, chosen.size());
        assertEquals(id(friend), chosen.get(0).getId());
        // Handing the picker's result intent back to the invite screen makes it send the
        // invitation. idleFor lets that finish before the toast is read.
        shadowOf(invite.get()).receiveResult(request, Activity.RESULT_OK, result);
        idleFor(100);
        assertEquals("邀请已发送", latestToast().trim());
    }

    @Test
    public void thePickerStillPicksAfterItsScreenIsRecreated() {
        JsonObject me = person("郑雪");
        JsonObject friend = person("冯涛");
        server.store.befriend(me, friend);

        start(me);
        // The picker is built directly with the extra "type" set to 1, rather than reached through
        // the invite screen.
        ActivityController<ContactJoinActivity> picker = Robolectric.buildActivity(ContactJoinActivity.class,
                new Intent(app(), ContactJoinActivity.class).putExtra("type", 1)).setup();
        // Recreating before anything is picked checks that the list still loads and selection
        // still works on the new instance.
        picker.recreate();
        View root = picker.get().getWindow().getDecorView();
        waitForText(root, name(friend));
        tap(root, name(friend));
        click(picker.get().findViewById(R.id.sure_btn));

        @SuppressWarnings("unchecked")
        List<ContactItemBean> chosen = (List<ContactItemBean>)
                shadowOf(picker.get()).getResultIntent().getSerializableExtra("select_result");
        assertEquals(id(friend), chosen.get(0).getId());
    }

    @Test
    public void theCompanyTabWithoutACompanyOpensTheDrawerToJoinOne() {
        JsonObject me = person("钱多");
        MainActivity activity = start(me);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer is closed without animation so that its open state afterwards can only come
        // from the join click.
        drawer.closeDrawer(GravityCompat.START, false);
        View company = contactsPage(2);
        View join = company.findViewById(R.id.goto_join);
        waitFor("the no-company view", join::isShown);
        idleFor(600);
        click(join);
        // The drawer slides open as the screen draws its frames.
        for (int frame = 0; frame < 100 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            idleFor(16);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }
}
