package com.elletra.app.feature.authentication.signup.post

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.PostSignUpBinding

/**
 * The screen after sign-up, on fragment_post_sign_up. Its step pager gets its pages with the screens
 * they show; until then "next" closes the screen.
 */
class PostSignUpFragment : BaseBindingFragment<PostSignUpBinding, Parcelable>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
        PostSignUpBinding.inflate(inflater, container, attachToParent)

    override fun onBindingCreated(binding: PostSignUpBinding) {
        binding.nextButton.setOnClickListener { activity?.finish() }
    }
}
