package com.velreren.video.ui.home.widget.extrude;

/** An image request of the adapter still waiting for its answer; none while the field is null. */
class PendingCallback {
}
