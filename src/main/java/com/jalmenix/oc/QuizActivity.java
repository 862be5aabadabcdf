package com.jalmenix.oc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;

public class QuizActivity extends Activity implements View.OnClickListener {

	
private String buttonstate;//which button was pressed and whether it was right or wrong
	private int page = 1;//last page
	private int currentpage=0;//what page opened with
	
private QuizTransition _mainView;

private Button _ButtonA;
private Button _ButtonB;
private Button _ButtonC;
private Button _ButtonD;
private boolean pressed = false;	
	private GestureDetector gestureDetector;
	
	
	  private  static final int SWIPE_MIN_DISTANCE = 120;
	  private static final int SWIPE_MAX_OFF_PATH = 250;
	  private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	/**
	 * Set in the constructor so QuizTransition can read and write the page counters; it always
	 * points at the most recently created instance.
	 */
	private static QuizActivity Instance;

	public QuizActivity() {
		Instance = this;
	}


	public static QuizActivity getInstance() {
		return Instance;
	}
	
	
	public void setpage(int newpage){
		page = newpage;
	}
	public void setcurrentpage(int newcurrentpage){
		currentpage = newcurrentpage;
		
	}
	
	public int getpage(){
		return page;
	}
	public int getcurrentpage(){
		return currentpage;
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz);
		
		
		 _ButtonA = findViewById(R.id.buttonA);
		 _ButtonB = findViewById(R.id.buttonB);
		 _ButtonC = findViewById(R.id.buttonC);
		 _ButtonD = findViewById(R.id.buttonD);
		
		 
		    _mainView = findViewById(R.id.quiz);
		   _mainView.setBackgroundResource(R.drawable.nav2);
	
		    
		    
			gestureDetector = new GestureDetector(new MyGestureDetector());
			gestureListener = new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
			return gestureDetector.onTouchEvent(event);
			}
			};
	
	
	}
	
	public void onClick(View sender) {
		
evaluatehit(sender);//evaluate which button was hit
}
	
	
	
	private void resetButtons(){//reset button colours to white	
	
//fade the background buttons
		Animation animationdis = new AlphaAnimation(1.0f, 0.0f);
		animationdis.setDuration(1000);
		animationdis.setInterpolator(new LinearInterpolator());
		
		Animation animationap = new AlphaAnimation(0.0f, 1.0f);
		animationap.setDuration(1000);
		animationap.setInterpolator(new LinearInterpolator());
		
		//dissolve the display button
		_ButtonA.startAnimation(animationdis);
		_ButtonB.startAnimation(animationdis);
		_ButtonC.startAnimation(animationdis);
		_ButtonD.startAnimation(animationdis);
			// change the background
		_ButtonA.setBackgroundResource(R.drawable.aw);//this line is changed background image to a white image
		 _ButtonB.setBackgroundResource(R.drawable.bw);//this line is changed background image to a white image
		 _ButtonC.setBackgroundResource(R.drawable.cw);//this line is changed background image to a white image
		 _ButtonD.setBackgroundResource(R.drawable.dw);//this line is changed background image to a white image
		 //bring up new button			 
		 _ButtonA.startAnimation(animationap);
			_ButtonB.startAnimation(animationap);
			_ButtonC.startAnimation(animationap);
			_ButtonD.startAnimation(animationap);
		
	}

/**
 * Must keep 40 entries, one per question, because changePage wraps page numbers within 1..40;
 * entry n-1 belongs to question n.
 */
