/*
 * Shows quiz page images in a full-size ImageSwitcher that slides between two ImageViews. The page
 * number lives in QuizActivity: changePage reads it through the static instance, steps it, wraps
 * it within 1 to 40, loads drawable "q" plus that number into the hidden view, animates, then
 * writes the number back as both current and last page. QuizActivity's instance must exist before
 * changePage runs.
 */
package com.jalmenix.oc;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class QuizTransition extends RelativeLayout {

	private ImageSwitcher Switcher;

	private ImageView imageOne;	
	private ImageView imageTwo;
	private Animation slideinright;
	private Animation slideoutright;
	private Animation slideinleft;
	private Animation slideoutleft;
	/**
	 * Overrides the length in milliseconds of all four loaded slide animations.
	 */
	private final int DURATION = 300;
	/**
	 * At construction this is 1, so the opening image is drawable "p1".
	 */
	private int current = 1;

	public QuizTransition(Context context) {
		super(context);
		customInit(context);

	}

	public QuizTransition(Context context, AttributeSet attrs) {
		super(context, attrs);
		customInit(context);

	}

	public QuizTransition(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		customInit(context);

	}

	private void customInit(Context context) {

		Switcher = new ImageSwitcher(context);
		slideinright = AnimationUtils.loadAnimation(context,
				R.anim.slide_in_right);
		slideinright.setDuration(DURATION);
		slideoutright = AnimationUtils.loadAnimation(context,
				android.R.anim.slide_out_right);
		slideoutright.setDuration(DURATION);

		slideinleft = AnimationUtils.loadAnimation(context,
				android.R.anim.slide_in_left);
		slideinleft.setDuration(DURATION);

		slideoutleft = AnimationUtils.loadAnimation(context,
				R.anim.slide_out_left);
		slideoutleft.setDuration(DURATION);

		// Both views get the same opening image, so whichever shows first looks identical.
		String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE
				+ "://com.jalmenix.oc/drawable/"
				+ "p".concat(String.valueOf(current));
		Uri uri = Uri.parse(uriPath);
		imageOne = new ImageView(context);
		imageOne.setImageURI(uri);

		imageTwo = new ImageView(context);
		imageTwo.setImageURI(uri);

		// Link ImageViews
		LayoutParams fullScreenLayout = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		Switcher.addView(imageOne, 0, fullScreenLayout);
		Switcher.addView(imageTwo, 1, fullScreenLayout);
		Switcher.setDisplayedChild(0);
		addView(Switcher, fullScreenLayout);
	}

	public void changePage(boolean pageRight) {
		// Starts from the activity's page, not this field, so pages set by the activity are
		// honored.
		current = QuizActivity.getInstance().getcurrentpage();
		if (pageRight == true) {
			current++;
		} else {
			current--;
		}

		// Wraps around: stepping right from 40 gives 41, then 1; stepping left from 1 gives 0,
		// then 40.
		if (current < 1) {
			current = 40;
		} else if (current > 40) {
			current = 1;
		}

		String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE
				+ "://com.jalmenix.oc/drawable/"
				+ "q".concat(String.valueOf(current));
		Uri uri = Uri.parse(uriPath);

		// A false step brings the new image in from the right and pushes the old out left; a true
		// step mirrors that.
		if (pageRight == false) {
			Switcher.setInAnimation(slideinright);
			Switcher.setOutAnimation(slideoutleft);
		} else {
			Switcher.setInAnimation(slideinleft);
			Switcher.setOutAnimation(slideoutright);
			}
		// set new image to hidden imageview and change the image
		if (Switcher.getCurrentView() == imageOne) {		
			// Only the hidden view is loaded, so the visible image stays put until the switch
			// animates.
			imageTwo.setImageURI(uri);		
			Switcher.showNext();
		} else {	
			imageOne.setImageURI(uri);			
			Switcher.showPrevious();
		}
		// Setting page equal to currentpage keeps QuizActivity.onResume from stepping the page
		// again.
		QuizActivity.getInstance().setcurrentpage(current);
		QuizActivity.getInstance().setpage(current);
	}
}
