package permission;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for PermissionX's set of special permissions (not served): those Android grants outside the
 * usual runtime dialog, or only on some versions (see the project's PermissionRequester).
 */
public final class SpecialPermissions {
    private static final Set<String> ALL = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(
            "android.permission.ACCESS_BACKGROUND_LOCATION",
            "android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.WRITE_SETTINGS",
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            "android.permission.REQUEST_INSTALL_PACKAGES",
            "android.permission.POST_NOTIFICATIONS",
            "android.permission.BODY_SENSORS_BACKGROUND")));

    private SpecialPermissions() {
    }

    public static Set<String> getAll() {
        return ALL;
    }
}
