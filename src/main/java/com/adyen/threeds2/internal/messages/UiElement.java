/*
 * Base UI element of a challenge response, holding the UI type and category; parse chooses the
 * concrete subclass from the type code in the JSON. Each subclass constructor first runs this one
 * to read the two shared fields, then reads its own. The class is also Parcelable: the base part
 * is written as an int code followed by a string, and subclasses append their own fields after it,
 * in the same order they read them back.
 */
package com.adyen.threeds2.internal.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.threeds2.internal.errors.SdkException;
import com.adyen.threeds2.internal.http.protocol.messages.types.ErrorCode;
import com.adyen.threeds2.internal.http.protocol.messages.types.UiElementKind;
import com.adyen.threeds2.internal.http.protocol.messages.types.UiType;

import util.text.encoded.Strings;

import org.json.JSONException;
import org.json.JSONObject;

public class UiElement extends MessageParser implements Parcelable {

    /**
     * The type is read as an int code, so a missing or non-numeric value raises JSONException,
     * which is wrapped as DATA_ELEMENT_MISSING. A blank category fails inside getString.
     */
    UiElement(JSONObject json) throws SdkException {
        super(json);
        try {
            uiType = UiType.fromCode(json.getInt(Strings.get(78)));
            uiCategory = UiElementKind.fromValue(getString(json, Strings.get(79)));
        } catch (JSONException e) {
            throw new SdkException(Strings.get(80), e, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    /**
     * The code used for dispatch is read here, and the chosen constructor then reads the type for
     * the instance itself. A missing code is reported as MESSAGE_RECEIVED_INVALID, the same code
     * ResponseMessage.parse uses for a missing type.
     */
    public static UiElement parse(JSONObject json) throws SdkException {
        int uiTypeCode;
        try {
            uiTypeCode = json.getInt(Strings.get(75));
        } catch (JSONException e) {
            throw new SdkException(Strings.get(76), e, ErrorCode.MESSAGE_RECEIVED_INVALID);
        }
        UiType uiType = UiType.fromCode(uiTypeCode);
        switch (uiType) {
            case HTML_UI:
                return new HtmlUiElement(json);
            // Both selection types share SelectUiElement, which receives the JSON and reads its
            // own fields.
            case MULTI_SELECT:
                // break omitted on purpose
            case SINGLE_SELECT:
                return new SelectUiElement(json);
            case OUT_OF_BAND:
                return new OutOfBandUiElement(json);
            case SINGLE_TEXT_INPUT:
                return new TextInputUiElement(json);
            // Any other type reaches this unchecked RuntimeException rather than an SdkException,
            // so it escapes handlers that catch only SdkException.
            default:
                throw new RuntimeException(Strings.get(77) + uiTypeCode);
        }
    }

    public UiType getUiType() {
        return uiType;
    }

    private final UiElementKind uiCategory;
    private final UiType uiType;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means two elements of different subclasses are never equal, even
        // when their type and category match.
        if (o == null || getClass() != o.getClass()) return false;

        UiElement that = (UiElement) o;

        if (uiType != that.uiType) return false;
        if (uiCategory != that.uiCategory) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = uiType != null ? uiType.hashCode() : 0;
        result = 31 * result + (uiCategory != null ? uiCategory.hashCode() : 0);
        return result;
    }

    /**
     * Rebuilds only the base part, so subclasses provide their own CREATOR to restore their
     * fields.
     */
    public static final Creator<UiElement> CREATOR = new Creator<UiElement>() {
        @Override
        public UiElement createFromParcel(Parcel source) {
            return new UiElement(source);
        }

        @Override
        public UiElement[] newArray(int size) {
            return new UiElement[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Subclasses call this first and then append their own fields. The Parcel constructor below
     * reads the int and the string in this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.uiType.getCode());
        dest.writeString(this.uiCategory.name());
    }

    /**
     * Creator methods cannot throw checked exceptions, so a lookup failure on bad parcel data is
     * rethrown unchecked, with the original exception kept as the cause.
     */
    protected UiElement(Parcel in) {
        super(in);
        try {
            this.uiType = UiType.fromCode(in.readInt());
            this.uiCategory = UiElementKind.fromValue(in.readString());
        } catch (SdkException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
