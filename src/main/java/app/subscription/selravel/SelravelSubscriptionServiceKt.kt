package app.subscription.selravel

import subscription.SubscriptionService
import com.elletra.selravel.SelravelOAuthClient

/**
 * Factory extension on the service companion, so callers can write
 * SubscriptionService.usingSelravel(client).
 */
fun SubscriptionService.Companion.usingSelravel(selravelClient: SelravelOAuthClient): SubscriptionService =
    SelravelSubscriptionService(selravelClient)
