package com.adyen.threeds2.internal.http;

/**
 * The media types of the 3DS2 HTTP messages.
 */
public final class MediaTypes {

    private MediaTypes() {
    }

    public static final class MediaType {

        /**
         * Both constants carry no charset; withCharset returns a new instance and leaves them
         * unchanged.
         */
        public static final MediaType APPLICATION_JSON = new MediaType("application/json", null);
        public static final MediaType APPLICATION_JOSE = new MediaType("application/jose", null);

        private final String mimeType;
        private final String charset;

        private MediaType(String mimeType, String charset) {
            this.mimeType = mimeType;
            this.charset = charset;
        }

        public MediaType withCharset(String charset) {
            return new MediaType(mimeType, charset);
        }

        public String getMimeType() {
            return mimeType;
        }

        /**
         * The value of a Content-Type header: the mime type, and its charset when it has one.
         */
        public String toHeaderValue() {
            // Example: APPLICATION_JSON.withCharset("UTF-8") gives "application/json;
            // charset=UTF-8"; without a charset only "application/json" is written.
            return charset == null ? mimeType : mimeType + "; charset=" + charset;
        }
    }
}
