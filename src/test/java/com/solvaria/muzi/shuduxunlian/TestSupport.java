package com.solvaria.muzi.shuduxunlian;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.example.baselibrary.utils.OnClickCheck;
import com.example.baselibrary.utils.SPUtil;
import com.example.baselibrary.utils.ToastMsg;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/** Plumbing the tests share: the server stand-in, the main looper, and the base library's static guards. */
public final class TestSupport {

    /** A version record at the installed versionCode 1 (no update offered), ads on. */
    public static final String VERSION_1 = "{\"version_code\":1,\"version_name\":\"1.0.0\",\"document_size\":\"1\","
            + "\"update_msg\":\"\",\"url_path\":\"\",\"version_information_type\":1}";

    private TestSupport() {
    }

    /** Starts the server stand-in with this version record and points the app's base address at it. */
    public static AppServer startServer(String versionRecordJson) {
        AppServer server = new AppServer(versionRecordJson);
        server.start();
        System.setProperty("shudu.base_api", server.baseUrl());
        return server;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Lets the next guarded tap through (OnClickCheck refuses taps within 1 s). */
    public static void allowClick() throws Exception {
        setStatic(OnClickCheck.class, "lastClickTime", 0L);
    }

    /** Lets ToastMsg.show show again (nothing hides toasts here, so it stays "showing"). */
    public static void allowToast() throws Exception {
        setStatic(ToastMsg.class, "isToastShowing", false);
    }

    /** Idles the main looper until done holds (an HTTP reply has come back); fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what + ", last toast: " + ShadowToast.getTextOfLatestToast());
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** MainActivity's update check has answered (it stores the ad switch). */
    public static void awaitVersionReply(Activity a) throws InterruptedException {
        waitFor("the version reply", () -> (int) SPUtil.getInstance(a).getData("sud_sp_ad_open", -1) != -1);
    }

    /** Starts MainActivity and lets its update check come back before the test goes on. */
    public static MainActivity startMain() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitVersionReply(activity);
        idle();
        return activity;
    }
}
