/*
 * Lays out a 3x3 grid of point images for a gesture pattern inside a square whose side is the
 * reduced screen width from AppUtil. The constructor creates nine image views, records a matching
 * GesturePoint for each one with the same bounds and a number from 1 to 9, and then builds a
 * GestureDrawline from that list. setParentView gives both views the same square size and adds the
 * line layer first and this grid second. onLayout places the images with the same formula used for
 * the GesturePoint bounds, so the two must be changed together.
 */
package com.example.revbaseview.view.handPwdUtil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.revbaseview.R;

import java.util.ArrayList;
import java.util.List;

public class GestureContentView extends ViewGroup {
	// 保存对应的手势按钮的对象
	private List<GesturePoint> list;
	// checkImage的宽
	private int blockWidth;
	// 屏幕的辰长，要自己设置
	private int[] screenDispaly;
	// 基数，为了测试方便
	private int baseNum = 4;
	// 真正绘制手势的对象
	private GestureDrawline gestureDrawline;
	private Context context;
	// 用来判断是校验手势还是设置手势
	private boolean isVerify;

	/**
	 * 主要是初始化view和变量
	 * @param context
	 * @param isVerify 为true 是校验手势，为false是设置手势
	 * @param lockPatternUtilPatter
	 * @param gestureCallBack
	 */
	public GestureContentView(Context context, boolean isVerify,String lockPatternUtilPatter ,GestureDrawline.GestureCallBack gestureCallBack) {
		super(context);
		//代表屏幕的宽度和高度
		screenDispaly = AppUtil.getScreenDisplay(context);
		//屏幕宽度的1/3
		blockWidth = screenDispaly[0] / 3;
		// The list must exist and be filled by addChild before GestureDrawline is built from it.
		list = new ArrayList<GesturePoint>();
		this.context = context;
		this.isVerify = isVerify;
		// 初始化
		addChild();
		// 初始化GestureDrawline
		gestureDrawline = new GestureDrawline(context, list, isVerify,lockPatternUtilPatter,gestureCallBack);
	}

	/**
	 * 初始化
	 *
	 * 把GesturePoint加到list集合中
	 */
	private void addChild() {
		for (int i = 0; i < 9; i++) {
			ImageView childView = new ImageView(context);
			childView.setBackgroundResource(R.drawable.drag_gesture_blue_unselect);
			// 加到ViewGroup里面去
			addView(childView);
			invalidate();
			// m is the row and n the column. With blockWidth 333 and baseNum 4 the inset is 83, so
			// the centre point (i=4, number 5) spans 416 to 583 on both axes.
			int m = i/3;
			int n = i%3;
			//开始绘制GesturePoint，一个点的起使位置是blockWidth*n+blockWidth/baseNum，
			//blockWidth是屏幕的宽度/3
			list.add(new GesturePoint(blockWidth * n + blockWidth / baseNum, blockWidth - blockWidth / baseNum + blockWidth * n,
					blockWidth * m + blockWidth / baseNum, blockWidth - blockWidth/baseNum + blockWidth*m, childView,i+1));
		}
	}

	/**
	 * 作用:set parentView的布局参数：
	 * 设置整个view 加入到parent的布局。
	 * @param parent
	 */
	public void setParentView(ViewGroup parent) {

		//定义的是parent 子view的布局参数
		LayoutParams layoutParams = new LayoutParams(screenDispaly[0],screenDispaly[0]);

		// Sharing one square LayoutParams keeps the line layer's coordinates equal to the grid's
		// coordinates.
		this.setLayoutParams(layoutParams);
		//绘制手势  相当于又加了一层布局
		gestureDrawline.setLayoutParams(layoutParams);
		//先加线，再加点
		parent.addView(gestureDrawline);
		parent.addView(this);
	}

	/**
	 *  为GesturePoint 布局
	 * @param changed
	 * @param l
	 * @param t
	 * @param r
	 * @param b
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			int m = i/3;
			int n = i%3;
			// These bounds repeat the GesturePoint bounds from addChild, inset by
			// blockWidth/baseNum on each side of the cell.
			getChildAt(i).layout(blockWidth * n + blockWidth / baseNum, blockWidth * m + blockWidth / baseNum,
					blockWidth * n + blockWidth - blockWidth / baseNum, blockWidth * m + blockWidth - blockWidth / baseNum);
		}
	}

	/**
	 * 测量所有子view
	 * @param widthMeasureSpec
	 * @param heightMeasureSpec
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			// Children are measured with the parent's own specs, and their final size comes from
			// the layout call above.
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/**
	 * 从手势显示颜色时的停留时长
	 * @param strikeModeTime
	 */
	public void clearDrawlineState(long strikeModeTime) {
		gestureDrawline.clearDrawlineState(strikeModeTime);
	}
}
