/*
 * Response base with a status code, its text and a system time, which every result class here
 * extends.
 */
package com.belretra.base.vo.client.base;

public class CBaseResult extends CAbstractModel {
	private static final long serialVersionUID = -4695537929940341796L;
	
	private String statusCode;
	private int systemTime;
    private String statusCodeInfo;
    
	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * Widens the stored int to long, so it can never return a value outside int range.
	 */
	public long getSystemTime() {
		return systemTime;
	}

	public void setSystemTime(int systemTime) {
		this.systemTime = systemTime;
	}


    public String getStatusCodeInfo() {
        return statusCodeInfo;
    }

    public void setStatusCodeInfo(String statusCodeInfo) {
        this.statusCodeInfo = statusCodeInfo;
    }
}
