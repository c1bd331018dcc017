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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val content = FrameLayout(context).apply { id = View.generateViewId() }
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

    override fun onFormDone() = dismiss()
}
