package com.elletra.app.feature.account

/**
 * What the account tab's header shows: the user's name and profile picture (null while unknown or unset).
 */
data class AccountState(val name: String?, val pictureUrl: String?)
