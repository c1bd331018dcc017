/*
 * Holds up to three image URIs parsed from a nested JSON object, requiring at least one of them,
 * and can travel through a Parcel. parse is the entry point from a parent message: it finds the
 * nested object, builds the instance through MessageParser's URI checks, and rewraps failures with
 * the field name. The Parcel form is three string slots in a fixed order, read back in that same
 * order.
 */
package com.adyen.threeds2.internal.messages;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.adyen.threeds2.internal.errors.SdkException;
import com.adyen.threeds2.internal.http.protocol.messages.types.ErrorCode;

import util.text.encoded.Strings;

import org.json.JSONObject;

public final class ImageUris extends MessageParser implements Parcelable {

    /**
     * @param name The optional JSON field name.
     * @return Null if data does not contain an object under name
     * @throws SdkException If data is invalid
     */
    public static ImageUris parse(JSONObject data, String name) throws SdkException {
        JSONObject child = data.optJSONObject(name);
        if (child != null) {
            try {
                return new ImageUris(child);
            } catch (SdkException e) {
                throw new SdkException(Strings.get(102) + name, e,
                        ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
            }
        } else {
            return null;
        }
    }

    /**
     * Each URI is optional on its own, but the object as a whole must supply one. For example, an
     * empty child {} leaves all three null and is rejected, while a child that only sets the key
     * read into logoUri is accepted.
     */
    ImageUris(JSONObject json) throws SdkException {
        super(json);
        logoUri = getUri(json, Strings.get(103));
        mediumUri = getUri(json, Strings.get(104));
        highUri = getUri(json, Strings.get(105));
        if (logoUri == null && mediumUri == null && highUri == null) {
            throw new SdkException(Strings.get(106), ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
        }
    }

    public Uri getLogoUri() {
        return logoUri;
    }

    public Uri getMediumUri() {
        return mediumUri;
    }

    public Uri getHighUri() {
        return highUri;
    }

    private final Uri logoUri;
    private final Uri mediumUri;
    private final Uri highUri;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares all three URIs, treating two nulls in the same position as equal.
        if (o == null || ImageUris.class != o.getClass()) return false;

        ImageUris that = (ImageUris) o;

        if (logoUri != null ? !logoUri.equals(that.logoUri) : that.logoUri != null) return false;
        if (mediumUri != null ? !mediumUri.equals(that.mediumUri) : that.mediumUri != null)
            return false;
        return highUri != null ? highUri.equals(that.highUri) : that.highUri == null;
    }

    @Override
    public int hashCode() {
        int result = logoUri != null ? logoUri.hashCode() : 0;
        result = 31 * result + (mediumUri != null ? mediumUri.hashCode() : 0);
        result = 31 * result + (highUri != null ? highUri.hashCode() : 0);
        return result;
    }

    public static final Creator<ImageUris> CREATOR = new Creator<ImageUris>() {
        @Override
        public ImageUris createFromParcel(Parcel source) {
            return new ImageUris(source);
        }

        @Override
        public ImageUris[] newArray(int size) {
            return new ImageUris[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no base-class state. MessageParser's Parcel constructor reads nothing, so the first
     * slot read back is logoUri.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeUri(dest, this.logoUri);
        writeUri(dest, this.mediumUri);
        writeUri(dest, this.highUri);
    }

    /**
     * Both a null slot and an empty string come back as null.
     */
    private Uri readUri(Parcel in) {
        String stringUri = in.readString();
        return !TextUtils.isEmpty(stringUri) ? Uri.parse(stringUri) : null;
    }

    /**
     * Reads in the order writeToParcel writes: logoUri, mediumUri, highUri.
     */
    protected ImageUris(Parcel in) {
        super(in);
        this.logoUri = readUri(in);
        this.mediumUri = readUri(in);
        this.highUri = readUri(in);
    }

    private void writeUri(Parcel dest, Uri uri) {
        // always write a slot so that readUri stays aligned
        dest.writeString(uri != null ? uri.toString() : null);
    }
}
