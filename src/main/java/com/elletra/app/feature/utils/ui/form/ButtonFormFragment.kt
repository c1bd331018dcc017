/*
 * Builds the dialog's content in code: a frame holding nestedFragment, added through the child
 * fragment manager, above a save button. It takes the dialog's title from the form. The frame's id
 * is saved and restored so the form restored by the child manager lands in the same frame. Save
 * dismisses the dialog only when isValid returns true; otherwise the form can still call
 * onFormDone later.
 */
package com.elletra.app.feature.utils.ui.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.xitaso.elletra.R

/**
 * A dialog that shows a form with a save button below it; it closes once the form is done.
 */
abstract class ButtonFormFragment : DialogFragment(), FormHost {

    abstract val nestedFragment: BindingFragment<*>

    private var contentId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // When there is no saved id, each view creation takes a new one, and replace then places
        // the form in the new frame.
        contentId = savedInstanceState?.getInt(KEY_CONTENT_ID, View.NO_ID)?.takeIf { it != View.NO_ID }
            ?: View.generateViewId()
        val content = FrameLayout(context).apply { id = contentId }
        val save = MaterialButton(context).apply {
            setText(R.string.action_save)
            setOnClickListener { if (nestedFragment.isValid()) onFormDone() }
        }
        childFragmentManager.beginTransaction().replace(content.id, nestedFragment).commit()
        dialog?.setTitle(nestedFragment.getTitle(context))
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(content)
            addView(save)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTENT_ID, contentId)
    }

    override fun onFormDone() = dismiss()

    private companion object {
        const val KEY_CONTENT_ID = "button_form_content_id"
    }
}
