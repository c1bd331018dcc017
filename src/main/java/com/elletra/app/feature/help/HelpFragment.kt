/*
 * Builds the help screen from a data-bound layout and wires each clickable view to a HelpViewModel
 * action. Five small listener classes forward clicks to the view model's HelpActions, passing the
 * clicked view's context. The feedback click opens a text-input dialog, and its text is sent
 * through HelpViewModel.submitFeedback. The view model is created in onBindingCreated and shared
 * by every listener set there.
 */
package com.elletra.app.feature.help

import android.os.Parcelable
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.FragmentHelpBinding
import com.xitaso.elletra.R

class HelpFragment : BaseBindingFragment<FragmentHelpBinding, Parcelable>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentHelpBinding {
        return FragmentHelpBinding.inflate(inflater, container, attachToRoot)
    }

    override fun getTitle(context: Context): CharSequence = context.getString(R.string.title_help)

    override fun onBindingCreated(binding: FragmentHelpBinding) {
        super.onBindingCreated(binding)

        val viewModel = createViewModel(HelpViewModel::class)

        // The title shows the formatted app version rather than a fixed screen name.
        binding.setTitle(viewModel.getVersionText())

        // Which view triggers which action is set only by this pairing of binding setter and
        // listener, so check the layout's binding variables before changing a line here.
        binding.setOnBackClick(FaqClickListener(viewModel))
        binding.setOnPhoneClick(ChatSupportClickListener(viewModel))
        binding.setOnEmailClick(PrivacyPolicyClickListener(viewModel))
        binding.setOnChatClick(TermsClickListener(viewModel))
        binding.setOnFaqClick(ThirdPartyNoticesClickListener(viewModel))
        binding.setOnCallClick(object : View.OnClickListener {
            override fun onClick(v: View) {

                // Logged as soon as the dialog opens, whether or not feedback is sent; the view
                // model logs the sent event separately.
                analytics.logEvent(AnalyticsEvent.FeedbackScreenShown())

                val context = v.context

                //Show Msg Dialog
                MaterialDialog(context).show {
                    title(R.string.title_feedback_and_support)
                    message(R.string.helper_feedback_and_support)
                    // The callback gets the typed text only when the positive button confirms it,
                    // and with allowEmpty false an empty field cannot be sent.
                    input(inputType = 131072, allowEmpty = false) { _, text ->
                        viewModel.submitFeedback(text.toString())
                    }
                    positiveButton(R.string.action_send)
                    negativeButton(R.string.action_cancel)
                    // Must come after input(), which adds the field; turning off single-line mode
                    // lets feedback span several lines.
                    getInputField().setSingleLine(false)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each listener takes the context from the clicked view at click time, so it holds only the
     * view model.
     */
    private class FaqClickListener(private val viewModel: HelpViewModel) : View.OnClickListener {

        override fun onClick(v: View) {
            viewModel.actions.showFaq(v.context)
        }
    }

    private class ChatSupportClickListener(private val viewModel: HelpViewModel) : View.OnClickListener {

        override fun onClick(v: View) {
            viewModel.actions.openChatSupport(v.context)
        }
    }

    private class PrivacyPolicyClickListener(private val viewModel: HelpViewModel) : View.OnClickListener {

        override fun onClick(v: View) {
            viewModel.actions.showPrivacyPolicy(v.context)
        }
    }

    private class TermsClickListener(private val viewModel: HelpViewModel) : View.OnClickListener {

        override fun onClick(v: View) {
            viewModel.actions.showTermsOfUse(v.context)
        }
    }

    private class ThirdPartyNoticesClickListener(private val viewModel: HelpViewModel) : View.OnClickListener {

        override fun onClick(v: View) {
            viewModel.actions.showThirdPartyNotices(v.context)
        }
    }

}
