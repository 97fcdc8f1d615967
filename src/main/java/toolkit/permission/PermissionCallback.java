package toolkit.permission;

/**
 * Receives the permissions a PermissionRequest ended with: all of them when granted, the refused
 * ones when denied.
 */
public interface PermissionCallback {
    void onResult(String[] permissions);
}
