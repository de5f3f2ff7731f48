/*
 * Integer codes 0 to 2 for the normal, selected and wrong states of a gesture point, plus one
 * string key.
 */
package com.example.revbaseview.view.handPwdUtil;

public class HandPwdConstants {

	/**
	 * 隐藏构造方法
	 */
	private HandPwdConstants() {

	}

	// 状态：默认状态，被选中状态，错误状态
	public static final int POINT_STATE_NORMAL = 0;
	public static final int POINT_STATE_SELECTED = 1;
	public static final int POINT_STATE_WRONG = 2;

	/**
	 * The gatewayId key
	 */
	public static final String GATEWAYID = "gatewayId";
}
