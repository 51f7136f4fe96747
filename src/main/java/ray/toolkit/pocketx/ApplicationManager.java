/*
 * Keeps process-wide static state: the Application set at startup, the activity most recently
 * created or resumed, and a list of live activities in creation order. Lifecycle hooks must call
 * onActivityCreate, onActivityResume and onActivityDestroy for find, hasActivity, activityStack
 * and isAppRunning to give accurate answers. closeApp and quit act on the same list.
 */
package ray.toolkit.pocketx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * 应用Toolbox
 * </p>
 *
 */
public class ApplicationManager {

    /**
     * Null until onApplicationCreate runs, so getApplicationContext returns null before then.
     */
    private static Application sApplication;

    /*
     * 当前Activity引用
     */
    private static Activity sCurrentActivity;

    /**
     * Kept in first-creation order, and an activity appears at most once because onActivityCreate
     * skips duplicates.
     */
    private static List<Activity> sActivityHistory = new ArrayList<>();

    //在Application生命周期中初始化
    public static void onApplicationCreate(Application application) {
        sApplication = application;
    }

    /**
     * 获取Application的Context
     * <p>
     * 此Application由业务自己指定
     * </p>
     */
    public static Context getApplicationContext() {
        return sApplication;
    }

    static synchronized void setCurrentActivity(Activity sCurrentActivity) {
        ApplicationManager.sCurrentActivity = sCurrentActivity;
    }

    /**
     * 获取当前Activity
     */
    public static Activity getCurrentActivity() {
        return sCurrentActivity;
    }

    /**
     * activity onCreated push to history stack
     *
     * @param activity the activity object
     */
    public static synchronized void onActivityCreate(Activity activity) {
        if (!sActivityHistory.contains(activity)) {
            sActivityHistory.add(activity);
        }
        setCurrentActivity(activity);
    }

    public static synchronized void onActivityResume(Activity activity) {
        setCurrentActivity(activity);
    }

    /**
     * activity onDestory remove from history stack
     *
     * @param activity the activity object
     */
    public static synchronized void onActivityDestroy(Activity activity) {
        sActivityHistory.remove(activity);
        // With A then B created, destroying B clears the current activity even though A remains.
        // It stays null, and isAppRunning false, until A's resume sets it again.
        if (sCurrentActivity == activity || sActivityHistory.size() == 0) {
            setCurrentActivity(null);
        }
    }

    public static synchronized <T> T find(Class<T> clazz) {
        if (sActivityHistory != null) {
            for (Activity activity : sActivityHistory) {
                // Matching uses exact class equality, so a subclass instance does not match, and
                // the earliest-created match is returned.
                if (activity != null && activity.getClass() == clazz) {
                    return (T) activity;
                }
            }
        }
        return null;
    }

    /**
     * @param activityClass Activity的class对象
     * @return true to has , false to none
     */
    public static synchronized boolean hasActivity(Class activityClass) {
        if (sActivityHistory != null) {
            for (Activity activity : sActivityHistory) {
                if (activity.getClass() == activityClass) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * app is running or not
     *
     * @return true：app在前台或者最近退出前台 , false：app已退出前台
     */
    public static boolean isAppRunning() {
        return getCurrentActivity() != null;
    }

    public static synchronized List<Activity> activityStack() {
        // The wrapper reflects later changes to the live list but rejects changes made through it.
        return Collections.unmodifiableList(sActivityHistory);
    }

    public static int activitySize() {
        return sActivityHistory == null ? 0 : sActivityHistory.size();
    }

    public static synchronized void quit() {
        // Forgets every tracked activity without finishing any of them.
        sActivityHistory.clear();
        sCurrentActivity = null;
    }

    /**
     * 关闭应用
     */
    public static synchronized void closeApp() {
        //逆向关闭界面
        if (sActivityHistory != null) {
            // Finishes from newest to oldest. Entries leave the list only through
            // onActivityDestroy or quit, not here.
            for (int i = sActivityHistory.size() - 1; i >= 0; i--) {
                sActivityHistory.get(i).finish();
            }
        }
    }
}
