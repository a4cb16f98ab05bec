/*
 * Scroll view built on NoScrollView that reports every scroll-position change to one optional
 * listener. It passes itself with the new and old offsets, so one listener can serve several
 * views.
 */
package com.cn.mitebex.user.view;

import android.content.Context;
import android.util.AttributeSet;

public class ObservableScrollView extends NoScrollView {

	public ObservableScrollView(Context context) {
		super(context);
	}
	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}
	public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	 
	/**
	 * Holds a single listener: setting a new one replaces the old, and null stops the callbacks.
	 */
	private ScrollViewListener scrollViewListener = null;
	 
	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}
	 
	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		// super runs first, so NoScrollView's own handling finishes before the listener sees the
		// offsets.
		super.onScrollChanged(x, y, oldx, oldy);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
		}
	}
	
	public interface ScrollViewListener {
		void onScrollChanged(ObservableScrollView scrollView, int x, int y,int oldx, int oldy);
	}
}
