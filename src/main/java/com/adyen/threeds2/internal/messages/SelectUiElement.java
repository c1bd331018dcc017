package com.adyen.threeds2.internal.messages;

import com.adyen.threeds2.internal.errors.SdkException;

import org.json.JSONObject;

/**
 * A single- or multi-select challenge UI element: the type and category that every element has.
 */
public final class SelectUiElement extends UiElement {

    /**
     * Package-private, so these elements are built only inside the messages package.
     */
    SelectUiElement(JSONObject json) throws SdkException {
        super(json);
    }
}
