package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for PermissionX's PermissionBuilder (not served): asks Android for the permissions through
 * a headless fragment of the host activity or fragment, offers the settings page for those denied for
 * good, and reports which were granted.
 */
public class PermissionBuilder {
    public interface ForwardToSettingsCallback {
        void onForwardToSettings(ForwardScope scope, List<String> deniedList);
    }

    public interface RequestCallback {
        void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
    }

    private final FragmentActivity activity;
    private final Fragment fragment;
    private final Set<String> permissions = new LinkedHashSet<>();
    private ForwardToSettingsCallback forwardToSettingsCallback;

    public PermissionBuilder(FragmentActivity activity, Fragment fragment, Set<String> normalPermissions,
                             Set<String> specialPermissions) {
        this.activity = activity;
        this.fragment = fragment;
        permissions.addAll(normalPermissions);
        permissions.addAll(specialPermissions);
    }

    public PermissionBuilder onForwardToSettings(ForwardToSettingsCallback callback) {
        forwardToSettingsCallback = callback;
        return this;
    }

    public void request(RequestCallback callback) {
        Context context = activity != null ? activity : fragment.requireContext();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onResult(true, new ArrayList<>(permissions), new ArrayList<>());
            return;
        }
        FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        RequestFragment requestFragment = new RequestFragment();
        requestFragment.builder = this;
        requestFragment.callback = callback;
        requestFragment.missing = missing;
        manager.beginTransaction().add(requestFragment, RequestFragment.TAG).commitNowAllowingStateLoss();
    }

    void onResult(RequestFragment requestFragment, String[] asked, int[] results, RequestCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            int index = indexOf(asked, permission);
            if (index < 0 || (index < results.length && results[index] == PackageManager.PERMISSION_GRANTED)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (!denied.isEmpty() && forwardToSettingsCallback != null) {
            List<String> deniedForGood = new ArrayList<>();
            for (String permission : denied) {
                if (!requestFragment.shouldShowRequestPermissionRationale(permission)) deniedForGood.add(permission);
            }
            if (!deniedForGood.isEmpty()) {
                forwardToSettingsCallback.onForwardToSettings(new ForwardScope(requestFragment.requireContext()), deniedForGood);
            }
        }
        requestFragment.getParentFragmentManager().beginTransaction().remove(requestFragment).commitAllowingStateLoss();
        callback.onResult(denied.isEmpty(), granted, denied);
    }

    private static int indexOf(String[] array, String value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) return i;
        }
        return -1;
    }

    /** The headless fragment that asks and hears the answer. */
    public static class RequestFragment extends Fragment {
        static final String TAG = "permission.RequestFragment";
        private static final int REQUEST_CODE = 1;
        PermissionBuilder builder;
        RequestCallback callback;
        List<String> missing;

        @Override
        @SuppressWarnings("deprecation")
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_CODE && builder != null) {
                builder.onResult(this, permissions, grantResults, callback);
                builder = null;
            }
        }
    }
}
