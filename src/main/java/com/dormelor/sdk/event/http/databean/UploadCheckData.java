/*
 * Serializable wrapper that holds one list of CheckReportData records in data, which is null until
 * setData is called.
 */
package com.dormelor.sdk.event.http.databean;

import java.io.Serializable;
import java.util.List;

public class UploadCheckData implements Serializable {

    private List<CheckReportData> data;

    public List<CheckReportData> getData() {
        return data;
    }

    public void setData(List<CheckReportData> data) {
        this.data = data;
    }
}
