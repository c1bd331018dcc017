/*
 * Screen whose content is a single ConnectorCameraScannerFragment inside the shared container
 * activity.
 */
package com.elletra.app.feature.start.camera

import com.elletra.app.base.activity.SingleFragmentContainerActivity

class ConnectorCameraScannerActivity : SingleFragmentContainerActivity() {

    override val fragment = ConnectorCameraScannerFragment()
}
