/*
 * Hosts the post-sign-up fragment as its single fragment and supplies a return URL built from a
 * fixed scheme plus the app's package name.
 */
package com.elletra.app.feature.authentication.signup.post

import com.elletra.app.base.activity.SingleFragmentContainerActivity
import com.elletra.app.feature.payment.adyen.ReturnUrlProvider

class PostSignUpContainerActivity : SingleFragmentContainerActivity(), ReturnUrlProvider {
    override val fragment = PostSignUpFragment()
    override val returnUrl: String
        get() = "adyencheckoutsignup://$packageName"
}
