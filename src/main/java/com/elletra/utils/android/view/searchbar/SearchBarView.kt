/*
 * A FrameLayout whose inner card starts as a circle the width of the search button. It animates
 * open to the view's full width, with small corners and a visible text field and close button, and
 * animates back again. expand and collapse each set status first, then replace currentAnimator
 * with a new 300 ms AnimatorSet, and the button clicks are ignored while that set runs. The status
 * setter passes only real changes to statusListener. Text edits and the Go action go to
 * searchBarEventListener, button taps go to onSearchButtonsClickListener, and alwaysExpanded opens
 * the bar without the keyboard and stops collapse from closing it.
 */
package com.elletra.utils.android.view.searchbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

import com.elletra.utils.android.binding.SearchInputBinding
import com.elletra.utils.android.dpToPx

class SearchBarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    /**
     * Status changes when an expand or collapse starts, not when its animation ends, so EXPANDED
     * also covers a bar that is still opening.
     */
    enum class Status {
        EXPANDED,
        HIDDEN
    }

    companion object {
        /**
         * Milliseconds, shared by the expand and collapse animator sets.
         */
        private const val ANIMATION_DURATION = 300L
    }

    /**
     * Inflated and attached to this view before init runs, so every child view referenced there
     * already exists.
     */
    private val binding: SearchInputBinding = SearchInputBinding.inflate(LayoutInflater.from(context), this, true)

    var alwaysExpanded: Boolean = false
        set(value) {
            field = value
            // if opened, or opening just reject
            if (status != Status.HIDDEN) return
            // Expanding animates to this view's own width, so it must wait until layout has given
            // that width a value.
            if (ViewCompat.isLaidOut(this@SearchBarView) && !isLayoutRequested) {
                expand(withKeyboard = false)
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // One-shot listener that removes itself first, so later layout passes
                        // don't expand the bar again.
                        v.removeOnLayoutChangeListener(this)
                        expand(withKeyboard = false)
                    }
                })
            }

        }
    var statusListener: StatusListener? = null
    private var currentAnimator: AnimatorSet? = null
    var onSearchButtonsClickListener: OnSearchButtonsClickListener? = null
    var searchBarEventListener: SearchBarEventListener? = null
    var status: Status = Status.HIDDEN
        set(value) {
            // Repeated assignments of the same value are dropped, so the listener hears each
            // transition only once.
            if (value == field) return
            field = value
            statusListener?.onStatusChanged(value)
        }

    init {
        isFocusableInTouchMode = true
        isFocusable = true
        clipChildren = false
        clipToPadding = false
        // With the card pinned to the end edge, width animations grow and shrink it from the start
        // side while the end edge stays in place.
        val cardLayoutParams = binding.cardView.layoutParams as LayoutParams
        cardLayoutParams.gravity = Gravity.END
        binding.cardView.layoutParams = cardLayoutParams

        binding.btClose.setOnClickListener {
            // A tap during a running animation is ignored, so these buttons can't start a second
            // expand or collapse on top of the first.
            if (currentAnimator?.isRunning == true) return@setOnClickListener
            collapse()
            onSearchButtonsClickListener?.onCloseClick()
        }

        binding.btSearch.setOnClickListener {
            if (currentAnimator?.isRunning == true) return@setOnClickListener
            // An open bar submits the current text, while a hidden bar opens, and because expand
            // is called with its default it also shows the keyboard.
            if (status == Status.EXPANDED) {
                onSearchButtonsClickListener?.onSearchClick(binding.editText.text.toString())
            } else {
                expand()
            }
        }

        // No setter can have run yet, so alwaysExpanded still holds its default false and the bar
        // always starts collapsed.
        if (!alwaysExpanded) {
            if (ViewCompat.isLaidOut(this@SearchBarView) && !isLayoutRequested) {
                // A radius of half the button's width makes the card a circle, e.g. a 48 px button
                // gives a radius of 24.
                binding.cardView.radius = binding.btSearch.width / 2F
                binding.cardView.layoutParams = binding.cardView.layoutParams.apply {
                    width = binding.btSearch.width
                }
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        binding.cardView.radius = binding.btSearch.width / 2F
                        binding.cardView.layoutParams = binding.cardView.layoutParams.apply {
                            width = binding.btSearch.width
                        }
                    }
                })
            }

        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is reported as an empty string, so listeners never receive null.
                searchBarEventListener?.onSearchTextChanged(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Only the Go action is consumed, and any other action returns false so the
                // default handling still runs.
                EditorInfo.IME_ACTION_GO -> {
                    searchBarEventListener?.onSearchSubmit()
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Starts from the text field's current alpha rather than a fixed value, and sets the close
     * button to the same value on each frame.
     */
    private fun createAlphaAnimator(alpha: Float): ValueAnimator = ValueAnimator.ofFloat(binding.editText.alpha, alpha).apply {
        addUpdateListener {
            val value = it.animatedValue as Float
            binding.editText.alpha = value
            binding.btClose.alpha = value
        }
    }

    /**
     * Starts from the card's current radius, so the same animator shape serves both opening and
     * closing.
     */
    private fun createRoundnessAnimator(end: Float): ValueAnimator = ValueAnimator.ofFloat(binding.cardView.radius, end).apply {
        addUpdateListener {
            val value = it.animatedValue as Float
            binding.cardView.radius = value
        }
    }

    /**
     * The card's width is changed by reassigning its layoutParams on each frame, which asks for a
     * new layout every time.
     */
    private fun createWidthAnimator(end: Int): ValueAnimator = ValueAnimator.ofInt(binding.cardView.width, end).apply {
        addUpdateListener {
            val value = it.animatedValue as Int
            val view: View = binding.cardView
            val layoutParams = view.layoutParams
            layoutParams.width = value
            view.layoutParams = layoutParams
        }
    }

    /**
     * withKeyboard is true for button taps and false when alwaysExpanded opens the bar.
     */
    private fun expand(withKeyboard: Boolean = true) {
        status = Status.EXPANDED
        // The animator is stored in currentAnimator, so the click guards see it while it runs.
        currentAnimator = AnimatorSet().setDuration(ANIMATION_DURATION).apply {
            // The card widens to this view's full width, its corners shrink to 4 dp, and the text
            // field and close button fade to full opacity.
            playTogether(
                createWidthAnimator(width),
                createRoundnessAnimator(4.dpToPx().toFloat()),
                createAlphaAnimator(1F)
            )
            // They are made visible before the fade-in so it can be seen, and collapse hides them
            // only after its fade-out ends.
            binding.editText.visibility = View.VISIBLE
            binding.btClose.visibility = View.VISIBLE
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The keyboard appears only once the card has reached its full width.
                    if (withKeyboard) {
                        showKeyboard()
                    }
                }
            })
            start()
        }
    }

    private fun hideKeyboard() {
        // The as? cast gives null if the service isn't an InputMethodManager, and then the hide
        // call is skipped.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.editText.windowToken, 0)
    }

    fun showKeyboard() {
        // Focus is requested first so the soft keyboard attaches to the text field.
        binding.editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(binding.editText, 1)
    }

    /**
     * Hides the keyboard and clears the text even when alwaysExpanded is set, and in that case it
     * returns before any status change or animation.
     */
    fun collapse() {
        hideKeyboard()
        // Clearing the text triggers afterTextChanged, so searchBarEventListener receives an empty
        // string.
        binding.editText.text = null
        if (alwaysExpanded) {
            return
        }
        status = Status.HIDDEN
        currentAnimator = AnimatorSet().setDuration(ANIMATION_DURATION).apply {
            // Shrinks the card back to the button's width with half that width as radius, which
            // restores the starting circle, while the text field and close button fade out.
            playTogether(
                createWidthAnimator(binding.btSearch.width),
                createRoundnessAnimator(binding.btSearch.width / 2F),
                createAlphaAnimator(0F)
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // INVISIBLE rather than GONE, so these views keep their space in the layout
                    // while hidden.
                    binding.editText.visibility = View.INVISIBLE
                    binding.btClose.visibility = View.INVISIBLE
                }
            })
            start()
        }
    }

    var searchText
        get() = binding.editText.text.toString()
        set(value) {
            // setText fires the TextWatcher, so code that sets the text also reaches
            // onSearchTextChanged.
            binding.editText.setText(value)
        }

    /**
     * Called by the status setter with each new Status, once per actual change.
     */
    interface StatusListener {
        fun onStatusChanged(status: Status)
    }
}
