package app.subscription.selravel

import subscription.SubscriptionService
import com.elletra.selravel.SelravelClient2

/**
 * Factory extension on the service companion, so callers can write
 * SubscriptionService.usingSelravel(client).
 */
fun SubscriptionService.Companion.usingSelravel(selravelClient: SelravelClient2): SubscriptionService =
    SelravelSubscriptionService(selravelClient)
