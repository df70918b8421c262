/*
 * Tests start-up through StartActivity and MyApplication: the privacy popup on first launch, SDK
 * initialization triggered by the "init_UMConfigure" EventBus message, the splash ad with its 5 s
 * fallback to MainActivity, and the clearing of consent when the stored version code differs.
 * setUp removes Applications that earlier tests left on the process-wide default EventBus, then
 * registers an InitCounter that counts "haveInit" posts. tearDown unregisters the counter, so
 * counts do not carry over between tests. adSdkStarted() checks whether the SDK was started by
 * attempting a splash load. assertStartedMain() takes the next started intent and checks that it
 * targets MainActivity and that the source activity is finishing.
 */
package com.solvaria.muzi.shuduxunlian;

import static com.solvaria.muzi.shuduxunlian.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.example.baselibrary.utils.SPUtil;
import com.solvaria.muzi.shuduxunlian.ad.StartActivity;
import com.solvaria.muzi.shuduxunlian.ad.TTAdManagerHolder;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Jobs 1 and 2: first launch (privacy popup, consent, SDK start) and later launches (splash, 5 s fallback, new version). */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * These are SPUtil keys the app uses: the consent flag and the version code it last recorded.
     */
    private static final String AGREE = "sp_shudu_key_agree_privacy_policy";
    private static final String LAST_CODE = "sp_shudu_key_last_version_code";

    /** Counts the "haveInit" posts of MyApplication. */
    public static class InitCounter {
        public int haveInit;

        @Subscribe
        public void onMsg(String msg) {
            // Every posted String arrives here, including "init_UMConfigure", but only "haveInit"
            // is counted.
            if ("haveInit".equals(msg)) {
                haveInit++;
            }
        }
    }

    private MyApplication app;
    private final InitCounter counter = new InitCounter();

    @Before
    public void setUp() throws Exception {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // The Applications of earlier tests stay registered on the process-wide EventBus: drop them so only
        // this test's MyApplication answers "init_UMConfigure".
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        // typesBySubscriber is private, so it is read by reflection; its keys are the registered
        // subscribers. The keys are copied first because unregister changes that map while the
        // loop runs.
        for (Object s : new ArrayList<>(((Map<Object, ?>) f.get(EventBus.getDefault())).keySet())) {
            // Keeping app registered while dropping older Applications means a single
            // init_UMConfigure post produces at most one haveInit.
            if (s instanceof Application && s != app) {
                EventBus.getDefault().unregister(s);
            }
        }
        EventBus.getDefault().register(counter);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(counter);
    }

    private SPUtil sp() {
        return SPUtil.getInstance(app);
    }

    /** Whether a splash load through the app's ad holder succeeds (the ad SDK was started for this app). */
    private boolean adSdkStarted() {
        // A one-element array lets the anonymous listener write the result. It starts null, so if
        // neither load callback runs before idle() ends, the unboxing in the return throws instead
        // of answering false.
        final Boolean[] loaded = {null};
        TTAdManagerHolder.get().createAdNative(app).loadSplashAd(new AdSlot.Builder().setCodeId("1").build(),
                new TTAdNative.CSJSplashAdListener() {
                    public void onSplashLoadSuccess() { loaded[0] = true; }
                    public void onSplashLoadFail(CSJAdError e) { loaded[0] = false; }
                    public void onSplashRenderSuccess(CSJSplashAd ad) { }
                    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError e) { }
                }, 5000);
        // Draining the looper delivers the load callback before the result is read.
        idle();
        return loaded[0];
    }

    /**
     * Walks the views depth-first and collects every TextView's text, trimmed, so layout
     * whitespace does not break the contains checks.
     */
    private static void collectTexts(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void assertStartedMain(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("MainActivity started", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void firstLaunch_popupAgreeStartsSdksOnceAndOpensMain() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        // The installed version code is 1, and the first launch stores it before any consent is
        // given.
        assertEquals("first launch records the installed code", 1, sp().getData(LAST_CODE, 0));

        View agree = activity.findViewById(com.example.baselibrary.R.id.btn_agreement);
        assertNotNull("privacy popup shown", agree);
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("隐私政策"));
        assertTrue(texts.contains("同意") && texts.contains("不同意"));
        assertTrue(texts.toString(), texts.contains("《数独训练APP》APP隐私政策、《儿童隐私保护声明》、《用户协议》"));
        // Touching outside does not dismiss it.
        View overlay = agree;
        // Climbs from the agree button to the view directly under the decor view, which is the
        // popup's outermost layer. Clicking that layer counts as a tap outside the dialog.
        while (overlay.getParent() != activity.getWindow().getDecorView()) {
            overlay = (View) overlay.getParent();
        }
        overlay.performClick();
        assertNotNull(activity.findViewById(com.example.baselibrary.R.id.btn_agreement));
        // No consent yet: nothing started, no ad, no fallback timer.
        assertEquals(0, counter.haveInit);
        assertFalse(adSdkStarted());
        // Advancing 6 s passes the 5 s fallback, so no start here shows the timer is not armed
        // before consent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(activity).getNextStartedActivity());

        agree.performClick();
        idle();
        // getData returns a boxed Boolean, so it is compared with true as an object.
        assertEquals(true, sp().getData(AGREE, false));
        assertEquals(1, counter.haveInit);
        assertTrue("ad SDK started", adSdkStarted());
        assertNull("popup dismissed", activity.findViewById(com.example.baselibrary.R.id.btn_agreement));
        assertStartedMain(activity);

        // A second init request after consent leaves the count at 1.
        EventBus.getDefault().post("init_UMConfigure");
        assertEquals("SDKs start only once", 1, counter.haveInit);
    }

    @Test
    public void firstLaunch_disagreeStoresFalseAndCloses() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        activity.findViewById(com.example.baselibrary.R.id.btn_disagree).performClick();
        idle();
        // The default passed is true, so false can only come from the disagree tap writing it.
        assertEquals(false, sp().getData(AGREE, true));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, counter.haveInit);
        assertFalse(adSdkStarted());
    }

    @Test
    public void laterLaunch_splashShowsAndCloseButtonOpensMain() {
        sp().setData(AGREE, true);
        // Calling onCreate again acts as the next process start. With consent already stored, it
        // initializes and posts haveInit once.
        app.onCreate(); // the next start of the Application, with consent stored
        assertEquals(1, counter.haveInit);

        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull("no popup", activity.findViewById(com.example.baselibrary.R.id.btn_agreement));
        View close = activity.findViewById(R.id.btn_close);
        idle();
        FrameLayout container = activity.findViewById(R.id.framelayout);
        // A loaded splash adds exactly one child to the container, and that child is full width.
        assertEquals(1, container.getChildCount());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getChildAt(0).getLayoutParams().width);
        assertEquals(View.VISIBLE, close.getVisibility());
        // A shown ad is not cut short by the 5 s fallback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        close.performClick();
        assertStartedMain(activity);
    }

    @Test
    public void laterLaunch_withoutAdOpensMainAfterFiveSeconds() {
        // setUp fetched the Application before consent existed, and onCreate is not called again
        // here, so the splash load fails and the 5 s timer decides.
        sp().setData(AGREE, true); // stored after MyApplication.onCreate: the ad SDK was not started
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        assertNull("no popup", activity.findViewById(com.example.baselibrary.R.id.btn_agreement));
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.framelayout)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_close).getVisibility());
        // (setup() itself moves the clock some 30 ms on)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertStartedMain(activity);

        // A page closed before the 5 s does not start MainActivity afterwards.
        ActivityController<StartActivity> gone = Robolectric.buildActivity(StartActivity.class).setup();
        // Destroying the page before the timer fires must keep the pending task from starting
        // MainActivity.
        gone.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(gone.get()).getNextStartedActivity());
    }

    @Test
    public void newVersionCodeClearsConsentAndAsksAgain() {
        // A stored code of 7 differs from the installed 1, so onCreate clears consent, writes 1
        // and does not initialize.
        sp().setData(LAST_CODE, 7);
        sp().setData(AGREE, true);
        app.onCreate();
        assertEquals(false, sp().getData(AGREE, true));
        assertEquals(1, sp().getData(LAST_CODE, 0));
        assertEquals(0, counter.haveInit);

        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        assertNotNull("popup asks again", activity.findViewById(com.example.baselibrary.R.id.btn_agreement));
        // While consent is being asked again, no splash is loaded into the container.
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.framelayout)).getChildCount());
    }
}
