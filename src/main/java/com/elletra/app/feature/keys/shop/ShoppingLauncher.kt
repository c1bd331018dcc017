/*
 * Context extension that opens ShoppingActivity through an explicit intent carrying no extras.
 */
package com.elletra.app.feature.keys.shop

import android.content.Context
import android.content.Intent

fun Context.startShoppingActivity() = startActivity(Intent(this, ShoppingActivity::class.java))
