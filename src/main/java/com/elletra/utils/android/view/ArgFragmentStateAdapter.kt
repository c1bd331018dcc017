package com.elletra.utils.android.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * A pager adapter whose pages are fragments held by the given fragment, such as the key shop's steps.
 */
abstract class ArgFragmentStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment)
