/*
 * Info tab activity: it loads the info page into the Transition of its layout, and pressing back
 * ends the whole app process rather than only this activity.
 */
package com.jalmenix.oc;

import android.app.Activity;
import android.os.Bundle;

/**
 * Info tab: slides the "info" image into its Transition.
 */
public class InfoActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        Transition trans = findViewById(R.id.pages);
        trans.loadinfopage();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);

    }

}
