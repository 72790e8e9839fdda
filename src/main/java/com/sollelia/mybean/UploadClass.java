/*
 * Gson-mapped pair of a version string and a jsonfile string. @SerializedName fixes the JSON key
 * as "Version" with a capital V, so renaming the field does not change the key.
 */
package com.sollelia.mybean;

import com.google.gson.annotations.SerializedName;

public class UploadClass {
    @SerializedName("Version")
    private String Version;
    @SerializedName("jsonfile")
    private String jsonfile;

    public UploadClass() {
    }

    public UploadClass(String version, String jsonfile) {
        Version = version;
        this.jsonfile = jsonfile;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getJsonfile() {
        return jsonfile;
    }

    public void setJsonfile(String jsonfile) {
        this.jsonfile = jsonfile;
    }
}
