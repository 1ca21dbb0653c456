package com.dormelor.sdk.event.http.databean;

import java.io.Serializable;

public class CheckReportData implements Serializable {
}
