package com.meldevio.jyfs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldevio.jyfs.app.AppViewModelFactory;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.entity.request.HuaweiAuthRequest;
import com.meldevio.jyfs.entity.response.AuthEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in its host (Robolectric, see AppTestRunner) against the API stand-in, with helpers to
 * run the main looper while replies arrive and to read what the screen shows.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestCase {
    /**
     * Static so closeScreens can close every screen started by start(), including those opened
     * through startNext.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** App-side singletons outlive a test's Application: start each test signed out with no settings. */
    @Before
    public void clearStore() {
        // Clears the same default store that the app's SPUtils wraps.
        com.blankj.utilcode.util.SPUtils.getInstance().clear();
    }

    /** Closes the test's screens, so their bus subscriptions end with them. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : STARTED) {
            try {
                // Drives each screen through pause, stop and destroy, so ViewModel onDestroy hooks
                // and bus cleanup run.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the app
            }
        }
        STARTED.clear();
        // Runs whatever the destroyed screens posted, so nothing leaks into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for about the given time, letting network replies arrive meanwhile. */
    protected static void idle(long millis) {
        // Each step advances the looper clock by 50 ms and sleeps 5 ms of real time for background
        // replies. For example, 500 gives 10 steps: 500 ms of looper time and about 50 ms real.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            sleep(5);
        }
        // A final idle runs anything that became due during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (its clock too) until the condition holds, at most 15 s of real time. */
    protected static boolean until(BooleanSupplier condition) {
        // The limit is measured in real time, while the looper clock moves 50 ms per check; a
        // countdown of several seconds therefore passes quickly.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            // Real time for io-thread replies to reach the main looper between checks.
            sleep(20);
        }
        return false;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        STARTED.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Starts the activity the app last asked for, or returns null. */
    @SuppressWarnings("unchecked")
    protected static Activity startNext() {
        // Each call consumes the intent it returns, so repeated calls walk through the app's start
        // requests in turn.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return start(cls, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The latest toast's text (the app's toasts carry it in their own view), or null. */
    protected static String toast() {
        // Lets a toast posted to the main looper appear before it is read.
        idle(50);
        // The toast's text is read from its view, joining every visible text in it.
        return ShadowToast.getLatestToast() == null ? null : String.join("", texts(ShadowToast.getLatestToast().getView()));
    }

    /** The texts of the visible text views under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The first view under the view (shown or not) showing exactly the text, or null. */
    protected static View find(View view, String text) {
        return find(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The first view of the type under the view, or null. */
    protected static <T extends View> T find(View view, Class<T> type) {
        return type.cast(find(view, type::isInstance));
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        // Depth-first and pre-order, and views that are not VISIBLE are searched too, unlike in
        // texts().
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static Repository repo() {
        return AppViewModelFactory.getInstance(RuntimeEnvironment.getApplication()).getRepository();
    }

    /** Signs a new Huawei user (小明) in on the API stand-in and keeps the session as AuthViewModel does. */
    protected static AuthEntity signIn() {
        // System.nanoTime makes each id new, so every call signs in a fresh user.
        return signIn("hw-" + System.nanoTime());
    }

    protected static AuthEntity signIn(String huaweiId) {
        HuaweiAuthRequest request = new HuaweiAuthRequest();
        request.setHuaweiId(huaweiId);
        request.setNickName("小明");
        AuthEntity[] out = new AuthEntity[1];
        repo().huaweiAuth(request, auth -> out[0] = auth, e -> {
        });
        // Fails the test if the sign-in reply does not arrive within the until limit; errors are
        // ignored and end up as this timeout.
        assertTrue(until(() -> out[0] != null));
        // Stores the session fields in the repository, so later requests run as this user.
        repo().setUserId(out[0].getId());
        repo().setUserName(out[0].getNickName());
        repo().setToken(out[0].getToken());
        repo().setInvitationCode(out[0].getInvitationCode());
        return out[0];
    }

    private static void collect(View view, List<String> out) {
        // GONE and INVISIBLE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so the list holds only texts that are shown.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
