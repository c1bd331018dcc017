/*
 * Runtime-visible marker that makes createService attach the stored client token.
 */
package com.elletra.selravel

@Retention(AnnotationRetention.RUNTIME)
annotation class ClientConnectionPreset
