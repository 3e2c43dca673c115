package com.pelsalor.volleyballtraining;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetSocketAddress;
import java.util.List;

import javax.net.ssl.SSLContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class HHW_Video_listTest {
    /** The ids that stubs/videos.tsv holds, in the app's order, with unknown ids between them. */
    static final String[] IDS = {"IS1ndC6RIlQ", "tyoHG0ddG2c", "XO3jjC3muok"};

    @Before
    public void startServers() throws Exception {
        // This starts only the servers that are not already running, so calling it before every
        // test keeps any server still up from an earlier test.
        StandInServers.start();
    }

    /** Launches the list screen and waits until its fetch has set the adapter. */
    static HHW_Video_list launchAndFetch() throws InterruptedException {
        HHW_Video_list activity = Robolectric.setupActivity(HHW_Video_list.class);
        // Polls up to 400 times at 50 ms, about 20 seconds in all. Each pass idles the main looper
        // so the fetch's posted result can run there and set the adapter.
        for (int i = 0; i < 400 && activity.list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the fetch did not finish", activity.list.getAdapter());
        return activity;
    }

    @Test
    public void opensWithItsViewsAndWaitsForTheFetch() throws Exception {
        HHW_Video_list activity = Robolectric.setupActivity(HHW_Video_list.class);
        assertNotNull(activity.findViewById(R.id.btn_back));
        assertNotNull(activity.findViewById(R.id.listView));
        assertNotNull(activity.findViewById(R.id.adView));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The progress dialog is checked right after setup, before launchAndFetch lets the fetch
        // finish.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please wait...", shadowOf(dialog).getMessage().toString());
        launchAndFetch();
    }

    @Test
    public void rowsShowEachFetchedVideoInOrder() throws Exception {
        ListView list = launchAndFetch().list;
        String[] titles = {"Serve basics", "Forearm passing", "Spike approach"};
        String[] descs = {"Toss, contact and follow-through for a steady float serve.",
                "Platform, footwork and angle for a clean pass to the setter.", "The four-step approach and arm swing for a hard attack."};
        assertEquals(IDS.length, list.getAdapter().getCount());
        for (int i = 0; i < IDS.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals("setVideo " + IDS[i], lastLog("YouTubeThumbnail"));
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertEquals(descs[i], ((TextView) row.findViewById(R.id.desc)).getText().toString());
        }
    }

    @Test
    public void eachRowOpensAndPlaysItsOwnVideo() throws Exception {
        HHW_Video_list activity = launchAndFetch();
        for (int i = 0; i < IDS.length; i++) {
            // Clicks row i with a null view and id i.
            activity.list.performItemClick(null, i, i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(HHW_Video_play.class.getName(), started.getComponent().getClassName());
            assertEquals(IDS[i], started.getStringExtra("value1"));
            Robolectric.buildActivity(HHW_Video_play.class, started).setup();
            assertEquals("loadVideo " + IDS[i], lastLog("YouTubePlayer"));
        }
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        HHW_Video_list activity = launchAndFetch();
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fetchFailuresShowTheirToast() throws Exception {
        StandInServers.stop();
        try {
            assertEquals(0, launchAndFetch().list.getAdapter().getCount());
            assertEquals("Couldn't get json from server. Check LogCat for possible errors!", ShadowToast.getTextOfLatestToast());

            HttpsServer notJson = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            notJson.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
            notJson.createContext("/", exchange -> {
                exchange.sendResponseHeaders(200, 6);
                exchange.getResponseBody().write("<html>".getBytes());
                exchange.close();
            });
            notJson.start();
            try {
                assertEquals(0, launchAndFetch().list.getAdapter().getCount());
                assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Json parsing error: "));
            } finally {
                notJson.stop(0);
            }
        } finally {
            StandInServers.start();
        }
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Gives the last message logged under the tag, and throws if none was logged.
        return logs.get(logs.size() - 1).msg;
    }
}