private String[]hits=
{"-,-,-,+","-,+,-,-","-,-,+,-","-,-,-,+","-,-,+,-","-,-,-,+","-,-,+,-",
	"-,-,+,-","+,-,-,-","-,-,+,-","-,-,+,-","-,+,-,-","-,+,-,-","-,+,-,-","-,-,-,+",
	"-,-,+,-","-,+,-,-","-,-,-,+","-,-,+,-","-,+,-,-","-,-,+,-","+,-,-,-","-,-,+,-",
	"+,-,-,-","-,-,+,-","+,-,-,-","+,-,-,-","-,+,-,-","+,-,-,-","-,-,+,-","-,+,-,-",
	"-,-,+,-","-,-,-,+","-,-,+,-","+,-,-,-","-,+,-,-","-,-,-,+","+,-,-,-","-,+,-,-",
	"+,-,-,-"};//answer key per question, + marks the correct button (A,B,C,D)		
		
	private void evaluatehit(View sender) {
		// Expects currentpage between 1 and 40; for example question 3 reads hits[2], "-,-,+,-",
		// so only button C is right.
		String[]results=hits[currentpage-1].split(",");
	//current page is the bias on the current question
		String feedback = "ag";
		// Lets the next onResume, after the feedback video returns, colour the pressed button.
		pressed = true;
		// First letter of buttonstate names the button, second is g or r for right or wrong;
		// onResume maps each value to the drawable of the same name.
		if (sender == _ButtonA) {	
			if(results[0].equals("+")){
				buttonstate = "ag";//button state is transferred to a button pressed state onresume
				
				feedback = "aplus";
			}else{
				buttonstate = "ar";
				
				feedback = "aminus";
		}}
		
		if (sender == _ButtonB) {
			if(results[1].equals("+")){
				buttonstate = "bg";//button state is transferred to a button pressed state onresume
				
				feedback = "bplus";
			}else{
				buttonstate = "br";
				feedback = "bminus";
		}}
		
		if (sender == _ButtonC) {
			if(results[2].equals("+")){
				buttonstate = "cg";//button state is transferred to a button pressed state onresume
				
				feedback = "cplus";
			}else{
				buttonstate = "cr";

				feedback = "cminus";
		}}
		
		if (sender == _ButtonD) {
			if(results[3].equals("+")){
				buttonstate = "dg";//button state is transferred to a button pressed state onresume
				 
				feedback = "dplus";
			}else{
				
				buttonstate = "dr";
				
				feedback = "dminus";
		}	}

		
		
		// Set before starting VideosActivity; the chosen clip name goes through OCActivity, not
		// through the intent.
		OCActivity.getInstance().setShowcontrol(false);
		OCActivity.getInstance().setPorland(false);
		
		OCActivity.getInstance().setMovie(feedback);//pass in movie to go to
		Intent myIntent = new Intent(this, VideosActivity.class);// open movie
		  startActivity(myIntent);//go to movie
	}

	@Override
	protected void onResume() {


		// changePage reads currentpage, not page, and then sets both to the same value, so this
		// branch runs only when they were set apart elsewhere.
		if (currentpage != page) {
			page--;
			 _mainView.changePage(true);
		}
	
		// Cleared first so the answer colour is applied only on the first resume after a press.
		if (pressed == true){
			pressed = false;
	//what colour to change the buttons

	
	 if (buttonstate.equals("ag")) {
			_ButtonA.setBackgroundResource(R.drawable.ag);
		}

	 if (buttonstate.equals("ar")) {
			_ButtonA.setBackgroundResource(R.drawable.ar);
		}
	
	 
	 if (buttonstate.equals("bg")) {
			_ButtonB.setBackgroundResource(R.drawable.bg);
		}

	 if (buttonstate.equals("br")) {
			_ButtonB.setBackgroundResource(R.drawable.br);
		}
	
	 if (buttonstate.equals("cg")) {
			_ButtonC.setBackgroundResource(R.drawable.cg);
		}

	 if (buttonstate.equals("cr")) {
			_ButtonC.setBackgroundResource(R.drawable.cr);
		} 
		
	 if (buttonstate.equals("dg")) {
		  
			
	 _ButtonD.setBackgroundResource(R.drawable.dg);
		}

	 if (buttonstate.equals("dr")) {
		 
		 _ButtonD.setBackgroundResource(R.drawable.dr);
			}
		}

		super.onResume();
	}

	
	  @Override 
	    public boolean onTouchEvent(MotionEvent event) { 
	                // Touches on the activity go to the detector; onFling below turns them into
	                // page changes.
	                return gestureDetector.onTouchEvent(event); 
	        }
	  
	  
	  class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
	    	

			@Override
		    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
		        float velocityY) {
			  try {
		      // A fling drifting more than 250 px vertically is ignored; a page turn needs over
		      // 120 px horizontal travel and over 200 px/s horizontal speed.
		      if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
		        return false;
		      // right to left swipe
		      if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
		          && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) { 
		    	  // Buttons return to their white images before the next question; right-to-left
		    	  // steps back one question, left-to-right forward.
		    	  resetButtons();
		          _mainView.changePage(false);	
		      }  else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
		          && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
		    	  resetButtons();
		          _mainView.changePage(true);	
		      }
			  } catch (Exception e) {
			  }
		      return false;
		    }
	    

		    @Override
		    public boolean onDown(MotionEvent e) {
		      // Returning true claims the gesture; without it GestureDetector never calls onFling.
		      return true;
		    }
	    }
	  
	
	public  boolean onDown(MotionEvent e) {
	return true;
	}

	View.OnTouchListener gestureListener;	
	
	/**
	 * when we leave the menu the program dies
	 * 
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		int pid = android.os.Process.myPid();
	    android.os.Process.killProcess(pid);
				
	}
}
