/*
 * Runtime-visible marker that makes createService serve an interface without tokens.
 */
package com.elletra.selravel

@Retention(AnnotationRetention.RUNTIME)
annotation class BaseConnectionPreset
