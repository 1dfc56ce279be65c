// Plain stand-in for the Chartboost SDK (com.chartboost.sdk): ads are a service not rebuilt here; this lets the project run.
package com.chartboost.sdk.Model;

public class CBError {
	public enum CBImpressionError {
		INTERNET_UNAVAILABLE
	}
}
