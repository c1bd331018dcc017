/*
 * Returns a nullable badge resource id for a product; AppModule's default always returns null.
 */
package com.elletra.app.config

import app.charging.product.ProductInfo

interface ProductBadgeProvider {
    fun getBadgeResId(shopProduct: ProductInfo): Int?
}
