// Stand-in for the Millennial Media SDK (com.millennialmedia.android), which no registry here serves.
package com.millennialmedia.android;

/** An ad that a RequestListener hears about. */
public interface MMAd {
}
