package com.adyen.threeds2.internal.security.server;

import org.json.JSONObject;

/**
 * A directory server's parameters (its id and public key), as read from its JSON.
 */
public final class DirectoryServer {

    private final JSONObject parameters;

    private DirectoryServer(JSONObject parameters) {
        this.parameters = parameters;
    }

    /**
     * Keeps the given object itself, not a copy.
     */
    public static DirectoryServer fromJson(JSONObject json) {
        return new DirectoryServer(json);
    }
}
