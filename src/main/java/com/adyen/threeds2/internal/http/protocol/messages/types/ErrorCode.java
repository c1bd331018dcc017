/*
 * Lists the protocol errors the SDK can answer with, each with its numeric code and description.
 * Every constant reports component "C" and uses its own name as the detail, so the getters give an
 * error message's code, component, description and detail.
 */
package com.adyen.threeds2.internal.http.protocol.messages.types;

/**
 * The protocol error codes that the SDK (component "C") reports in an error message.
 */
public enum ErrorCode {
    MESSAGE_RECEIVED_INVALID("101", "Message received invalid"),
    DATA_ELEMENT_MISSING("201", "Required data element missing"),
    MESSAGE_EXTENSION_MISSING("202", "Critical message extension not recognised"),
    DATA_ELEMENT_INVALID_FORMAT("203", "Format of data element invalid");

    private final String code;
    private final String description;

    ErrorCode(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getComponent() {
        return "C";
    }

    public String getDescription() {
        return description;
    }

    /**
     * The detail is the constant's name, for example "DATA_ELEMENT_MISSING", not the description
     * text.
     */
    public String getDetail() {
        return name();
    }
}
