package com.elletra.app.common

// The value is accepted but not stored.
class FloatOutcome<T>(someValue:Float=0.5f) : Outcome<T>()
