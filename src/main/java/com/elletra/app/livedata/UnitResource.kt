/*
 * An event LiveData that carries an Outcome with no result value.
 */
package com.elletra.app.livedata

import com.elletra.app.common.Outcome

class UnitResource : EventLiveData<Outcome<Unit>>()
