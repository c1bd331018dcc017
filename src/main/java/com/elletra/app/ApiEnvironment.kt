/*
 * Names the three API backends the app can target, and parse maps exact lowercase names to them.
 */
package com.elletra.app

enum class ApiEnvironment {
    QA,
    STAGING,
    PRODUCTION;

    companion object {
        /**
         * Matching is case-sensitive, so "Production" or " qa" throws IllegalArgumentException.
         */
        fun parse(environment: String): ApiEnvironment {
            return when (environment) {
                "production" -> PRODUCTION
                "qa" -> QA
                "staging" -> STAGING
                else -> throw IllegalArgumentException("Unknown environment '$environment' provided to FlavorConfiguration")
            }
        }
    }
}
