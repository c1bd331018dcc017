package app.subscription.selravel

import subscription.UserSubscriptionsServiceImpl
import com.elletra.selravel.SelravelClient2
import com.elletra.selravel.repository.user.SelravelSubscriptionPlanInterface

/**
 * Wires the generic service to a repository built from the Selravel client's service factory.
 */
class SelravelSubscriptionService(selravelClient: SelravelClient2)
    : UserSubscriptionsServiceImpl(
    SelravelUserSubscriptionsRepository(
        selravelClient.getSelravelClient().createService(SelravelSubscriptionPlanInterface::class)
    )
)
