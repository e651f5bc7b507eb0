/*
 * Tracks open activities in one shared Stack so screens can be closed by instance, by class or all
 * at once. The stack lives in the companion and is created only by getInstance, so any member call
 * before the first getInstance throws at the !! access. Activities enter through pushActivity and
 * leave through removeActivity or the finish helpers, which both finish and remove them.
 */
package app.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.alvilio.horse.baselibrary.base.BasicLibApplication
import java.util.Stack

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */

class ActivityStack {

    /**
     * 是否已经存在 activity
     */
    fun isActivityOpened(cls: Class<*>): Boolean {
        // Compares exact runtime classes, so a subclass of cls does not count as a match.
        for (activity in activityStack!!) {
            if (activity.javaClass == cls) {
                return true
            }
        }
        return false
    }

    /**
     * 结束当前Activity
     */
    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            activity.finish()
            activityStack!!.remove(activity)
        }
    }

    /**
     * 结束第一个属于指定类的 activity
     */
    fun finishActivity(cls: Class<*>) {
        for (activity in activityStack!!) {
            if (activity!!.javaClass == cls) {
                // Breaks right after removal so the loop does not keep iterating a stack it has
                // just changed.
                finishActivity(activity)
                break
            }
        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivities() {
        // Only finishes activities inside the loop and clears the stack afterwards, so the stack
        // is not modified during iteration.
        for (activity in activityStack!!) {
            if (activity != null) {
                activity.finish()
            }
        }
        activityStack!!.clear()
    }

    /**
     * @param mContext 上下文
     * @param cls      窗口类
     * @param mContext 上下文
     * @param cls      窗口类
     * @param isIncludeSelf 是否包含自己
     * @return 返回指定的窗口，false:需要启动
     */
    fun returnToActivity(
        mContext: Context,
        cls: Class<*>,
        isIncludeSelf: Boolean = false
    ): Boolean {
        if (isActivityOpened(cls)) {
            // Walks from the top down; removing index i only shifts entries above it, which were
            // already visited. With [A, B, C] and cls A, C and B are finished and true is
            // returned, and with isIncludeSelf A is finished too.
            var i = activityStack!!.size - 1
            while (i >= 0) {
                val activity = activityStack!![i--]
                if (activity.javaClass == cls) {
                    if (isIncludeSelf) {
                        finishActivity(activity)
                    }
                    return true
                } else {
                    finishActivity(activity)
                }
            }
        } else {
            // FLAG_ACTIVITY_NEW_TASK is required because mContext may be a non-Activity context;
            // the method then returns false.
            val intent = Intent(mContext, cls)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mContext.startActivity(intent)
        }
        return false
    }

    /**
     * 跳转到登录界面, 并退出所有界面
     */
    fun gotoLogin() {
        // Closes every tracked screen first, then starts a login activity named by its class
        // string from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
        finishAllActivities()
        (BasicLibApplication.instance).apply {
            startActivity(Intent().apply {
                component = ComponentName(
                    BasicLibApplication.instance.packageName,
                    "com.alvilio.horse.rungroup.ui.login.ValidateLogonActivity"
                )
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
    }

    /**
     * Returns the shared stack itself, so changes made through it affect every caller.
     */
    fun getActivityStack() = activityStack!!
    fun pushActivity(activity: Activity) {
        activityStack!!.add(activity)
    }
    fun removeActivity(activity: Activity) {
        activityStack!!.remove(activity)
    }

    companion object {
        private var instance: ActivityStack? = null
        private var activityStack: Stack<Activity>? = null

        /**
         * 单例模式中获取唯一的ActivityStack实例
         */
        @Synchronized
        fun getInstance(): ActivityStack? {
            // Synchronized, so concurrent first calls cannot create two instances or two stacks.
            if (instance == null) {
                instance = ActivityStack()
                activityStack = Stack<Activity>()
            }
            return instance
        }
    }
}
