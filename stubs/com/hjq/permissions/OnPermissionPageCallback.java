/* Stand-in for XXPermissions' OnPermissionPageCallback (com.github.getActivity, not served): the
 * result of a return from the app's settings page. */
package com.hjq.permissions;

public interface OnPermissionPageCallback {

    /** Every permission asked for is granted on return. */
    void onGranted();

    /** At least one permission asked for is still denied on return. */
    default void onDenied() {
    }
}
