/*
 * Gates camera scanning on the camera runtime permission: scanning starts at once when it is
 * already granted, otherwise the fragment asks for it and the result handler either starts
 * scanning or reports denial.
 */
package com.elletra.app.feature.start.camera

import permissions.dispatcher.PermissionUtils

private val CAMERA_PERMISSIONS = arrayOf(android.Manifest.permission.CAMERA)

fun ConnectorCameraScannerFragment.startScanningWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *CAMERA_PERMISSIONS)) {
        startScanning()
    } else {
        requestPermissions(CAMERA_PERMISSIONS, 1)
    }
}

fun ConnectorCameraScannerFragment.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        // Request code 1 matches the request made above; results for any other code are ignored.
        1 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            startScanning()
        } else {
            onPermissionDenied()
        }
    }
}
