package com.elletra.app

import com.elletra.app.config.AuthenticationFlow

/**
 * Uses the interface's default implementations only.
 */
class DefaultPaymentConfig : AuthenticationFlow
