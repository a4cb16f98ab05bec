/*
 * Binds the header bar's views (title text, left text button, right text and image inside a frame,
 * and a clickable title area with an icon) from either an Activity or a root view. It routes all
 * their clicks to one listener. Callers then show, hide or change each side by LEFT_INDEX or
 * RIGHT_INDEX. On the right side, text and image take turns inside title_right_frag. Colors and
 * drawables are read through getRes, which uses context when set and view otherwise.
 */
package com.cn.mitebex.user.view;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.utils.LOG;

/**
 * 复杂点的头部
 *
 */
public class TitleManager {

	/**
	 * Target of setHeaderBgColor.
	 */
	public View parent_layouts;
	public TextView title_text;
	public TextView title_left_image;
	public FrameLayout title_right_frag;
	public TextView title_right_image;
	public ImageView right_image;
	public View title_click_view;
	public ImageView click_image;
	/**
	 * Side selectors for the index-taking methods; any other index makes those methods do nothing.
	 */
	public static final int LEFT_INDEX = 0;
	public static final int RIGHT_INDEX = 1;

	Activity context;
	View view;

	/**
	 * Only this constructor sets context; showImageViewLeft, setHeaderBgColor and setTextColor
	 * otherwise look up resources through view.
	 */
	public TitleManager(Activity context, String title,
			OnClickListener listener) {
		this.context = context;
		// Each id must exist in the activity's layout, because several found views are used at
		// once, and a missing one ends in a NullPointerException here.
		parent_layouts = context.findViewById(R.id.parent_layouts);
		title_left_image = (TextView) context.findViewById(R.id.title_left_text);
		title_right_image = (TextView) context
				.findViewById(R.id.title_right_text);
		title_text = (TextView) context.findViewById(R.id.title_text);
		title_text.setText(title);
		// One listener serves all five clickable views, so it has to tell them apart by view id.
		title_left_image.setOnClickListener(listener);
		title_right_image.setOnClickListener(listener);
		title_click_view = context.findViewById(R.id.title_click_view);
		title_click_view.setOnClickListener(listener);
		click_image = (ImageView) context.findViewById(R.id.click_image);
		title_right_frag= (FrameLayout) context.findViewById(R.id.title_right_frag);
		right_image = (ImageView) context.findViewById(R.id.right_image);
		right_image.setOnClickListener(listener);
		title_right_frag.setOnClickListener(listener);
		// The title area starts disabled here, so its clicks reach the listener only after
		// setTitleIsClick(true); the view constructor leaves the layout's own state.
		title_click_view.setEnabled(false);
	}
	/**
	 * Leaves context null, so getRes falls back to view.getResources().
	 */
	public TitleManager(View view, String title, OnClickListener listener) {
		this.view = view;
		parent_layouts = view.findViewById(R.id.parent_layouts);
		title_left_image = (TextView) view.findViewById(R.id.title_left_text);
		title_right_image = (TextView) view
				.findViewById(R.id.title_right_text);
		title_text = (TextView) view.findViewById(R.id.title_text);
		title_text.setText(title);
		title_left_image.setOnClickListener(listener);
		title_right_image.setOnClickListener(listener);
		title_click_view = view.findViewById(R.id.title_click_view);
		title_click_view.setOnClickListener(listener);
		click_image = (ImageView) view.findViewById(R.id.click_image);
		title_right_frag= (FrameLayout) view.findViewById(R.id.title_right_frag);
		right_image = (ImageView) view.findViewById(R.id.right_image);
		right_image.setOnClickListener(listener);
		title_right_frag.setOnClickListener(listener);
	}
	// 隐藏左边或右边

