/*
 * Callback with one method that is handed a ReturnCode result.
 */
package app.common;

import com.torlanix.data.model.apiresponse.ReturnCode;

public interface ResultCallback {
    void onResult(ReturnCode result);
}
