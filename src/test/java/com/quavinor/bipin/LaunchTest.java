/*
 * Follows the launcher intent to the activity the manifest names, starts it through Robolectric
 * with that intent, and checks that it comes up with the splash background and the app name as its
 * title.
 */
package com.quavinor.bipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchIntentOpensRuntimeEntryOnSplash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is null when no activity is declared for MAIN and LAUNCHER, hence the check that
        // follows.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertNotNull(launch);
        assertEquals("io.dcloud.PandoraEntry", launch.getComponent().getClassName());

        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> entry =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and becoming visible before
        // the checks.
        Activity activity = Robolectric.buildActivity(entry, launch).setup().get();
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
        assertEquals(R.drawable.splash, a.getResourceId(0, 0));
        a.recycle();
        // The title comes from the label in the manifest.
        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
    }
}
