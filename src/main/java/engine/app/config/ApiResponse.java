/*
 * Holds a server reply's status, message and app_status JSON fields, which Gson fills by their
 * serialized names.
 */
package engine.app.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("app_status")
    public String appStatus;
}
