/*
 * Shows the page view locked to portrait and turns horizontal flings into page changes on the
 * Transition view. On resume, it compares the page chosen in the Content tab with the current
 * page. When they differ, it sets currentpage to one below the target before calling
 * changePage(true). A double tap switches to the animation tab.
 */
package com.jalmenix.oc;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class PageActivity extends Activity  {

    /**
     * Fling thresholds, given in pixels for distances and pixels per second for speed.
     */
    private static final int MIN_DISTANCE = 120;
    private static final int MAX_OFF_PATH = 250;
    private static final int VELOCITY = 200;

    private GestureDetector gestureDetector;
    View.OnTouchListener gestureListener;

    private Transition trans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.pages);
        trans = findViewById(R.id.pages);
        trans.setBackgroundResource(R.drawable.nav);
        gestureDetector =  new GestureDetector(new MyGestureDetector());
        gestureListener = new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        };
    }

    @Override
    protected void onResume() {
    	// Portrait is requested again on every resume, not only at creation.
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int currentpage = OCActivity.getInstance().getcurrentpage();
        int page = OCActivity.getInstance().getpage();
        if(currentpage!=page){
            // For example, if page 5 was chosen, currentpage becomes 4 and then changePage(true)
            // runs once.
            OCActivity.getInstance().setcurrentpage(page-1);
            trans.changePage(true);
        }
        super.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
    	@Override
    	public boolean onDown(MotionEvent e) {
    		// Returning true from onDown lets the detector keep tracking the gesture, which fling
    		// and double-tap detection both depend on.
    		return true;
    	}
    	
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // A fling that drifts more than 250 px vertically is ignored. Otherwise, a
                // leftward move of more than 120 px faster than 200 px/s calls changePage(false),
                // and the same move rightward calls changePage(true).
                if (Math.abs(e1.getY() - e2.getY()) > MAX_OFF_PATH)
                    return false;
                // right to left swipe
                if(e1.getX() - e2.getX() > MIN_DISTANCE && Math.abs(velocityX) > VELOCITY) {
                	trans.changePage(false);
                }  else if (e2.getX() - e1.getX() > MIN_DISTANCE && Math.abs(velocityX) > VELOCITY) {
                	trans.changePage(true);
                }
            } catch (Exception e) {
                
            }
            // Every path reports the fling as not consumed.
            return false;
        }
        
        @Override
        public boolean onDoubleTap(MotionEvent e) {
        	// Index 2 is the Anim tab in OCActivity's tab order.
        	OCActivity.getInstance().getTabHost().setCurrentTab(2);
        	return super.onDoubleTap(e);
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);

    }

}
