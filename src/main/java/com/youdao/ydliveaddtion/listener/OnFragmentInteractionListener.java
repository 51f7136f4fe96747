/*
 * Single callback that BaseFragment fires from onDestroyView, before the view teardown.
 */
package com.youdao.ydliveaddtion.listener;

public interface OnFragmentInteractionListener {
    void onFragmentDestroyed();
}
