/*
 * Tests BooleanValidationView, which checks text against a rule and shows the outcome through
 * currentState and its icon tint. It also tests validateEntry, which applies one input to every
 * such view in a tree. The view takes its title, regex and ok tint from layout attributes or from
 * a rule set later, and currentState stays null while no rule exists. The last two tests check the
 * data-binding mapper for the rule layout: a root tagged by that layout binds to
 * RuleValidationBindingImpl, while a tag naming an unknown layout is rejected.
 */
package com.elletra.utils.android

import android.app.Application
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elletra.utils.android.binding.RuleValidationBinding
import com.elletra.utils.android.binding.RuleValidationBindingImpl
import com.elletra.utils.android.view.rule.BooleanValidationView
import com.elletra.utils.android.view.rule.RegexValidationRule
import com.elletra.utils.android.view.rule.validateEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RuleValidationViewTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Reads the tint on the view's icon, or null when no tint has been set.
     */
    private fun BooleanValidationView.tint() = ImageViewCompat.getImageTintList(imageView)?.defaultColor

    @Test
    fun ruleFromTheLayoutValidatesInputAndShowsTheResult() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.rule_title, "At least 8 digits")
            .addAttribute(R.attr.rule_regex_validation, "[0-9]{8,}")
            .addAttribute(R.attr.rule_ok_tint, "#0000FF")
            .build()
        // The ok tint from the attributes is blue, so a pass shows blue instead of the green seen
        // in the next test, while a fail still shows red.
        val view = BooleanValidationView(context, attrs)
        assertEquals("At least 8 digits", view.getText())

        // Four digits fail the at-least-eight rule, so the state is false and the icon is red.
        view.validate("1234")
        assertEquals(false, view.currentState)
        assertEquals(Color.RED, view.tint())

        view.validate("12345678")
        assertEquals(true, view.currentState)
        assertEquals(Color.BLUE, view.tint())

        // Null input fails the rule.
        view.validate(null)
        assertEquals(false, view.currentState)
    }

    @Test
    fun aRuleSetLaterChecksTheLastInputAndTheIconsFollowTheState() {
        val view = BooleanValidationView(context)
        // Without a rule, the input is kept but not judged, so currentState and the tint both stay
        // null.
        view.validate("abc")
        assertNull(view.currentState)
        assertNull(view.tint())

        // Setting the rule re-checks the kept input "abc" at once, with no new validate call.
        view.rule = RegexValidationRule("[a-z]+")
        assertEquals(true, view.currentState)
        assertEquals(Color.GREEN, view.tint())

        // The rule must match the whole input, not a part of it.
        view.rule = RegexValidationRule("b")
        assertEquals(false, view.currentState)
        assertEquals(Color.RED, view.tint())
    }

    @Test
    fun oneEntryValidatesEveryRuleViewAtAnyDepth() {
        // Both patterns are wrapped in .* because a rule must match the whole input.
        val digits = BooleanValidationView(context).apply { rule = RegexValidationRule(".*[0-9].*") }
        val upper = BooleanValidationView(context).apply { rule = RegexValidationRule(".*[A-Z].*") }
        val form = LinearLayout(context).apply {
            addView(digits)
            addView(FrameLayout(context).apply { addView(upper) })
        }
        // validateEntry reaches the view nested in the FrameLayout too. "abc1" has a digit but no
        // uppercase letter.
        form.validateEntry("abc1")
        assertEquals(true, digits.currentState)
        assertEquals(false, upper.currentState)
    }

    @Test
    fun theRuleLayoutBindsThroughTheAppsMapper() {
        // RuleValidationView inflates its layout without data binding, so its root still carries the layout tag.
        val root = BooleanValidationView(context).getChildAt(0)
        // bind picks the binding class from the layout tag on the root view.
        val binding = DataBindingUtil.bind<RuleValidationBinding>(root)
        assertTrue(binding is RuleValidationBindingImpl)
        assertSame(root, binding!!.root)
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
        // The rule layout binding accepts no variable: setVariable with BR id 0, which maps to
        // "_all", returns false.
        assertFalse(binding.setVariable(0, null))
        assertEquals("_all", DataBindingUtil.convertBrIdToString(0))

        // Inflating through DataBindingUtil yields the same implementation as binding an existing
        // root.
        val inflated = DataBindingUtil.inflate<RuleValidationBinding>(
            android.view.LayoutInflater.from(context), R.layout.view_rule_validation, null, false
        )
        assertTrue(inflated is RuleValidationBindingImpl)
    }

    @Test
    fun viewsFromNoBindingLayoutAreRefused() {
        // The tag has the layout/<name>_0 form, but no binding exists for that layout name, so
        // bind must throw IllegalArgumentException.
        val view = View(context).apply { tag = "layout/view_unknown_0" }
        try {
            DataBindingUtil.bind<ViewDataBinding>(view)
            fail()
        } catch (expected: IllegalArgumentException) {
        }
    }
}
