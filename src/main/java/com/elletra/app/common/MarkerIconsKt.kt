/*
 * Builds map marker icons from drawable resources. A bitmap resource can be used directly, while
 * any drawable, such as a vector, is first painted onto a new ARGB_8888 bitmap at its intrinsic
 * size.
 */
package com.elletra.app.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

fun bitmapDescriptorFromResource(@DrawableRes drawableResId: Int): BitmapDescriptor {
    return BitmapDescriptorFactory.fromResource(drawableResId)
}

fun bitmapDescriptorFromDrawable(context: Context, @DrawableRes drawableResId: Int): BitmapDescriptor {
    // The !! throws if getDrawable returns null for this id.
    val drawable = ContextCompat.getDrawable(context, drawableResId)!!
    // A drawable with its default empty bounds draws nothing, so the bounds are set to its full
    // intrinsic size before drawing.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    // A drawable with no intrinsic size reports -1 for width and height, and createBitmap throws
    // for sizes at or below zero.
    val changedBitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(changedBitmap)
    drawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(changedBitmap)
}
