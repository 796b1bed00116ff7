package com.normevo.box.start;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host configuration (robolectric.properties): lets the framework's own TabHost and TabSpec run in place of
 * Robolectric's built-in TabHost shadow, which keeps tab views out of the TabWidget and selects no first tab, so
 * the home tabs show as on a device.
 */
public class FrameworkTabHost {

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
