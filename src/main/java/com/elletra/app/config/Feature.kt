/*
 * Empty marker interface; AppModule's default feature is an anonymous implementation of it.
 */
package com.elletra.app.config

interface Feature {
}
