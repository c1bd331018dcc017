/*
 * Lets callers read the latest location state on demand; LocationTracker implements it.
 */
package com.elletra.app.location

interface LocationSource {
    fun current(): LocationState
}
