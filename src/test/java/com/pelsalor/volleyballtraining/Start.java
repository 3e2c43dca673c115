package com.pelsalor.volleyballtraining;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServers;

/**
 * The start (mvn -q test -Dtest=Start): runs the launcher activity under Robolectric with the
 * stand-in servers, waits for the fetch and prints what the list screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        // This starts the servers itself, and nothing here stops them.
        StandInServers.start();
        ListView list = HHW_Video_listTest.launchAndFetch().list;
        // Each row is bound fresh, at its position, in adapter order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println(((TextView) row.findViewById(R.id.title)).getText() + ": " + ((TextView) row.findViewById(R.id.desc)).getText());
        }
        // Null when no toast was shown.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
