package com.example.revbaseview.util;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import timber.log.Timber;

/**
 * Stack of the app's open screens, fed by BaseActivity (pushed in onCreate, popped in onDestroy).
 * The top is the screen created last. Screens are named either by simple class name or in the
 * "XxxActivity.class" form; both match.
 */
public class LockAppManager {
    private static final String CLASS_SUFFIX = ".class";

    private static LockAppManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private LockAppManager() {
    }

    public static synchronized LockAppManager getAppManager() {
        if (instance == null) {
            instance = new LockAppManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The screen created last that is still open, or null when none is.
     */
    public synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public synchronized int getActivitySize() {
        return activityStack.size();
    }

    /**
     * Finishes every open screen of that name ("MainActivity" or "MainActivity.class").
     */
    public void finishActivity(String name) {
        for (Activity activity : snapshot()) {
            if (isNamed(activity, name)) {
                finish(activity);
            }
        }
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    private void finish(Activity activity) {
        removeActivity(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishAllActivity() {
        for (Activity activity : snapshot()) {
            finish(activity);
        }
    }

    /**
     * Whether a screen of that name is open.
     */
    public boolean isExitsActivity(String name) {
        for (Activity activity : snapshot()) {
            if (isNamed(activity, name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * After a logout only the login screen stays: every other open screen is finished.
     */
    public void loginOut(Activity activity) {
        Timber.e("loginOut, keeping %s", activity == null ? null : activity.getClass().getSimpleName());
        for (Activity open : snapshot()) {
            if (open != activity) {
                finish(open);
            }
        }
    }

    /**
     * The app's entry screen (the launcher activity of the manifest), the target of a tap on a
     * notification that names no screen; null when there is none.
     */
    public Class<?> getmSignSelectActivity() {
        String launcher = ActivityUtils.getLauncherActivity();
        if (TextUtils.isEmpty(launcher)) {
            return null;
        }
        try {
            return Class.forName(launcher);
        } catch (ClassNotFoundException e) {
            Timber.e(e, "launcher activity %s not found", launcher);
            return null;
        }
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(activityStack);
    }

    private static boolean isNamed(Activity activity, String name) {
        if (name == null) {
            return false;
        }
        String simpleName = name.endsWith(CLASS_SUFFIX)
                ? name.substring(0, name.length() - CLASS_SUFFIX.length()) : name;
        return activity.getClass().getSimpleName().equals(simpleName);
    }
}
