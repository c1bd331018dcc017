/*
 * Bundles a ProductInfo with a quantity and a nullable limitQuantity.
 */
package com.elletra.app.feature.keys.shop

import app.charging.product.ProductInfo

data class SelectableProduct(val quantity: Int, val product: ProductInfo, val limitQuantity: Int?)
