package com.adyen.threeds2.internal.messages;

import com.adyen.threeds2.internal.errors.SdkException;

import org.json.JSONObject;

/**
 * A text-input challenge UI element: the type and category that every element has.
 */
public final class TextInputUiElement extends UiElement {

    /**
     * Package-private, so these elements are built only inside the messages package.
     */
    TextInputUiElement(JSONObject json) throws SdkException {
        super(json);
    }
}
