/*
 * Exercises the session store and the HTTP API as the app wires them: Repository from Injection,
 * and HttpDataSourceImpl on RetrofitClient's ApiService, both talking to ApiServer. The first test
 * sets every session value and checks which ones logout clears. The second drives address paging,
 * edit-by-create and delete through blocking Observables. The third uses Repository's callback API
 * to see a 401 end the session and open AuthActivity, and an already-owned course fail the order
 * with the server's message while a PaySuccessEvent is still posted.
 */
package com.meldevio.jyfs.data;

import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.app.Injection;
import com.meldevio.jyfs.data.source.HttpDataSource;
import com.meldevio.jyfs.data.source.http.HttpDataSourceImpl;
import com.meldevio.jyfs.data.source.http.service.ApiService;
import com.meldevio.jyfs.entity.event.PaySuccessEvent;
import com.meldevio.jyfs.entity.response.AddressEntity;
import com.meldevio.jyfs.ui.main.AuthActivity;
import com.meldevio.jyfs.utils.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import apiserver.ApiServer;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageRequest;
import me.goldze.mvvmhabit.http.PageResponse;
import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The session store and the API through HttpDataSourceImpl/Repository as Injection builds them, against the API stand-in. */
public class RepositoryTest extends AppTestCase {
    /**
     * Gives the session setters and getters and the callback-style calls (myAddress, createOrder)
     * used by the first and third tests.
     */
    private Repository repository;
    /**
     * Raw API access returning Observables of BaseResponse, used where the test wants the server's
     * answer without Repository's callbacks.
     */
    private HttpDataSource http;

    /**
     * Gets both entry points from the app's own factories before every test, so calls go through
     * the same Retrofit setup as the app.
     */
    @Before
    public void build() {
        repository = Injection.provideDemoRepository();
        http = HttpDataSourceImpl.getInstance(RetrofitClient.getInstance().create(ApiService.class));
    }

    @Test
    public void sessionValuesAreKeptAndLogoutClearsOnlyTheSession() {
        // first start: callers unbox the grade id
        assertEquals(0, (int) repository.getGradeId());
        // A user id that was never set reads as null, unlike the grade id, which reads as 0.
        assertNull(repository.getUserId());

        // Sets every session value so that logout's effect on each one can be checked separately.
        repository.setToken("t-1");
        repository.setUserId(42);
        repository.setUserName("华为用户");
        repository.setAvatar("a.png");
        repository.setGradeId(3);
        repository.setGradeName("三年级");
        repository.saveHwPushToken("push-1");

        // logout resets the token, user name and avatar to empty strings and the user id to null,
        // as the asserts below show.
        repository.logout();
        assertEquals("", repository.getToken());
        assertNull(repository.getUserId());
        assertEquals("", repository.getUserName());
        assertEquals("", repository.getAvatar());
        // the grade and the push token belong to the device
        assertEquals(3, (int) repository.getGradeId());
        assertEquals("三年级", repository.getGradeName());
        assertEquals("push-1", repository.getHwPushToken());
    }

    @Test
    public void signedInUserPagesCreatesUpdatesAndDeletesAddresses() {
        // signIn leaves a token the address calls must carry; the user starts with no addresses,
        // so the total below is exactly 3.
        signIn();
        for (String name : new String[]{"张三", "李四", "王五"}) {
            // addressCreate answers with the new address id as a string of digits.
            assertTrue(ok(http.addressCreate(address(name))).matches("\\d+"));
        }
        // The first request leaves the page unset and gets 2 of the 3 addresses; page 2 then holds
        // the third, read as last.
        PageRequest<Object> request = new PageRequest<>();
        request.setPageSize(2);
        PageResponse<AddressEntity> first = ok(http.addressList(request));
        assertEquals(3, first.getTotal());
        assertEquals(2, first.getList().size());
        assertEquals("张三", first.getList().get(0).getName()); // the first address is the default
        request.setPage(2);
        AddressEntity last = ok(http.addressList(request)).getList().get(0);

        // Sending an entity that already has an id through addressCreate updates it: the answer is
        // that same id, and the count stays 3.
        last.setName("赵六");
        assertEquals(String.valueOf(last.getId()), ok(http.addressCreate(last)));
        // A page of 20 holds all the addresses, so the renamed one can be found by name.
        request.setPage(1);
        request.setPageSize(20);
        List<AddressEntity> all = ok(http.addressList(request)).getList();
        assertEquals(3, all.size());
        assertEquals(last.getId(), all.stream().filter(a -> a.getName().equals("赵六")).findFirst().get().getId());

        // Deletes the default (first) address; myAddress then answers with a different address
        // than the deleted one.
        ok(http.addressDelete(first.getList().get(0).getId()));
        assertEquals(2, ok(http.addressList(request)).getTotal());
        assertNotEquals(first.getList().get(0).getId(), ok(http.myAddress()).getId());
    }

    @Test
    public void perUserCallWithoutSessionSignsOutAndOwnedCourseAnswersCode2() {
        // The server rejects this token, so the call must fail with HTTP 401 instead of reaching
        // the success callback.
        repository.setToken("expired");
        repository.setUserId(7);
        // A single-slot array lets the lambdas record the outcome; the success path stores an
        // AssertionError, so either outcome ends the wait.
        Throwable[] failed = new Throwable[1];
        repository.myAddress(a -> failed[0] = new AssertionError("answered"), e -> failed[0] = e);
        // until waits for the asynchronous callback; the assert fails if it never arrives.
        assertTrue(until(() -> failed[0] != null));
        assertEquals(401, ((HttpException) failed[0]).code());
        // Repository reacts to the 401 by clearing the session as logout does and starting
        // AuthActivity.
        assertEquals("", repository.getToken());
        assertNull(repository.getUserId());
        assertEquals(AuthActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Signs in again for a valid session and makes course 101 already owned on the server.
        assertTrue(ApiServer.grantCourse(signIn().getToken(), 101));
        List<Object> events = new java.util.ArrayList<>();
        // Subscribes before the order so that a PaySuccessEvent posted during the failing call is
        // captured; it is disposed straight after so it cannot see later tests.
        Disposable bus = RxBus.getDefault().toObservable(PaySuccessEvent.class).subscribe(events::add);
        failed[0] = null;
        // Orders an owned course: the failure carries the server's message, and exactly one
        // PaySuccessEvent is still posted.
        repository.createOrder(Collections.singletonMap("courseId", "101"), p -> failed[0] = new AssertionError("ordered"), e -> failed[0] = e);
        assertTrue(until(() -> failed[0] != null));
        bus.dispose();
        assertEquals("您已购买该课程", failed[0].getMessage());
        assertEquals(1, events.size());
    }

    /**
     * Builds a complete address in which only the name varies, so the three creates differ only by
     * name.
     */
    private static AddressEntity address(String name) {
        AddressEntity a = new AddressEntity();
        a.setName(name);
        a.setPhone("13800138000");
        a.setProvince("浙江省");
        a.setCity("杭州市");
        a.setArea("西湖区");
        a.setAddress("文三路1号");
        return a;
    }

    /**
     * Blocks for the first emitted response and fails, with the server's msg as the message,
     * unless the code is 200; returns data, e.g. the new id string for addressCreate.
     */
    private static <T> T ok(io.reactivex.Observable<BaseResponse<T>> call) {
        BaseResponse<T> response = call.blockingFirst();
        assertEquals(response.getMsg(), 200, response.getCode());
        return response.getData();
    }
}
