package com.elletra.selravel

/**
 * Runtime-visible marker that makes createService attach the stored user token.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class UserConnectionPreset
