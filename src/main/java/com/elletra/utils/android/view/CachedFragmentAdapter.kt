/*
 * Stores every fragment the pager creates in fragmentCache under its page position. Subclasses
 * supply pages through createPageFragment because createFragment is final. A recreated position
 * overwrites its old entry.
 */
package com.elletra.utils.android.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class CachedFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    val fragmentCache = hashMapOf<Int, Fragment>()

    abstract fun createPageFragment(position: Int): Fragment

    final override fun createFragment(position: Int): Fragment =
        createPageFragment(position).also { fragment ->
            fragmentCache[position] = fragment
        }

}
