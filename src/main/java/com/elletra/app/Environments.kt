/*
 * Returns the production constant by parsing its lowercase name through ApiEnvironment.parse.
 */
package com.elletra.app

fun productionEnvironment(): ApiEnvironment {
    return ApiEnvironment.parse("production")
}
