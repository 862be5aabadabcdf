/*
 * Plays a video from the app's raw resources, full screen in the orientation chosen in OCActivity.
 * onResume reads the movie name and flags from the OCActivity singleton and sets up a gesture
 * detector. It then calls showVideo, which picks the layout, attaches an optional MediaController
 * and starts playback. A long press or the end of the video stops playback, makes OCActivity's tab
 * bar visible again and finishes the activity. onPause stores the playback position so the next
 * resume seeks back to it.
 */
package com.jalmenix.oc;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideosActivity extends Activity {
	
	boolean porland;
	VideoView videoView;
	
	boolean showcontrol;
	
	String movie;
	
	/** Where the film was when the player was paused; the next resume goes on from there. */
	int position;
	
	
	@Override
	public void onResume() {
		// The settings are read again on every resume, so changes made in OCActivity take effect
		// the next time the screen returns.
		porland = OCActivity.getInstance().isPorland();
		showcontrol = OCActivity.getInstance().isShowcontrol();
		movie = OCActivity.getInstance().getMovie();
		
		if(porland)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			
		
		// onDown returns true so the detector keeps receiving the rest of the gesture, which it
		// needs to recognise a long press.
		gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
		
			@Override
			public void onLongPress(MotionEvent e) {
				stopvideo();
				super.onLongPress(e);
				}

			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}
		
		});

		showVideo();
		
		super.onResume();
	}
		
	GestureDetector gestureDetector;
	
	
	private void showVideo() {
		
		// Landscape and portrait use separate layouts, each with its own VideoView id.
		if(porland)
		{
			setContentView(R.layout.videos_land);
			videoView = findViewById(R.id.land);
		}
		else
		{
			setContentView(R.layout.videos_port);
			videoView = findViewById(R.id.port);
		}
       
	    
	   // The "movie" string is used as the raw resource name, with no extension.
	   Uri uri = Uri.parse("android.resource://com.jalmenix.oc/raw/"+movie);
	   
	   if(showcontrol)
	   {
		   MediaController mc = new MediaController(this);
	         videoView.setMediaController(mc);
	   }
	         
	         View.OnTouchListener touch = new View.OnTouchListener() {
	        	    @Override
	        	    public boolean onTouch(View v, MotionEvent event) {
	        	        return gestureDetector.onTouchEvent(event);
	        	        
	        	    }
	        	};
	        	
	        	videoView.setOnTouchListener(touch);
	        	videoView.setVideoURI(uri);
	            videoView.requestFocus();
	            
	            
	        	
	            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	        	 public void onCompletion(MediaPlayer mediaPlayer) {
	        	     stopvideo();
	        	 }
	        	});
	    
	    // On the first start the position is the int default 0, so playback begins at the start.
	    videoView.seekTo(position);
	    videoView.start();	    
	   }

	@Override
	public void onPause() {
		position = videoView.getCurrentPosition();
		super.onPause();
	}

	private void stopvideo()
	{
		videoView.stopPlayback();
		
		// The tab bar is made visible again before finishing, so OCActivity's tabs reappear once
		// the video closes.
		OCActivity.getInstance().getTabHost().getTabWidget().setVisibility(View.VISIBLE);
		finish();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	
	

}
