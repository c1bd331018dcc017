/*
 * Stand-in for the app's Adyen checkout settings, whose merchant key can't be had (main code keeps its placeholder):
 * a CheckoutConfig on Adyen's TEST environment whose key has the shape of Adyen's public encryption keys (`10001|` and
 * the modulus in 512 upper-case hex digits), made from an RSA key pair generated afresh on each run. Adyen's card form
 * encrypts the card with it. The start command and the tests load [module], which replaces the registered one.
 */
package com.elletra.checkout.standin

import com.adyen.checkout.core.api.Environment
import com.elletra.app.config.CheckoutConfig
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPublicKey
import org.koin.core.module.Module
import org.koin.dsl.module

object CheckoutStandIn : CheckoutConfig {

    /**
     * The private half is dropped, so data encrypted with this key can never be decrypted.
     */
    private val publicKey = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().public as RSAPublicKey

    override val clientKey = "${publicKey.publicExponent.toString(16)}|${publicKey.modulus.toString(16).uppercase()}"

    override val environment: Environment = Environment.TEST

    /** Replaces the checkout settings that the start registers with these. */
    fun module(): Module = module(override = true) {
        factory<CheckoutConfig> { CheckoutStandIn }
    }
}
