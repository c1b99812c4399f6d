package com.galsalia.qbh_mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.galsalia.qbh_mall.mvp.account.view.act.LoginActivity;
import com.galsalia.qbh_mall.mvp.other.act.GuideActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import mallstub.MallServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a tap on its icon would, with Robolectric as the host and the mall stand-in as
 * its server: the launcher activity of the manifest runs with its real timers and requests, and
 * each screen it opens is started in turn. A user's taps take it through the guide (agree, skip)
 * and the login (the demo account) to the main screen. Each screen's visible texts are printed and
 * a screenshot saved in target/screens.
 *
 * <pre>mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private final File screens = new File(System.getProperty("screens", "target/screens"));
    private int shots;

    @Test
    public void start() throws Exception {
        MallServer mall = Host.mall();
        screens.mkdirs();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launcher);
        while (screen != null) {
            if (screen instanceof GuideActivity) {
                tap(dialogView(R.id.btn_i_know));
                show(screen, "agreed");
                tap(screen.findViewById(R.id.iv_skip));
            } else if (screen instanceof LoginActivity) {
                Host.type(screen, R.id.et_input_pwd_phone, Host.DEMO_PHONE);
                Host.type(screen, R.id.et_input_pwd_pwd, Host.DEMO_PASSWORD);
                tap(screen.findViewById(R.id.cb_protocol));
                tap(screen.findViewById(R.id.btn_login));
            }
            Intent next = waitForNext(screen instanceof LoginActivity ? 10000 : 4000);
            if (next == null) {
                break;
            }
            screen = open(next);
        }
        mall.stop();
    }

    private Activity open(Intent intent) throws Exception {
        Host.assertRegistered(intent);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        runFor(1500);
        show(activity, "");
        return activity;
    }

    /** Lets real time pass: the looper's clock moves with the wall clock, so timers fire as on a phone. */
    private void runFor(long millis) throws InterruptedException {
        for (long passed = 0; passed < millis; passed += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private Intent waitForNext(long millis) throws InterruptedException {
        for (long passed = 0; passed < millis; passed += 50) {
            Intent next = Host.nextIntent();
            if (next != null) {
                return next;
            }
            runFor(50);
        }
        return null;
    }

    private void tap(View view) throws InterruptedException {
        view.performClick();
        runFor(500);
    }

    private View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    private void show(Activity activity, String step) throws IOException {
        String name = String.format("%02d-%s%s", ++shots, activity.getClass().getSimpleName(), step.isEmpty() ? "" : "-" + step);
        System.out.println("== " + name);
        System.out.println("   " + Host.screenText(activity));
        save(activity.getWindow().getDecorView(), name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog: " + Host.dialogText());
            save(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    private void save(View root, String name) throws IOException {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
