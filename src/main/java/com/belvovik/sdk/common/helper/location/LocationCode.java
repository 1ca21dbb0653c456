/*
 * Numeric error codes 3000 to 3003; LocationHelper reports two of them through onError.
 */
package com.belvovik.sdk.common.helper.location;

public interface LocationCode {
    int CODE_LOCATION_INIT_ERROR = 3000;
    int CODE_NO_PERMISSION = 3001;
    int CODE_LOCATION_DATA_NULL = 3002;
    int CODE_LOCATION_NOT_ENABLE = 3003;
}
