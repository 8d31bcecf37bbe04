/*
 * Robolectric tests that check the built app against its own sources: the installed package's
 * version, label and icon against BuildConfig and R, every generated resource id against the entry
 * it names, the splash and translucent flags of four themes, and two requested permissions against
 * their explanation strings. Each test reads from the one application Context held by the
 * instance.
 */
package com.quavinor.bipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * JUnit builds a new instance for each test, so each test gets the Robolectric application set
     * up for that test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void installedPackageCarriesBuildConfigIdentityNameAndIcon() throws Exception {
        PackageManager pm = context.getPackageManager();
        // Flags 0 is enough here because version, name and icon are always part of PackageInfo.
        PackageInfo info = pm.getPackageInfo(BuildConfig.APPLICATION_ID, 0);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
        // The manifest label must be R.string.app_name, or the same text, for loadLabel to match
        // it.
        assertEquals(context.getString(R.string.app_name), info.applicationInfo.loadLabel(pm).toString());
        assertEquals(R.drawable.icon, info.applicationInfo.icon);
    }

    @Test
    public void everyIdInRNamesItsOwnResourceAndLoads() throws Exception {
        Resources res = context.getResources();
        // Each nested class of R is one resource type, such as R.drawable or R.string, and its
        // public fields are the ids of that type.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // The id must map back to its own name and type: for example, R.drawable.icon must
                // give entry "icon" and type "drawable".
                assertEquals(field.getName(), res.getResourceEntryName(id));
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                if (type == R.drawable.class) {
                    assertNotNull(field.getName(), res.getDrawable(id, null));
                } else if (type == R.string.class) {
                    // agc_ strings hold hidden configuration the first commit lacks: empty on purpose.
                    assertEquals(field.getName(), field.getName().startsWith("agc_"), res.getString(id).isEmpty());
                }
            }
        }
    }

    @Test
    public void splashThemesShowSplashAndTranslucentThemeIsTranslucent() {
        // The order here fixes the TypedArray indices: 0 is the background and 1 is the
        // translucency flag.
        int[] attrs = {android.R.attr.windowBackground, android.R.attr.windowIsTranslucent};
        int[] styles = {R.style.DCloudActivityTheme, R.style.DCloudActivityWithSPlashTheme,
                R.style.DCloudSplashTheme, R.style.DCloudTranslucentTheme};
        for (int style : styles) {
            // A new theme for each style keeps attributes of an earlier style from leaking in.
            Resources.Theme theme = context.getResources().newTheme();
            theme.applyStyle(style, true);
            TypedArray a = theme.obtainStyledAttributes(attrs);
            String name = context.getResources().getResourceEntryName(style);
            // The name is lowercased, so DCloudActivityWithSPlashTheme counts as a splash theme;
            // non-splash themes must not use the splash drawable, and getResourceId gives 0 when
            // none is set.
            assertEquals(name, name.toLowerCase().contains("splash"), a.getResourceId(0, 0) == R.drawable.splash);
            // An unset flag reads as false, so only DCloudTranslucentTheme may set it.
            assertEquals(name, style == R.style.DCloudTranslucentTheme, a.getBoolean(1, false));
            a.recycle();
        }
    }

    @Test
    public void requestsThePermissionsItsMessagesExplain() throws Exception {
        assertFalse(context.getString(R.string.dcloud_permission_read_phone_state_message).isEmpty());
        assertFalse(context.getString(R.string.dcloud_permission_write_external_storage_message).isEmpty());
        // Without GET_PERMISSIONS, requestedPermissions is not filled in.
        List<String> requested = Arrays.asList(context.getPackageManager()
                .getPackageInfo(BuildConfig.APPLICATION_ID, PackageManager.GET_PERMISSIONS).requestedPermissions);
        assertTrue(requested.contains("android.permission.READ_PHONE_STATE"));
        assertTrue(requested.contains("android.permission.WRITE_EXTERNAL_STORAGE"));
    }
}
