/*
 * An event LiveData that carries an Outcome whose result has type T.
 */
package com.elletra.app.livedata

import com.elletra.app.common.Outcome

class TypedResource<T> : EventLiveData<Outcome<T>>()
