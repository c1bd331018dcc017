package com.elletra.app.base

import com.elletra.selravel.SelravelError

/**
 * Immutable settings bundle; onRequestError is invoked with each SelravelError a request reports.
 */
data class SelravelConfiguration(
    val baseUrl: String,
    val certificatePattern: String,
    val certificateHash: String,
    val logCalls: Boolean,
    val clientID: String,
    val clientSecret: String,
    val onRequestError: (SelravelError) -> Unit,
)
