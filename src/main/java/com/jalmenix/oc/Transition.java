/*
 * Shows numbered full-screen page drawables (p1 to p50) and slides between them. A RelativeLayout
 * hosts an ImageSwitcher with two ImageViews: one is visible while the other is loaded with the
 * next image and animated in. changePage reads the current page from the OCActivity singleton and
 * steps it forward or back, wrapping at the ends. It then swaps images and writes the new page
 * back. loadinfopage uses the same hidden-child swap for the "info" drawable.
 */
package com.jalmenix.oc;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class Transition extends RelativeLayout {
	
	
	private ImageSwitcher Switcher;
	private ImageView firstImage;
	private ImageView secondImage;
	private final int DURATION = 300;
	private Animation slideinright;
	private Animation slideinleft;
	private Animation slideoutright;
	private Animation slideoutleft;
	/**
	 * Page number used to build the drawable name; starting at 1 makes the first image shown "p1".
	 * changePage overwrites it from OCActivity before stepping.
	 */
	private int current = 1;
	
	public Transition(Context context) {
		super(context);
		customInit(context);
	}
	
	public Transition(Context context, AttributeSet attrs) {
		super(context, attrs);
		customInit(context);
	}
	
	public Transition(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		customInit(context);
	}
	
	/**
	 * Called by every constructor, so the switcher, both children and all four 300 ms animations
	 * exist before any page call.
	 */
	private void customInit(final Context context) {
		Switcher = new ImageSwitcher(context);
 
		this.slideinright = AnimationUtils.loadAnimation(context, R.anim.slide_in_right);
		this.slideinright.setDuration(DURATION);
		
		this.slideoutright = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
		this.slideoutright.setDuration(DURATION);
		
		this.slideinleft = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
		this.slideinleft.setDuration(DURATION);
		
		this.slideoutleft = AnimationUtils.loadAnimation(context, R.anim.slide_out_left);
		this.slideoutleft.setDuration(DURATION);
 
		// The resource URI names a drawable by "p" plus the page number, e.g. page 1 gives
		// ".../drawable/p1".
		String imageUrl = "android.resource://com.jalmenix.oc/drawable/"+"p";
		imageUrl = imageUrl + String.valueOf(current);
		Uri imageUri = Uri.parse(imageUrl);
		
		firstImage = new ImageView(context);
		firstImage.setImageURI(imageUri);
		
		// The second image starts with the first page's URI; it is replaced before it is shown.
		secondImage = new ImageView(context);
		secondImage.setImageURI(imageUri);
		
		
		final LayoutParams layoutParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		Switcher.addView(firstImage, 0, layoutParam);
		Switcher.addView(secondImage, 1, layoutParam);
		// Child 0 is visible at start, so later calls treat secondImage as the first hidden slot.
		Switcher.setDisplayedChild(0);
 
		addView(Switcher, layoutParam);
	}
		
	 public void changePage(boolean pageRight){
		  current = OCActivity.getInstance().getcurrentpage();
		  if(pageRight)
		   current = current + 1;
		  else
		   current = current - 1;
		  
		  // Wraps the range 1..50: going back from page 1 gives 0, which becomes 50; going forward
		  // from 50 gives 51, which becomes 1.
		  if(current < 1)
		   current = 50;
		  else if(current > 50)
		   current = 1;
			
		  String imageUrl = "android.resource://com.jalmenix.oc/drawable/"+"p";
		  imageUrl = imageUrl + String.valueOf(current);
		  Uri imageUri = Uri.parse(imageUrl);
		  
		  // A backward turn brings the new page in from the right and pushes the old one out to
		  // the left; a forward turn does the opposite.
		  if(pageRight == false)
		  {
		   Switcher.setInAnimation(this.slideinright);
		   Switcher.setOutAnimation(this.slideoutleft);
		  }
		  else
		  {
		   Switcher.setInAnimation(this.slideinleft);
		   Switcher.setOutAnimation(this.slideoutright);
		  }
		  // With only two children, showNext and showPrevious both switch to the other child, so
		  // the image is always loaded into the hidden one first.
		  if(Switcher.getCurrentView() == firstImage)
		  {
		   secondImage.setImageURI(imageUri);
		   Switcher.showNext();
		  }
		  else
		  {
		   firstImage.setImageURI(imageUri);
		   Switcher.showPrevious();
		  }
		  // Writes the new page back so the next changePage steps from it.
		  OCActivity.getInstance().setcurrentpage(current);
		  OCActivity.getInstance().setpage(current);
		 }
	
	 /**
	  * Loads the "info" drawable into whichever child is hidden and shows it, with the same
	  * animations as a forward page turn.
	  */
	 public void loadinfopage(){
		 
		  String imageUrl = "android.resource://com.jalmenix.oc/drawable/"+"info";
		  Uri imageUri = Uri.parse(imageUrl);
		  
 
		  Switcher.setInAnimation(this.slideinleft);
		  Switcher.setOutAnimation(this.slideoutright);
		
		  // With two children, showNext moves to the hidden one from either side.
		  ImageView hidden = Switcher.getCurrentView() == firstImage ? secondImage : firstImage;
		  hidden.setImageURI(imageUri);
		  Switcher.showNext();
	 }	 
	
	
	
}
