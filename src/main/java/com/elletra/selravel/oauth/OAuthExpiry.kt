package com.elletra.selravel.oauth

import org.threeten.bp.OffsetDateTime

/** Checks the expiry time with a 30 second margin. */
internal fun AccessToken.needsRefresh(): Boolean =
    this.expiresAt.minusSeconds(30L).isBefore(OffsetDateTime.now())

/** Checks the expiry time with a 30 second margin. */
internal fun RefreshableToken.needsRefresh(): Boolean =
    this.expirationDate.minusSeconds(30L).isBefore(OffsetDateTime.now())
