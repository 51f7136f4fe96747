package com.netease.mobsec.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import java.util.Collections;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

/**
 * The vendor id lookups, with the vendor package they ask for installed. The package, service,
 * provider and column names the code hides come out empty in this tree.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentifierTest {
    private Application app;

    @Before
    public void installVendorPackage() {
        app = RuntimeEnvironment.getApplication();
        PackageInfo vendor = new PackageInfo();
        vendor.packageName = "";
        shadowOf(app.getPackageManager()).installPackage(vendor);
    }

    @Test
    public void providerIdInTheFirstColumnIsRead() {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(""));
        cursor.setResults(new Object[][] {{"device-id-1"}});
        shadowOf(app.getContentResolver()).setCursor(cursor);

        assertEquals("device-id-1", DeviceIdentifier.getProviderIdentifier(app));
    }

    @Test
    public void serviceThatNeverConnectsEndsTheLookupAndIsUnbound() throws Exception {
        FutureTask<String> lookup = new FutureTask<>(() -> DeviceIdentifier.getIdentifierViaBinder(app));
        Thread worker = new Thread(lookup);
        worker.setDaemon(true);
        worker.start();

        assertNull(lookup.get(20, TimeUnit.SECONDS));
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }
}
