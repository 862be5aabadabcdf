/*
 * Test helper that drives the app the way the launcher and tab host would: launch resolves the
 * package's launch intent and starts that activity, and tab switches OCActivity's TabHost and then
 * starts the activity named by the tab's intent. Both go through start, which loads the target
 * class by name and runs it through setup. tab reads OCActivity.getInstance, so launch must run
 * first.
 */
package com.jalmenix.oc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part that Robolectric's TabHost shadow leaves out: launching the app as the launcher
 * does, and showing a tab by starting its activity from the tab's own intent. Also reads what a
 * screen shows, for the start example and the tests.
 */
final class Host {

    static ActivityController<OCActivity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    static <T extends Activity> ActivityController<T> tab(String tag) throws ClassNotFoundException {
        TabHost host = OCActivity.getInstance().getTabHost();
        host.setCurrentTabByTag(tag);
        return start(shadowOf(shadowOf(host).getSpecByTag(tag)).getContentAsIntent());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> start(Intent intent) throws ClassNotFoundException {
        // The unchecked cast is only as right as the caller's type argument; a mismatch surfaces
        // as a ClassCastException where the result is used.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The drawable resource that a Transition or QuizTransition shows. */
    static int shown(View transition) {
        // Expects the view's first child to be the ImageSwitcher and its current view to be an
        // ImageView.
        ImageSwitcher switcher = (ImageSwitcher) ((ViewGroup) transition).getChildAt(0);
        return shadowOf(((ImageView) switcher.getCurrentView()).getDrawable()).getCreatedFromResId();
    }

    static String label(ListView list, int row) {
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(R.id.label)).getText().toString();
    }
}
