/*
 * Tests MainActivity's update check against a local server started once per class with no record;
 * each test installs its own record through record(). That record sets the version code and the
 * version_information_type field that MainActivity stores as the ad switch. A higher code shows
 * the update popup, and tapping its button downloads the file at url_path into the cache
 * directory. An equal code only stores the switch. R here is the base library's, so the ids belong
 * to the popup.
 */
package com.solvaria.muzi.shuduxunlian;

import static com.solvaria.muzi.shuduxunlian.TestSupport.allowClick;
import static com.solvaria.muzi.shuduxunlian.TestSupport.startMain;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.azhon.appupdate.view.NumberProgressBar;
import com.example.baselibrary.R;
import com.example.baselibrary.utils.SPUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import stubserver.AppServer;

/** Job 4: the update check of MainActivity against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /**
     * The server is shared by every test in the class; each test replaces its record before
     * opening MainActivity.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = TestSupport.startServer(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String record(int versionCode, int adType) {
        // url_path points at the same server's /download/app.apk, so the download stays local.
        // Only the version code and the ad switch vary between calls.
        return "{\"version_code\":" + versionCode + ",\"version_name\":\"1.2.0\",\"document_size\":\"12.5\","
                + "\"update_msg\":\"修复闪退#新增关卡#优化计时\",\"url_path\":\"" + server.baseUrl()
                + "/download/app.apk\",\"version_information_type\":" + adType + "}";
    }

    @Test
    public void newerVersionShowsPopupAndDownloadsApk() throws Exception {
        server.setVersionRecord(record(2, 1));
        Activity activity = startMain();
        // An adType of 1 in the record is stored as sud_sp_ad_open = 1.
        assertEquals(1, SPUtil.getInstance(activity).getData("sud_sp_ad_open", -1));

        View button = activity.findViewById(R.id.btn_update);
        assertNotNull("update popup shown", button);
        View content = (View) button.getParent();
        // The title combines version_name and document_size followed by M.
        assertEquals("发现新版本 1.2.0(12.5M) 可以下载拉!",
                ((TextView) content.findViewById(R.id.tv_title)).getText().toString());
        // update_msg is split on '#', and each part is followed by a newline, so the three parts
        // produce three lines ending in \n.
        assertEquals("修复闪退\n新增关卡\n优化计时\n",
                ((TextView) content.findViewById(R.id.tv_description)).getText().toString());

        NumberProgressBar bar = content.findViewById(R.id.np_bar);
        allowClick();
        button.performClick();
        // The tap swaps the button for the progress bar.
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(View.VISIBLE, bar.getVisibility());

        // run the main looper task by task to see the progress before dismiss resets it
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        int maxProgress = 0;
        long deadline = System.currentTimeMillis() + 10_000;
        while (activity.findViewById(R.id.btn_update) != null) {
            if (System.currentTimeMillis() > deadline) {
                fail("popup still shown, progress " + bar.getProgress());
            }
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
                maxProgress = Math.max(maxProgress, bar.getProgress());
            }
        }
        // The bar must have reached 100 before dismissal reset it to 0.
        assertEquals(100, maxProgress);
        assertEquals(0, bar.getProgress());

        // The file is looked for in the external cache directory, or the internal one when the
        // external is null, under the name that ends the download URL.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File apk = new File(dir, "app.apk");
        assertTrue(apk.exists());
        // The saved file must match the bytes the server served exactly.
        assertArrayEquals(server.apkBytes(), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void sameVersionStoresAdSwitchWithoutPopup() throws Exception {
        // Code 1 equals the installed code, so no popup opens; adType 0 turns ads off.
        server.setVersionRecord(record(1, 0));
        Activity activity = startMain();
        assertEquals(0, SPUtil.getInstance(activity).getData("sud_sp_ad_open", -1));
        assertNull(activity.findViewById(R.id.btn_update));
    }
}
