// Stand-in for the hybrid-app runtime's entry activity, which no registry serves and which is not
// rebuilt here: an empty Activity, so that the app's launcher entry has something to open.
package io.dcloud;

import android.app.Activity;

/**
 * With no overrides, a started instance shows only its manifest theme and label.
 */
public class PandoraEntry extends Activity {
}
