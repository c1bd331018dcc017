package app.subscription.selravel

import subscription.UserSubscriptionsServiceImpl
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.selravel.repository.user.SelravelSubscriptionPlanInterface

/**
 * Wires the generic service to a repository built from the Selravel client's service factory.
 */
class SelravelSubscriptionService(selravelClient: SelravelOAuthClient)
    : UserSubscriptionsServiceImpl(
    SelravelUserSubscriptionsRepository(
        selravelClient.getSelravelClient().createService(SelravelSubscriptionPlanInterface::class)
    )
)
