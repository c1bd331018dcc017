/*
 * Extension helpers for BaseQuickAdapter that feed a LiveData list into the adapter and turn
 * position-based click callbacks into callbacks that receive the item, skipping positions where
 * getItem yields null.
 */
package com.elletra.app.feature.utils.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter

fun <T> BaseQuickAdapter<T, *>.observeLiveData(
    lifecycleOwner: LifecycleOwner,
    liveData: LiveData<out List<T>>,
    dataListener: (List<T>) -> Unit = { }
) {
    // Each emission replaces the adapter data before dataListener runs, so the listener sees the
    // adapter already updated.
    liveData.observe(lifecycleOwner, Observer {
        setNewData(it)
        dataListener(it)
    })
}

fun <T> BaseQuickAdapter<T, *>.setItemClickHandler(
    onClick: (adapter: BaseQuickAdapter<T, *>, item: T) -> Unit
) {
    setOnItemClickListener { _, _, position ->
        val item = getItem(position)
        item?.let {
            onClick(this, it)
        }
    }
}

fun <T> BaseQuickAdapter<T, *>.setItemLongClickHandler(
    onLongClick: (adapter: BaseQuickAdapter<T, *>, item: T) -> Boolean
) {
    setOnItemLongClickListener { _, _, position ->
        val item = getItem(position)
        item?.let {
            // A null item reports the long click as not consumed.
            onLongClick(this, it)
        } ?: false
    }
}
