// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, JitPack, not served): the headless
// fragment that asks the system for permissions on behalf of XXPermissions and removes itself with the
// answer.
package com.hjq.permissions;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.Map;

public final class PermissionFragment extends Fragment {
    interface Callback {
        void onResult(Map<String, Boolean> result);
    }

    private final ActivityResultLauncher<String[]> mLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
    private String[] mPermissions;
    private Callback mCallback;
    private boolean mAsked;

    static void request(FragmentActivity activity, List<String> permissions, Callback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions.toArray(new String[0]);
        fragment.mCallback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPermissions == null) {
            remove(); // re-created without its request
        } else if (!mAsked) {
            mAsked = true;
            mLauncher.launch(mPermissions);
        }
    }

    private void onResult(Map<String, Boolean> result) {
        remove();
        if (mCallback != null) {
            mCallback.onResult(result);
        }
    }

    private void remove() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