	public void hideImageView(int index) {
		if (index == LEFT_INDEX) {
			if (title_left_image != null) {
				title_left_image.setVisibility(View.INVISIBLE);
			}
		} else if (index == RIGHT_INDEX) {
			// INVISIBLE hides the whole right frame and both its children but keeps their space in
			// the layout, unlike GONE.
			if (title_right_image != null) {
				title_right_frag.setVisibility(View.INVISIBLE);
			}
			title_right_image.setVisibility(View.INVISIBLE);
			right_image.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * Hides the left button and the entire right frame at once, keeping their space.
	 */
	public void onlyTitle(){
		title_left_image.setVisibility(View.INVISIBLE);
		title_right_frag.setVisibility( View.INVISIBLE);
	}
	public void hintRightTitle(){
		title_right_frag.setVisibility(View.INVISIBLE);
	}

	/**
	 * 显示文本
	 * 
	 * @param index
	 */
	public void showTextView(int index, String text) {
		if (index == LEFT_INDEX) {
			if (title_left_image != null) {
				title_left_image.setVisibility(View.VISIBLE);
			}
		} else if (index == RIGHT_INDEX) {
			if (title_right_image != null) {
				title_right_image.setVisibility(View.VISIBLE);
			}
			// The frame is made visible again because hideImageView, onlyTitle or hintRightTitle
			// may have hidden it; the image is made GONE so only the text shows.
			title_right_frag.setVisibility( View.VISIBLE);
			right_image.setVisibility(View.GONE);
			title_right_image.setText(text);
			LOG.INFO("设置有标题", text);
		}
	}

	public void showImageView(int index, int resid) {
		if (index == LEFT_INDEX) {
			if (title_left_image != null) {
				title_left_image.setVisibility(View.VISIBLE);
			}
		} else if (index == RIGHT_INDEX) {
			if (title_right_image != null) {
				// Mirror of showTextView: the text is made GONE and the image shown, so the two
				// never appear together through these methods.
				title_right_image.setVisibility(View.GONE);
			}
			title_right_frag.setVisibility( View.VISIBLE);
			right_image.setVisibility(View.VISIBLE);
			right_image.setImageResource(resid);
		}
	}
	public void showImageViewLeft(int resid){
		if (title_left_image != null) {
			title_left_image.setVisibility(View.VISIBLE);

		}
		// setCompoundDrawables draws nothing without bounds, so bounds are set to the drawable's
		// minimum size, e.g. 0,0,24,24 for a 24x24 icon.
		Drawable drawable = getRes().getDrawable(resid);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		title_left_image.setCompoundDrawables(drawable, null, null, null);
	}
	/**
	 * 设置头部的标题
	 * 
	 * @param text
	 */
	public void setTitleText(String text) {
		if (title_text != null) {
			title_text.setText(text);
		}
	}

	/**
	 * 设置右边标题是否显示
	 * 
	 * @param bo
	 */
	public void setRightTitleIsShow(boolean bo) {
		if (title_click_view != null) {
			if (bo) {
				// Only the right text's visibility changes; the right frame and image keep their
				// state.
				title_right_image.setVisibility(View.VISIBLE);
			} else {
				title_right_image.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 设置标题图片
	 * 
	 * @param resid
	 */
	public void setTitleIamge(int resid) {
		if (click_image != null) {
			click_image.setVisibility(View.VISIBLE);
			click_image.setImageResource(resid);
		}
	}

	/**
	 * 设置标题是否可以被点击
	 * 
	 * @param bo
	 */
	public void setTitleIsClick(boolean bo) {
		if (title_click_view != null) {
			// A disabled view does not pass clicks to its OnClickListener, so this switches the
			// title area's clicks on or off.
			title_click_view.setEnabled(bo);
		}
	}

	/**
	 * 隐藏标题图片
	 */
	public void setTitleIamgeGone() {
		if (click_image != null) {
			click_image.setVisibility(View.GONE);
		}
	}

	/**
	 * 改变文本
	 * 
	 * @param index
	 * @param text
	 */
	public void changeText(int index, String text) {
		if (index == LEFT_INDEX) {
			if (title_left_image != null) {
				title_left_image.setText(text);
			}
		} else if (index == RIGHT_INDEX) {
			if (title_right_image != null) {
				title_right_image.setText(text);
			}
		}
	}
	public void changeRightImageRes(int resid){
		if (right_image != null) {
			right_image.setImageResource(resid);
		}
	}
	/**
	 * 改变文本
	 * 
	 * @param index
	 * @param text
	 */
	public void changeTextUnderLine(int index, String text) {
		if (index == LEFT_INDEX) {
			if (title_left_image != null) {
				title_left_image.setText(text);
			}
			// Clears any icon set by showImageViewLeft, leaving only the new text on the left.
			title_left_image.setCompoundDrawables(null,null,null,null);
		} else if (index == RIGHT_INDEX) {
			if (title_right_image != null) {
				// The text is wrapped in u tags and parsed as HTML, so any markup characters
				// inside text are also interpreted.
				title_right_image.setText(Html.fromHtml("<u>" +text+ "</u>"));
			}
		}
	}

	/**
	 * 设置头部的背景颜色
	 * 
	 * @param resid
	 */
	public void setHeaderBgColor(int resid) {
		// resid is a color resource id, resolved to a color value before use.
		parent_layouts.setBackgroundColor(getRes().getColor(resid));
	}

	/**
	 * 设置头部文字的字体颜色
	 * 
	 * @param resid
	 */
	public void setTextColor(int resid) {
		title_text.setTextColor(getRes().getColor(resid));
		// The same color goes to the title and the right text; the left text keeps its color.
		title_right_image.setTextColor(getRes().getColor(resid));
	}

	private Resources getRes() {
		return context != null ? context.getResources() : view.getResources();
	}
}
