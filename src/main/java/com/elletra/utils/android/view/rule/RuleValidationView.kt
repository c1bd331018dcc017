/*
 * Base view that inflates a title and an icon, runs a ValidationRule on an input string and hands
 * the result to a ViewDecorator. validate stores the input, so revalidate can re-run it when the
 * rule or decorator changes or when a decorator setting changes. The result is also kept in
 * currentState, and a null result changes neither that state nor the look.
 */
package com.elletra.utils.android.view.rule

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.elletra.utils.android.R

/**
 * Validation view with title
 *
 */
abstract class RuleValidationView<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    internal val textView: TextView
    internal val imageView: ImageView
    open var decorator: ViewDecorator<T>? = null
        set(value) {
            field = value
            revalidate()
        }

    var rule: ValidationRule<T>? = null
        set(value) {
            field = value
            revalidate()
        }

    private var lastValue: String? = null
    var currentState: T? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_rule_validation, this, true)
        // The inflated layout must contain tvRuleText and ivRuleIcon, or construction fails here.
        textView = findViewById<TextView>(R.id.tvRuleText)!!
        imageView = findViewById<ImageView>(R.id.ivRuleIcon)!!
        // Runs before any subclass property initializer, so it cannot rely on subclass state.
        applyTextAttributes(attrs, defStyleAttr)
    }

    private fun applyTextAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs == null) {
            return
        }
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RuleValidationView, defStyleAttr, 0)
        setText(typedArray.getText(R.styleable.RuleValidationView_rule_title)?.toString())

        typedArray.getResourceId(R.styleable.RuleValidationView_rule_title_appearance, -1).also { ruleTitleAppearance ->
            if (ruleTitleAppearance != -1) {
                // The one-argument setTextAppearance exists only from API 23.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textView.setTextAppearance(ruleTitleAppearance)
                } else {
                    @Suppress("DEPRECATION")
                    textView.setTextAppearance(context, ruleTitleAppearance)
                }
            }
        }

        typedArray.recycle()
    }

    fun revalidate() {
        validate(lastValue)
    }

    fun validate(value: String?) {
        // Stored even without a rule, so a rule set later is applied to this value.
        lastValue = value
        rule?.also { validationRule ->
            val result = validationRule.validate(lastValue)
            // A null result leaves currentState and the decoration as they were.
            if (result != null) {
                currentState = result
                decorator?.decorate(result)
            }
        }
    }

    fun getText(): String {
        return textView.text.toString()
    }

    fun setText(value: String?) {
        textView.text = value
    }

}
