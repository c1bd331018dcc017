/*
 * Contract for a bearer token string plus its absolute expiry time.
 */
package com.elletra.selravel.oauth

import org.threeten.bp.OffsetDateTime

interface AccessToken {
    val token: String
    val expiresAt: OffsetDateTime
}
