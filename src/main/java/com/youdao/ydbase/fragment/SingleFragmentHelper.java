/*
 * Builds launch intents for a single-fragment host activity and adds the named fragment to a
 * container. The three extra keys written by putSingleBundle are the ones SingleFragmentActivity
 * reads in ensureFragment, so both sides must stay in step.
 */
package com.youdao.ydbase.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SingleFragmentHelper {
    public static final String FRAGMENT_NAME = "fragment_name";
    public static final String FRAGMENT_TAG = "fragment_tag";
    public static final String FRAGMENT_ARGU = "fragment_argu";

    /**
     * Targets SingleFragmentActivity; the overload that takes a class lets another activity read
     * the same extras.
     */
    public static Intent getStartIntent(Context context, String fragmentName, String tag, Bundle bundle) {
        Class activity = SingleFragmentActivity.class;
        return getStartIntent(context, fragmentName, tag, bundle, activity);
    }

    public static Intent getStartIntent(Context context, String fragmentName, String tag, Bundle bundle,
                                        Class clazz) {
        Intent startIntent = new Intent(context, clazz);
        putSingleBundle(startIntent, fragmentName, tag, bundle);
        return startIntent;
    }

    public static void putSingleBundle(Intent intent, String fragmentName, String tag, Bundle bundle) {
        // A null intent is ignored rather than throwing.
        if (intent == null) {
            return;
        }
        intent.putExtra(FRAGMENT_NAME, fragmentName);
        intent.putExtra(FRAGMENT_TAG, tag);
        intent.putExtra(FRAGMENT_ARGU, bundle);
    }

    public static Fragment addFragmentByTag(Context context, FragmentManager mFragmentManager,
                                            int containerId, String fragmentName, String tag, Bundle bundle) {
        // Three cases. If no fragment has this tag, one is created by class name with the bundle
        // as its arguments and added. A detached fragment is reattached. An attached one is
        // returned unchanged.
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            fragment = Fragment.instantiate(context, fragmentName, bundle);
            transaction.add(containerId, fragment, tag);
            // commit is asynchronous, so the fragment may not be added yet when it is returned.
            transaction.commit();
        } else if (fragment.isDetached()) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.attach(fragment);
            transaction.commit();
        }
        return fragment;
    }
}
