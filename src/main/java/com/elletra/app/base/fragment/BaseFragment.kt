/*
 * ArgFragment whose argument type is fixed to plain Parcelable.
 */
package com.elletra.app.base.fragment

import android.os.Parcelable

abstract class BaseFragment: ArgFragment<Parcelable>()
