// Stand-in for the Millennial Media SDK (com.millennialmedia.android), which no registry here serves.
package com.millennialmedia.android;

/** Who the ad is for; this stand-in serves everyone alike. */
public class MMRequest {
	public void setAge(String age) {
	}

	public void setIncome(String income) {
	}
}
