package com.galsalia.qbh_mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.utils.UserSP;
import com.galsalia.qbh_mall.entity.user.UserResult;
import com.galsalia.qbh_mall.utils.AESUtil;
import com.galsalia.qiniu.Qiniu;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.white.easysp.EasySP;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.test.platform.app.InstrumentationRegistry;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import mallstub.MallServer;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part in the tests: the mall stand-in, screens started as Android starts them, and the
 * screens they open followed one by one.
 */
public final class Host {

    public static final String DEMO_PHONE = "13800138000";
    public static final String DEMO_PASSWORD = "qbh123456";

    private static MallServer mall;

    /** Requests in flight: the app runs each on Schedulers.io() (RxUtil.translate). */
    private static final AtomicInteger BUSY = new AtomicInteger();

    static {
        RxJavaPlugins.setIoSchedulerHandler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        BUSY.incrementAndGet();
                        return worker.schedule(() -> {
                            try {
                                run.run();
                            } finally {
                                BUSY.decrementAndGet();
                            }
                        }, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        });
    }

    private Host() {
    }

    /**
     * The mall stand-in in its seeded state, with the app pointed at it; Alipay's stand-in answers
     * unpaid again. EventBus and the local broadcasts start afresh: screens of earlier tests stay
     * subscribed to the process-wide default bus and broadcast manager.
     */
    public static MallServer mall() {
        forget(EventBus.class, "defaultInstance");
        forget(LocalBroadcastManager.class, "mInstance");
        if (mall == null) {
            mall = MallServer.start();
        }
        mall.reset();
        PayTask.setNextResultStatus(null);
        mall.aesKey = AESUtil.key;
        BaseApi.BASE_API = mall.baseUrl();
        Qiniu.UPLOAD_URL = mall.uploadUrl();
        return mall;
    }

    private static void forget(Class<?> type, String instance) {
        try {
            Field field = type.getDeclaredField(instance);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** As after the first launch: the guide has been seen. */
    public static void guideSeen() {
        EasySP.init(RuntimeEnvironment.getApplication()).putBoolean("is_first_start_up", true);
    }

    /** Logs in through the API as LoginPresenter does, storing the token. */
    public static UserResult login(String phone, String password) {
        HttpResult<UserResult> result = Http.get().apiService(UserApi.class).loginByPwd(phone, password).blockingFirst();
        assertEquals(result.getMessage(), "1", result.getCode());
        UserSP.get().setToken(result.getObject().getAuthentication());
        return result.getObject();
    }

    public static UserResult loginDemo() {
        guideSeen();
        return login(DEMO_PHONE, DEMO_PASSWORD);
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Starts the screen with the intent and lets its first requests finish. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The next screen the app opened, started as Android would; fails if it opened another or none. */
    public static <T extends Activity> T next(Class<T> screen) {
        Intent intent = nextIntent();
        assertNotNull("no screen was opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertRegistered(intent);
        return start(screen, intent);
    }

    /** Fails where the manifest registers no activity for the intent, as Android would. */
    public static void assertRegistered(Intent intent) {
        assertNotNull("not in the manifest: " + intent.getComponent(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
    }

    /** The next intent the app started an activity with, or null. */
    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The user leaves the screen and comes back to it (onPause, onResume), then it settles. */
    public static void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        settle();
    }

    /** Runs the main looper until no request is in flight and nothing is left to run now. */
    public static void settle() {
        Wait.until(() -> BUSY.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the main looper until the condition holds (requests run on their own threads). */
    public static void until(java.util.function.BooleanSupplier condition) {
        Wait.until(condition);
    }

    /** Lets time pass for the app's timers. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, then lets the requests it starts finish. */
    public static void click(View view) {
        assertNotNull(view);
        view.performClick();
        settle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Hands the screen a picked picture as the picker would (the camera and album are a device),
     * then waits until the screen's loading (upload token and upload) is over.
     */
    public static void pickPicture(Activity screen, int requestCode) {
        try {
            File file = File.createTempFile("picked", ".png");
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            ArrayList<LocalMedia> list = new ArrayList<>();
            list.add(media);
            Intent data = new Intent();
            data.putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
            shadowOf(screen).callOnActivityResult(requestCode, Activity.RESULT_OK, data);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        until(() -> ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("loading_dialog") == null);
    }

    /** The texts a user sees under the view. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    public static String screenText(Activity activity) {
        return String.join(" | ", texts(activity.getWindow().getDecorView()));
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static String dialogText() {
        Dialog dialog = latestDialog();
        return dialog == null || !dialog.isShowing() ? "" : String.join(" | ", texts(dialog.getWindow().getDecorView()));
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
