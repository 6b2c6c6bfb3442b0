/*
 * Hooks Dagger injection into the Android lifecycle. install injects the App through the component
 * and then registers activity callbacks. Each created activity that is HasAndroidInjector gets
 * injected, and each FragmentActivity gets fragment callbacks that inject fragments marked
 * FragmentInjectable when they attach.
 */
package ru.quadenex.videocomfort.di

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import ru.quadenex.videocomfort.App
import unnamed.AppComponent

object AndroidInjectorInstaller {
    @JvmStatic
    fun install(
        app: App,
        appComponent: AppComponent
    ) {
        // Activities created before this registration never reach onActivityCreated here, so
        // install has to run before the first activity starts.
        appComponent.inject(app).also {
            app.registerActivityLifecycleCallbacks(activityCallbacks)
        }
    }

    private val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
            injectActivity(activity)

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * One shared instance is registered on every FragmentActivity's manager. onFragmentAttached
     * fires before the fragment's onCreate, so injected fields are ready by then.
     */
    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            injectFragment(f)
        }
    }

    private fun injectActivity(activity: Activity) {
        // Activities that are not HasAndroidInjector skip injection but still get the fragment callbacks below.
        if (activity is HasAndroidInjector) AndroidInjection.inject(activity)
        if (activity is FragmentActivity) {
            // The true flag makes the callbacks fire for child fragments nested at any depth, not
            // only top-level ones.
            activity.supportFragmentManager
                .registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        }
    }

    private fun injectFragment(fragment: Fragment) {
        if (fragment is FragmentInjectable) AndroidSupportInjection.inject(fragment)
    }

    /**
     * Marker with no members: a fragment opts into injection by implementing it, and any other
     * fragment is left untouched.
     */
    interface FragmentInjectable
}
