package com.adyen.threeds2.internal.collector.base;

/**
 * Thrown by a {@link DataCollector} whose value can't be had; the device data records its error code instead of the
 * value.
 */
public final class CollectorException extends Exception {

    /**
     * Why a device parameter is unavailable, with the code that the device data reports for it.
     */
    public enum ErrorCode {
        MARKET_OR_REGIONAL_RESTRICTION("RE01"),
        UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED("RE02"),
        MISSING_PERMISSION("RE03");

        private final String code;

        ErrorCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    private final ErrorCode errorCode;

    /**
     * The error code must not be null, because its name becomes the exception message.
     */
    public CollectorException(ErrorCode errorCode, Throwable cause) {
        super(errorCode.name(), cause);
        this.errorCode = errorCode;
    }

    /**
     * Returns the reported code, e.g. "RE03" for MISSING_PERMISSION, not the enum name.
     */
    public String getErrorCode() {
        return errorCode.getCode();
    }
}
