// Stand-in for the Millennial Media SDK (com.millennialmedia.android), which no registry here serves.
package com.millennialmedia.android;

public interface RequestListener {
	void requestFailed(MMAd ad, MMException exception);

	void requestCompleted(MMAd ad);

	void MMAdRequestIsCaching(MMAd ad);

	void MMAdOverlayLaunched(MMAd ad);

	void MMAdOverlayClosed(MMAd ad);

	void onSingleTap(MMAd ad);

	/** Does nothing on each answer; callers override the ones they need. */
	class RequestListenerImpl implements RequestListener {
		@Override
		public void requestFailed(MMAd ad, MMException exception) {
		}

		@Override
		public void requestCompleted(MMAd ad) {
		}

		@Override
		public void MMAdRequestIsCaching(MMAd ad) {
		}

		@Override
		public void MMAdOverlayLaunched(MMAd ad) {
		}

		@Override
		public void MMAdOverlayClosed(MMAd ad) {
		}

		@Override
		public void onSingleTap(MMAd ad) {
		}
	}
}
