package com.pelsalor.volleyballtraining.addicon;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class HHW_BannerTest {

    @Before
    public void startServers() throws Exception {
        StandInServers.start();
        // PACKAGE_NAME is a static field shared by every test, so it is reset here after
        // listsAreNullWithoutPackageNameOrService changes it.
        HHW_ConstantsBanner.PACKAGE_NAME = "com.example.tennisdrills";
    }

    @Test
    public void listsGiveTheOtherApps() {
        assertArrayEquals(new String[]{"com.pelsalor.volleyballtraining", "com.example.basketballdrills", "com.example.swimmingdrills"},
                new HHW_URLsearchBanner().get_app_packagename_listbanner_icon());
        assertArrayEquals(new String[]{"Volleyball Training", "Basketball Drills", "Swimming Drills"},
                new HHW_URLsearchBanner().get_app_packagename_listbanner());
    }

    @Test
    public void listsAreNullWithoutPackageNameOrService() throws Exception {
        HHW_ConstantsBanner.PACKAGE_NAME = null;
        assertNull(new HHW_URLsearchBanner().get_app_packagename_listbanner_icon());
        assertNull(new HHW_URLsearchBanner().get_app_packagename_listbanner());
        HHW_ConstantsBanner.PACKAGE_NAME = "com.example.tennisdrills";
        StandInServers.stop();
        try {
            assertNull(new HHW_URLsearchBanner().get_app_packagename_listbanner_icon());
            assertNull(new HHW_URLsearchBanner().get_app_packagename_listbanner());
        } finally {
            StandInServers.start();
        }
    }

    @Test
    public void clickCounterCountsOnFromTheServicesCount() throws Exception {
        int first = Integer.parseInt(new HHW_Request_clickcounter("com.example.tennisdrills", "com.pelsalor.volleyballtraining", "icon").execute().get());
        assertEquals(String.valueOf(first + 1),
                new HHW_Request_clickcounter("com.example.tennisdrills", "com.pelsalor.volleyballtraining", "icon").execute().get());
    }
}
