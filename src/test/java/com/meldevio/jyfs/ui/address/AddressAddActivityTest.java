/*
 * Drives AddressAddActivity against ApiServer after signIn. In the first test it is opened from
 * AddressListActivity's "新增" with course 101 owned, and saving with the default switch on sends
 * the workbook and makes the list show the new address on resume. The second test starts the form
 * directly with extras. It walks the form's checks in order, then shows a saved address filling
 * the form and the region picker's wheels, the save continuing to VideoV2Activity for the course,
 * and an address passed in the intent taking precedence over the saved one. open waits out the
 * loading popup, and wheels gathers the picker's NumberPickers.
 */
package com.meldevio.jyfs.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.entity.response.AddressEntity;
import com.meldevio.jyfs.helper.PayHelperTest;
import com.meldevio.jyfs.ui.video.VideoV2Activity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

import static com.meldevio.jyfs.helper.PayHelperTest.await;
import static com.meldevio.jyfs.helper.PayHelperTest.click;
import static com.meldevio.jyfs.helper.PayHelperTest.dialog;
import static com.meldevio.jyfs.helper.PayHelperTest.shown;
import static com.meldevio.jyfs.helper.PayHelperTest.loading;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The address form: a new address from the list (the user has none saved yet), the checks in order,
 * and the saved address filling the form and the region picker.
 */
public class AddressAddActivityTest extends AppTestCase {
    /**
     * The signed-in repository, used for server-side setup and checks outside the UI.
     */
    private Repository repository;

    /**
     * Every test needs a session, because the list, the form and checkDelivery all work per user.
     */
    @Before
    public void signInFirst() {
        signIn();
        repository = repo();
    }

    @Test
    public void newAddressIsSavedTheWorkbookSentAndTheListReloadsOnResume() {
        // Owning course 101 gives a workbook to send, which checkDelivery reports on after the
        // save.
        assertTrue(ApiServer.grantCourse(repository.getToken(), 101));
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class).setup();
        View listRoot = list.get().getWindow().getDecorView();
        // The list loads asynchronously; the empty-state text confirms the user starts with no
        // address.
        assertTrue(until(() -> shown(listRoot, "暂无地址") != null));
        click(shown(listRoot, "新增"));
        // Pausing the list as if it went behind the form means the later resume triggers its
        // reload.
        list.pause();

        // null takes the AddressAddActivity that the list's click started instead of starting a
        // new one.
        Activity activity = open(null);
        View form = activity.getWindow().getDecorView();
        shown(form, "收件人").setText("李四");
        shown(form, "手机号").setText("13900139000");
        shown(form, "详细地址").setText("长安街1号");
        // Confirming the picker without turning a wheel takes its initial choice, shown joined as
        // 北京市北京市东城区.
        click(shown(form, "所在地区"));
        click(shown(dialog("城市选择").getWindow().getDecorView(), "确定"));
        assertEquals("北京市北京市东城区", shown(form, "北京市北京市东城区").getText().toString());
        ((Switch) form.findViewById(R.id.switch_default)).setChecked(true);
        // Saving with the switch on and no courseId extra finishes the form and starts no other
        // activity.
        click(shown(form, "保存"));
        assertTrue(until(() -> "提交成功，马上安排发货".equals(toast())));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // await turns the callback API into a return value; checkDelivery answers 0 after the
        // save.
        Integer waiting = await((ok, fail) -> repository.checkDelivery(ok, fail));
        assertEquals(0, (int) waiting);

        // Resuming the list reloads it from the server, so the new address appears.
        list.resume();
        assertTrue(until(() -> shown(listRoot, "李四") != null));
        // Drives the list through the rest of its lifecycle so it does not outlive the test.
        list.pause().stop().destroy();
    }

    @Test
    public void checksRunInOrderAndTheSavedAddressFillsTheFormAndThePicker() {
        View form = open(new Intent()).getWindow().getDecorView();
        TextView name = shown(form, "收件人");
        TextView phone = shown(form, "手机号");
        // Each row holds a name, a phone and the expected toast; one more field is filled per
        // step, so each check fires only once the earlier ones pass, e.g. a 10-digit phone gives
        // the format error and 11 digits moves on to the region.
        String[][] steps = {{"", "", "收件人不能为空"}, {"李四", "", "手机号不能为空"},
                {"李四", "1390013900", "手机号格式错误"}, {"李四", "13900139000", "所在地不能为空"}};
        for (String[] step : steps) {
            name.setText(step[0]);
            phone.setText(step[1]);
            click(shown(form, "保存"));
            assertEquals(step[2], toast());
            // A failed check stops before any request, so no loading popup appears.
            assertFalse(loading());
        }

        AddressEntity saved = new AddressEntity();
        saved.setName("王五");
        saved.setPhone("13700137000");
        saved.setProvince("广东省");
        saved.setCity("深圳市");
        saved.setArea("南山区");
        saved.setAddress("科技园2号");
        // Saved on the server before the form opens, so the form loads it as the user's address.
        PayHelperTest.<String>await((ok, fail) -> repository.addressCreate(saved, ok, fail));
        // With courseId 101 the form fetches the saved address; the wait is for both its name and
        // its joined region.
        View root = open(new Intent().putExtra("courseId", 101)).getWindow().getDecorView();
        assertTrue(until(() -> shown(root, "王五") != null && shown(root, "广东省深圳市南山区") != null));
        click(shown(root, "广东省深圳市南山区"));
        List<String> choice = new ArrayList<>();
        // Reads each wheel's shown value in layout order: the province, city and area of the saved
        // address.
        for (NumberPicker wheel : wheels(dialog("城市选择").getWindow().getDecorView(), new ArrayList<>())) {
            choice.add(wheel.getDisplayedValues()[wheel.getValue()]);
        }
        assertEquals(java.util.Arrays.asList("广东省", "深圳市", "南山区"), choice);
        click(shown(dialog("城市选择").getWindow().getDecorView(), "确定"));

        // Saving with a courseId finishes into VideoV2Activity for that course.
        click(shown(root, "保存"));
        assertTrue(until(() -> "提交成功，马上安排发货".equals(toast())));
        Intent course = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoV2Activity.class.getName(), course.getComponent().getClassName());
        assertEquals(101, course.getIntExtra("courseId", 0));

        // editing another address keeps it in the form, not the saved one
        String id = PayHelperTest.<String>await((ok, fail) -> repository.addressCreate(saved, ok, fail));
        // Only the id, name and phone are set; the form shows this intent address, not the
        // server's saved one.
        AddressEntity other = new Gson().fromJson("{\"id\":" + id + ",\"name\":\"赵六\",\"phone\":\"13600136000\"}", AddressEntity.class);
        View edit = open(new Intent().putExtra("address", other)).getWindow().getDecorView();
        assertNotNull(shown(edit, "赵六"));
        assertNull(shown(edit, "王五"));
    }

    /** Starts the form the app asked for (intent null) or one with these extras; waits for the saved address. */
    private static Activity open(Intent extras) {
        // startNext gives the activity the app last started; otherwise the extras' intent is aimed
        // at AddressAddActivity and started.
        Activity form = extras == null ? startNext()
                : start(AddressAddActivity.class, extras.setClass(RuntimeEnvironment.getApplication(), AddressAddActivity.class));
        assertEquals(AddressAddActivity.class, form.getClass());
        // Waits until the loading popup for the saved address is gone, so the form's fields are
        // settled.
        assertTrue(until(() -> !loading()));
        return form;
    }

    /**
     * Collects every NumberPicker under view into out, depth-first in child order, and returns
     * out.
     */
    private static List<NumberPicker> wheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
