/*
 * Drives AddressListActivity through Robolectric against the test server behind Repository and
 * ApiServer. Each test first signs in, stores addresses with save, then starts the activity and
 * uses until to wait for the list, which renders asynchronously. The select test passes the
 * "select" and "courseId" extras, picks a row and confirms the dialog. It then expects the list to
 * finish, the course player to start and the delivery check to answer 0. The other tests start
 * without extras and cover editing, adding, deleting and paging. Every lookup goes through the
 * shown, dialog and click helpers, so the assertions rest on exact on-screen strings.
 */
package com.meldevio.jyfs.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.entity.response.AddressEntity;
import com.meldevio.jyfs.helper.PayHelperTest;
import com.meldevio.jyfs.ui.video.VideoV2Activity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

import static com.meldevio.jyfs.helper.PayHelperTest.await;
import static com.meldevio.jyfs.helper.PayHelperTest.click;
import static com.meldevio.jyfs.helper.PayHelperTest.dialog;
import static com.meldevio.jyfs.helper.PayHelperTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The signed-in user's addresses: choosing one to send the workbook of a bought course to, editing,
 * deleting, adding and paging.
 */
public class AddressListActivityTest extends AppTestCase {
    private Repository repository;

    @Before
    public void signInFirst() {
        // Runs before every test; signing in must happen before the repository is read and before
        // any address is saved.
        signIn();
        repository = repo();
    }

    @Test
    public void choosingAnAddressSendsTheWorkbookThereAndOpensTheCourse() {
        // Grants course 101 on the server. The list is opened with courseId 101, and that id must
        // come back on the VideoV2Activity intent.
        assertTrue(ApiServer.grantCourse(repository.getToken(), 101));
        save("张三", "13800138000");
        Activity list = start(AddressListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class)
                .putExtra("select", true).putExtra("courseId", 101));
        // The rows load asynchronously, so until polls for the saved name before any row text is
        // read.
        assertTrue(until(() -> shown(list.getWindow().getDecorView(), "张三") != null));
        // The address line joins the province, city, area and street set in save with no
        // separators. The hint text is expected here in select mode and is absent in the next
        // test, which starts without the extra.
        assertTrue(texts(list.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "13800138000", "广东省深圳市南山区科技园1号", "点击选择此地址发货")));

        // In select mode a tap on the row submits the delivery and opens a success dialog; its
        // confirm button then produces the toast and finishes the list.
        click(shown(list.getWindow().getDecorView(), "张三"));
        click(shown(dialog("提交成功，马上安排发货！").getWindow().getDecorView(), "确定"));
        assertTrue(until(() -> "操作成功".equals(toast())));
        assertTrue(list.isFinishing());
        // getNextStartedActivity pops the oldest unchecked start, so this is the activity launched
        // after the confirmation.
        Intent course = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoV2Activity.class.getName(), course.getComponent().getClassName());
        assertEquals(101, course.getIntExtra("courseId", 0));
        // await turns the ok/fail callback pair into a returned value; here checkDelivery must
        // answer 0 once an address was chosen for the granted course.
        Integer waiting = await((ok, fail) -> repository.checkDelivery(ok, fail));
        assertEquals(0, (int) waiting);
    }

    @Test
    public void editDeleteAndAddWithoutSelectMode() {
        save("张三", "13800138000");
        // A null intent means no select extra, so the hint must be missing and a row tap must not
        // open the delivery dialog.
        Activity list = start(AddressListActivity.class, null);
        View root = list.getWindow().getDecorView();
        assertTrue(until(() -> shown(root, "张三") != null));
        assertNull(shown(root, "点击选择此地址发货"));
        click(shown(root, "张三"));
        assertNull(dialog("发货"));

        click(shown(root, "编辑"));
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddressAddActivity.class.getName(), edit.getComponent().getClassName());
        // Editing passes the row's AddressEntity as the "address" parcelable, while adding below
        // passes no extras at all.
        assertEquals("张三", edit.<AddressEntity>getParcelableExtra("address").getName());
        click(shown(root, "新增"));
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddressAddActivity.class.getName(), add.getComponent().getClassName());
        assertNull(add.getExtras());

        click(shown(root, "删除"));
        click(shown(dialog("确定删除此地址").getWindow().getDecorView(), "确定"));
        // After the confirmed delete the list reloads; with its only row gone it shows the empty
        // text and no longer shows the name.
        assertTrue(until(() -> shown(root, "暂无地址") != null));
        assertNull(shown(root, "张三"));
    }

    @Test
    public void laterPagesAppendUntilAllAreLoaded() {
        // 21 addresses are one more than the first page of 20, so exactly one further page is
        // needed.
        for (int i = 0; i < 21; i++) {
            save("收件人" + i, "13800138000");
        }
        Activity list = start(AddressListActivity.class, null);
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_view);
        RecyclerView rows = null;
        // Scans the refresh layout's children until the first RecyclerView. The loop has no bound,
        // so a missing list would end it with an exception rather than an endless wait.
        for (int i = 0; rows == null; i++) {
            rows = refresh.getChildAt(i) instanceof RecyclerView ? (RecyclerView) refresh.getChildAt(i) : null;
        }
        RecyclerView.Adapter<?> adapter = rows.getAdapter();
        // The wait also requires state None, so the first load has fully ended before load-more is
        // triggered.
        assertTrue(until(() -> adapter.getItemCount() == 20 && refresh.getState() == RefreshState.None));
        // autoLoadMore returns true when it starts a load. After all 21 rows are in, the same call
        // must return false.
        assertTrue(refresh.autoLoadMore());
        assertTrue(until(() -> adapter.getItemCount() == 21 && refresh.getState() == RefreshState.None));
        // all 21 loaded: no more pages
        assertFalse(refresh.autoLoadMore());
    }

    /**
     * Creates one address on the server and blocks until the call returns. Every saved address
     * shares the same province, city, area and street, so rows differ only by name and phone.
     */
    private void save(String name, String phone) {
        AddressEntity address = new AddressEntity();
        address.setName(name);
        address.setPhone(phone);
        address.setProvince("广东省");
        address.setCity("深圳市");
        address.setArea("南山区");
        address.setAddress("科技园1号");
        PayHelperTest.<String>await((ok, fail) -> repository.addressCreate(address, ok, fail));
    }
}
