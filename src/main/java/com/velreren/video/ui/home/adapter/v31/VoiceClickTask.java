package com.velreren.video.ui.home.adapter.v31;

/**
 * A voice command matched a tile: it is clicked as if chosen with the remote.
 */
class VoiceClickTask implements Runnable {
    final QTabPage page;
    final int pageIndex;
    final int voiceIndex;

    VoiceClickTask(QTabPage page, int pageIndex, int voiceIndex) {
        this.page = page;
        this.pageIndex = pageIndex;
        this.voiceIndex = voiceIndex;
    }

    @Override
    public void run() {
        page.onVoiceClick(page.getChildByIndex(pageIndex), pageIndex, voiceIndex);
    }
}
