/*
 * UI element variant that carries HTML content and an optional format string, built either from
 * JSON or from a Parcel. The base class supplies the UI type and category, and this class adds its
 * two strings after them. Equality, hashing and parcelling all combine the base part with these
 * two fields, always in the same order.
 */
package com.adyen.threeds2.internal.messages;

import android.os.Parcel;

import com.adyen.threeds2.internal.errors.SdkException;
import com.adyen.threeds2.internal.http.protocol.messages.types.ErrorCode;

import util.text.encoded.Strings;

import org.json.JSONException;
import org.json.JSONObject;

public final class HtmlUiElement extends UiElement {

    /**
     * The content is required and must not be blank. The format may be absent (null) but not
     * blank. A JSONException is wrapped as DATA_ELEMENT_MISSING.
     */
    HtmlUiElement(JSONObject json) throws SdkException {
        super(json);
        try {
            htmlContent = getString(json, Strings.get(99));
            htmlFormat = getOptionalString(json, Strings.get(100));
        } catch (JSONException e) {
            throw new SdkException(Strings.get(101), e, ErrorCode.DATA_ELEMENT_MISSING);
        }
    }

    private final String htmlContent;
    private final String htmlFormat;

    public String getHtmlContent() {
        return htmlContent;
    }

    public String getHtmlFormat() {
        return htmlFormat;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HtmlUiElement)) return false;
        // UiElement.equals compares exact classes, so an HtmlUiElement never equals an instance of
        // another subclass even when the base fields match.
        if (!super.equals(o)) return false;

        HtmlUiElement that = (HtmlUiElement) o;

        if (htmlContent != null ? !htmlContent.equals(that.htmlContent) : that.htmlContent != null)
            return false;
        return htmlFormat != null ? htmlFormat.equals(that.htmlFormat) : that.htmlFormat == null;
    }

    @Override
    public int hashCode() {
        // Starts from the base hash so that elements equal under equals, which also checks the
        // base fields, produce the same hash.
        int result = super.hashCode();
        result = 31 * result + (htmlContent != null ? htmlContent.hashCode() : 0);
        result = 31 * result + (htmlFormat != null ? htmlFormat.hashCode() : 0);
        return result;
    }

    /**
     * Restores a full HtmlUiElement, whereas UiElement.CREATOR would rebuild only the base part.
     */
    public static final Creator<HtmlUiElement> CREATOR = new Creator<HtmlUiElement>() {
        @Override
        public HtmlUiElement createFromParcel(Parcel source) {
            return new HtmlUiElement(source);
        }

        @Override
        public HtmlUiElement[] newArray(int size) {
            return new HtmlUiElement[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The base fields must be written first, because the Parcel constructor calls super(in) before
     * reading these two strings. Changing either order misaligns every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.htmlContent);
        dest.writeString(this.htmlFormat);
    }

    protected HtmlUiElement(Parcel in) {
        super(in);
        this.htmlContent = in.readString();
        this.htmlFormat = in.readString();
    }
}
