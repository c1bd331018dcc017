package app.survey

import app.coroutines.SelravelUserRepository
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.selravel.repository.user.SelravelUserInterface
import com.elletra.utils.ByteArrayEncoder

/**
 * Builds the service on a Selravel-backed repository. The same client is passed both to the wrapper
 * lookup and to the repository.
 */
fun UserDetailsService.Companion.usingSelravel(selravelClient: SelravelOAuthClient, base64Encoder: ByteArrayEncoder): UserDetailsService {
    val userInterface = selravelClient.getSelravelClient().createService(SelravelUserInterface::class)
    return UserDetailsService(
            SelravelUserRepository(
                    userInterface = userInterface,
                    selravelClient = selravelClient),
            base64Encoder
    )
}
