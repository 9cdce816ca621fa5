package com.alterex.ankamobile001;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that remembers whether the last touch was a horizontal swipe. It never consumes
 * the touch, so the list's item click still follows.
 */
public class SwipeDetector implements View.OnTouchListener {

	public static enum Action {
		LR, // Soldan saga
		RL, // Sagdan sola
		None
	}

	private static final int MIN_DISTANCE = 100;
	private float downX;
	private Action mSwipeDetected = Action.None;

	public boolean swipeDetected() {
		return mSwipeDetected != Action.None;
	}

	public Action getAction() {
		return mSwipeDetected;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				mSwipeDetected = Action.None;
				break;
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
				float deltaX = event.getX() - downX;
				if (Math.abs(deltaX) > MIN_DISTANCE) {
					mSwipeDetected = deltaX > 0 ? Action.LR : Action.RL;
				}
				break;
		}
		return false;
	}
}
