package com.adyen.threeds2.internal.messages;

import com.adyen.threeds2.internal.errors.SdkException;

import org.json.JSONObject;

/**
 * A out-of-band challenge UI element: the type and category that every element has.
 */
public final class OutOfBandUiElement extends UiElement {

    /**
     * Package-private, so these elements are built only inside the messages package.
     */
    OutOfBandUiElement(JSONObject json) throws SdkException {
        super(json);
    }
}
