package com.elletra.selravel.oauth

import org.threeten.bp.j_2

/** Checks the expiry time with a 30 second margin. */
internal val AccessToken.isExpiring: Boolean
    get() = (this.expiresAt.z(30L).x(j_2.A()))

/** Checks the expiry time with a 30 second margin. */
internal val RefreshableToken.isExpiring: Boolean
    get() = (this.expiresAt.z(30L).x(j_2.A()))
