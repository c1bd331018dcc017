package com.elletra.utils.android.view.rule

abstract class ViewDecorator<T>(view: RuleValidationView<T>) {
    /**
     * Decorators change this view's image directly.
     */
    protected val view: RuleValidationView<T> = view

    /**
     * Will be raised when view needs to get updated
     */
    abstract fun decorate(it: T)
}
