/*
 * Builds a vertical layout in code: a frame that holds contentFragment, added through the child
 * fragment manager, above a save button. The frame's id is kept in the instance state, so the
 * child fragment restored after re-creation finds its container again. Save calls onFormDone only
 * when the form's isValid returns true, and onFormDone then calls registerWithHost.
 */
package com.elletra.app.feature.utils.form.container

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.elletra.app.base.fragment.ArgFragment
import com.elletra.app.feature.utils.ui.form.BindingFragment
import com.elletra.app.feature.utils.ui.form.FormHost
import com.google.android.material.button.MaterialButton
import com.xitaso.elletra.R

/**
 * A screen that shows a form with a save button below it; it leaves once the form is done.
 */
abstract class FormContainerFragment : ArgFragment<Parcelable>(), FormHost {

    abstract val contentFragment: BindingFragment<*>

    private var contentId = View.NO_ID

    override fun getTitle(context: Context) = contentFragment.getTitle(context)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // The id is set once per instance. On re-creation it comes from the saved bundle, and a
        // missing or NO_ID entry gives a newly generated id.
        if (contentId == View.NO_ID) contentId = savedInstanceState?.getInt(KEY_CONTENT_ID, View.NO_ID)?.takeIf { it != View.NO_ID } ?: View.generateViewId()
        val content = FrameLayout(context).apply { id = contentId }
        val save = MaterialButton(context).apply {
            setText(R.string.action_save)
            // When isValid returns false the screen stays open, but the form can still report done
            // later through formHost.
            setOnClickListener { if (contentFragment.isValid()) onFormDone() }
        }
        childFragmentManager.beginTransaction().replace(content.id, contentFragment).commit()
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

    override fun onFormDone() = registerWithHost()

    private companion object {
        const val KEY_CONTENT_ID = "form_container_content_id"
    }
}
