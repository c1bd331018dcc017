/*
 * Identifies which sign-in route the repository login should use.
 */
package com.elletra.authentication

enum class LoginMethod {
    PASSWORD, MIJN_KIA
}
