package com.pelrovik.taxi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.db.manager.OrderListManagerNew;
import com.lh.baseutil.sdk.SDK;
import com.lh.baseutil.utils.MMkvUtils;
import com.lh.baseutil.utils.sharepreferences.SharedPreferencesUtil;
import com.lh.mvvmhabit.base.CommonModel;
import com.pelrovik.standin.server.StandInServer;
import com.pelrovik.taxi.model.LoginRepository;
import com.pelrovik.taxi.task.KeepAliveLocationTask;
import com.pelrovik.taxi.utils.AppForegroundChecker;
import com.pelrovik.taxi.utils.LoginUtil;
import com.pelrovik.taxi.utils.map.baidu.BaiduMapUtils;
import com.pelrovik.taxi.utils.map.baidu.BbxBaiduMapUtils;
import com.pelrovik.taxi.utils.map.gaode.GaodeMapUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: the app runs on Robolectric against the stand-in server (one per run,
 * emptied before each test), with the agreement already accepted unless a test says otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.shared();
    }

    /**
     * Empties the server and the stored user (UserDb keeps them in statics that outlive one test's
     * Application), and starts as an install whose agreement was accepted before: onCreate ran
     * before this could store the flag, so the set-up it would have run follows here.
     */
    @Before
    public void resetServer() {
        server.reset();
        UserDb.clearUserInfo();
        MMkvUtils.putBooleanValue("bbx_agreement_status", true);
        SDK.ins = null; // a process singleton: this test's Application registers its own receiver
        MyApplication.mIns.lazyInit();
    }

    /**
     * Ends the session as a logout does and lets requests still under way answer inside this test
     * (until the server has had none for a while), so that nothing of it reaches the next one (the
     * statics of the app outlive its Application).
     */
    @After
    public void endSession() throws Exception {
        LoginUtil.exit(MyApplication.mIns, false);
        com.dranevo.taxi.util.LoginUtil.exit(MyApplication.mIns, false);
        settle(); // a request still under way would reach the next test's emptied server with this test's token
        idle();
        freshProcessStatics();
        // ButterKnife turns clicks off until a posted reset runs; a test may end before it does
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Puts the app's process-wide statics back to what a new process starts with: the next test's
     * Application is new, but these live in classes loaded once for the whole run.
     */
    private static void freshProcessStatics() throws Exception {
        // RxJava's timers outlive this test's screens (the workbench polls every 10 s): a tick in a
        // later test would run them there, making OrderListManager anew on this test's database
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
        // Singletons bound to the Application that made them: the next onCreate makes new ones.
        GaodeMapUtils.getInstance().stopLocationClient();
        BaseApplication.getmInstance().stopLocationClient();
        forget(GaodeMapUtils.class, "instance"); // its location client listens to this test's device
        forget(BbxBaiduMapUtils.class, "instance");
        forget(BaiduMapUtils.class, "instance");
        forget(BaseApplication.class, "mInstance"); // the BBX module's caches, location and trace client
        forget(KeepAliveLocationTask.class, "instance");
        forget(AppForegroundChecker.class, "instance"); // counts the activities of its own Application only
        forget(AppForegroundChecker.class, "currentActivity");
        forget(OrderListManagerNew.class, "instance"); // the stored users, orders and track (database)
        forget(OrderListManager.class, "instance");
        forget(SharedPreferencesUtil.class, "mSharedPreferencesUtil"); // the stored personal info
        forget(MyApplication.class, "floatWindowViewModel"); // the float window's state (driver status, taxi, bbx...)
        com.lh.base.notify.Publisher.clear(); // screens and modules of this test listening to pushes
        com.dranevo.taxi.interfaces.notify.Publisher.clear();
        forget(com.dranevo.taxi.baselib.rxbus.RxBus.class, "instance"); // and to events: a later post would run them
        forget(com.lh.baseutil.rxbus.RxBus.class, "instance");
        MyApplication.loginMode = 0; // 1 after a BBX login: the net-car keep-alive then stays silent
        MyApplication.isOnline = false;
        MyApplication.pushList.clear();
        MyApplication.isFromScheme = false;
        MyApplication.isSuspendWind = false;
        MyApplication.isShowWind = false;
        MyApplication.isTaskRunning = false;
        MyApplication.netHasInit = false;
        MyApplication.initSdkTime = false;
        com.pelrovik.taxi.sdk.ForSDk.loginflag = 0;
        com.dranevo.taxi.ForSDk.loginflag = 0;
    }

    private static void forget(Class<?> owner, String staticField) throws Exception {
        Field field = owner.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Lets the answers still under way arrive (until the server has had no request for a while) and
     * drops the screens they started: after a session ends, a late answer for its token starts the
     * login prompt.
     */
    protected static void settle() {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int seen = -1, quiet = 0;
        for (int i = 0; i < 100 && (i < 4 || tasks.getActiveCount() > 0 || quiet < 4); i++) {
            idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            int now = server.requests().size();
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
        }
        while (shadowOf(MyApplication.mIns).getNextStartedActivity() != null) {
            idle();
        }
    }

    /** Runs what is due on the main looper, moving its clock on by 100 ms. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets network answers (which arrive on other threads) reach the main looper until the condition holds. */
    protected static void until(String what, BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static <A extends Activity> A launch(Class<A> activityClass) {
        return launch(activityClass, new Intent());
    }

    protected static <A extends Activity> A launch(Class<A> activityClass, Intent intent) {
        intent.setClassName("com.pelrovik.taxi", activityClass.getName());
        A activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        idle();
        return activity;
    }

    /** Waits for the activity to start another one, and returns that intent. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        until("an activity started from " + activity.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A follow(Intent intent) throws ClassNotFoundException {
        Class<A> activityClass = (Class<A>) Class.forName(intent.getComponent().getClassName());
        return launch(activityClass, intent);
    }

    /**
     * Logs a driver in through the app's own SMS-code login (code sent by the server, read as
     * the person reads the SMS) and stores the user and phone as the verify-code screen does.
     */
    protected static void loginAs(String phone) {
        UserDb.savePhone(phone);
        CommonModel.getInstance().sendCode(phone, "driver_code").observeForever(r -> { });
        until("the SMS code for " + phone, () -> server.lastCode(phone) != null);
        AtomicBoolean stored = new AtomicBoolean();
        new LoginRepository().login(phone, server.lastCode(phone), 2).observeForever(response -> {
            if (response != null && response.getCode() == 0) {
                UserDb.updateUser(response.getResult());
                OrderListManager.getInstance(MyApplication.mIns).insert(phone);
                stored.set(true);
            }
        });
        until("the login of " + phone, stored::get);
    }
}
