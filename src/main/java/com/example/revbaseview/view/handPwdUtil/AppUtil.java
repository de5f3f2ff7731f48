/*
 * Static helpers for a screen size reading and for comparing version strings. Both version methods
 * split dot-separated numeric parts with Integer.parseInt and return false on any parse failure.
 */
package com.example.revbaseview.view.handPwdUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;

public class AppUtil {

	/**
	 * 隐藏构造方法
	 */
	private AppUtil() {

	}
	
	/**
	 * 获取Display
	 * 
	 * @param context
	 * @return 返回一个数组，第一个是设备的宽度减去80，第二个是高度
	 */
	public static int[] getScreenDisplay(Context context) {
		// 得到窗口管理
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int[] size = new int[2];
		// The width is reduced by 80 pixels, so a 1080-pixel-wide display gives 1000; the height
		// is returned unchanged.
		int blockWidth = windowManager.getDefaultDisplay().getWidth()-80;
		size[0] = blockWidth;
		size[1] = windowManager.getDefaultDisplay().getHeight();
		return size;
	}

	/**
	 * 判断versionA是否比versionB高
	 *
	 * @param versionA
	 * @param versionB
	 * @return 返回true代表versionA比versionB高；返回false代表versionA没有versionB高；
	 */
	public static boolean appVersions(String versionA, String versionB) {
		if (TextUtils.isEmpty(versionA)) {
			return false;
		}

		if (TextUtils.isEmpty(versionB)) {
			return false;
		}

		try {
			String[] A = null;
			String[] B = null;
			// The marker is chosen by looking only at versionA; if versionB lacks it, startItemB
			// stays 0 and all of versionB is split. For "app_V1.2.3" against "V1.3", A is [1,2,3]
			// and B is [1,3], so 2 < 3 gives false.
			if (versionA.contains("V") || versionA.contains("v")) {
				int startItemA = 0;
				int startItemB = 0;
				if (versionA.contains("V")) {
					startItemA = versionA.lastIndexOf("V");
				} else if (versionA.contains("v")) {
					startItemA = versionA.lastIndexOf("v");
				}
				if (versionB.contains("V")) {
					startItemB = versionB.lastIndexOf("V");
				} else if (versionB.contains("v")) {
					startItemB = versionB.lastIndexOf("v");
				}
				A = versionA.substring(startItemA).replace("V", "").replace("v", "").split("\\.");
				B = versionB.substring(startItemB).replace("V", "").replace("v", "").split("\\.");
			} else if (versionA.contains("T")){
				int startItemA = 0;
				int startItemB = 0;
				if (versionA.contains("T")) {
					startItemA = versionA.lastIndexOf("T");
				} else if (versionA.contains("t")) {
					startItemA = versionA.lastIndexOf("t");
				}
				if (versionB.contains("T")) {
					startItemB = versionB.lastIndexOf("T");
				} else if (versionB.contains("t")) {
					startItemB = versionB.lastIndexOf("t");
				}
				A = versionA.substring(startItemA).replace("T", "").replace("t", "").split("\\.");
				B = versionB.substring(startItemB).replace("T", "").replace("t", "").split("\\.");
			}else {
				A = versionA.split("\\.");
				B = versionB.split("\\.");
			}
			// Parts are compared numerically from the left, so "1.10" against "1.9" is true. Equal
			// versions fall through to false, and if B runs out of parts before a difference is
			// found, the index past its end throws and the catch returns false.
			for (int i = 0; i < A.length; i++) {
				if (A[i] != null && B[i] != null) {
					int a = Integer.parseInt(A[i]);
					int b = Integer.parseInt(B[i]);
					if (a < b)
						return false;
					else if (a > b) {
						return true;
					}
				}
			}
			return false;
		} catch (Exception e) {
			// 不符合标准的版本号，比如出现字母等等
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * @param version 版本信息
	 * @param param  标示
	 * @return
	 */
	public static boolean applyVersion(String version, String param) {
		// v7.2
		try {
			String versions = version;
			String[] B = versions.split("\\.");
			if (B != null) {
				// Only the last dot-separated part counts, so "v7.2" with param "2" gives true,
				// while "v7" alone fails to parse and gives false.
				int b = Integer.parseInt(B[B.length - 1]);
				int a = Integer.parseInt(param);
				if (b >= a) {

					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}

}
