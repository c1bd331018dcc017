/*
 * Boolean-result RuleValidationView decorated by a BooleanViewDecorator. Its init reads icons and
 * tints into that decorator before turning an optional regex attribute into the rule, so the first
 * validation already uses the configured look.
 */
package com.elletra.utils.android.view.rule

import android.content.Context
import android.util.AttributeSet
import com.elletra.utils.android.R

/**
 * Validation view with two icons for specified result field (field must be boolean value)
 *
 */
class BooleanValidationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RuleValidationView<Boolean>(context, attrs, defStyleAttr) {
    /**
     * Declared before the init block so applyTextAttributes finds it set; during the base
     * constructor it is still null.
     */
    private var decorator2: ViewDecorator<Boolean>? = BooleanViewDecorator(this)

    init {
        applyTextAttributes(attrs, defStyleAttr)
    }

    /**
     * Uses decorator2 rather than the base field, and this setter does not revalidate.
     */
    override var decorator: ViewDecorator<Boolean>?
        get() {
            return this.decorator2
        }
        set(value) {
            decorator2 = value
        }

    private fun applyTextAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if(attrs == null) {
            return
        }
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BooleanValidationView, defStyleAttr, 0)

        (this.decorator as? BooleanViewDecorator)?.apply {
            typedArray.getResourceId(R.styleable.BooleanValidationView_rule_ok_icon, -1).also { if(it != -1) setOkIcon(it) }
            typedArray.getColor(R.styleable.BooleanValidationView_rule_ok_tint, -1).also { if(it != -1) setOkTint(it) }

            typedArray.getResourceId(R.styleable.BooleanValidationView_rule_error_icon, -1).also { if(it != -1) setErrorIcon(it) }
            typedArray.getColor(R.styleable.BooleanValidationView_rule_error_tint, -1).also { if(it != -1) setErrorTint(it) }

        }

        // Setting rule revalidates with the still-null last value, so the rule returns false and
        // the error icon and tint show at once.
        typedArray.getString(R.styleable.BooleanValidationView_rule_regex_validation)?.let {
            this.rule = RegexValidationRule(it)
        }

        typedArray.recycle()
    }

}
