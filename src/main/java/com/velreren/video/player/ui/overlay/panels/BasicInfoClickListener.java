/*
 * Handles a click on the basic-info panel. It first lets the panel react through handleClick.
 * Then, if the panel has a video with an album and a source of pingback items, it posts one click
 * pingback describing the click. The pingback mixes fixed fields, values read from the video
 * (album id, channel id) and values the panel supplies by key. All state is read from the panel at
 * the moment of the click.
 */
package com.velreren.video.player.ui.overlay.panels;

import android.view.View;

import com.velreren.pingback.PingbackFactory;
import com.velreren.pingback.PingbackStore;
import com.velreren.video.utils.LogUtils;

class BasicInfoClickListener implements View.OnClickListener {
	final BasicInfoPanel panel;
    BasicInfoClickListener(BasicInfoPanel panel) {
		this.panel = panel;
	}

	@Override
    public void onClick(View v) {
		// This runs before any check, so the panel reacts to the click even when no pingback can
		// be sent.
		panel.handleClick();
		if( panel.video != null && panel.video.getAlbum() != null ) {
			// With no pingback items the click is still handled, but nothing is posted and nothing
			// is logged.
			if( panel.pingbackItems != null ) {
				// The album id fills two fields, the R_TYPE item and the NOW_QPID item.
				final String qpId = panel.video.getAlbumId();
				// Each addItem appends one field. The items read from pingbackItems by key ("e",
				// "rfr", "showpay", "videolist", "rec", "series", "star") carry values specific to
				// the panel, and post sends the assembled pingback.
				PingbackFactory.instance().createPingback(10)
	            	.addItem(PingbackStore.PAGE_CLICK.RTYPE.R_TYPE(panel.video.getAlbumId()))
	                .addItem(PingbackStore.PAGE_CLICK.BLOCKTYPE.DETAIL)
	              	.addItem(PingbackStore.PAGE_CLICK.RTTYPE.RT_I)
	              	.addItem(PingbackStore.PAGE_CLICK.RSEATTYPE.INTRODUCTION)
	                .addItem(PingbackStore.PAGE_CLICK.RPAGETYPE.DETAIL)
	                .addItem(PingbackStore.ISPREVUE.ISPREVUE_NULL)
	            	.addItem(PingbackStore.PAGE_CLICK.C1TYPE.C1_TYPE(String.valueOf(panel.video.getChannelId())))
	            	.addItem(PingbackStore.PAGE_CLICK.PLIDTYPE.PLID_NULL)
	            	.addItem(PingbackStore.PAGE_CLICK.LETTEREXISTTYPE.LETTER_EXIST_NULL)
	            	.addItem(PingbackStore.PAGE_CLICK.C2TYPE.C2_NULL)
	            	.addItem(PingbackStore.PAGE_CLICK.COUNTTYPE.COUNT_NULL)
	            	.addItem(PingbackStore.PAGE_CLICK.S1TYPE.S1_NULL)
	            	.addItem(panel.pingbackItems.getItem("e"))
	            	.addItem(panel.pingbackItems.getItem("rfr"))
	            	.addItem(PingbackStore.TABID.NULL)
	            	.addItem(PingbackStore.TVSRCHSOURCE.NULL)
	            	.addItem(PingbackStore.KEYWORD.NULL)
	            	.addItem(PingbackStore.NOW_C1.NULL)
	            	.addItem(PingbackStore.NOW_QPID.NOW_QPID_TYPE(qpId))
	            	.addItem(PingbackStore.NOW_C2.NULL)
	            	.addItem(PingbackStore.STATE.NULL)
	            	.addItem(PingbackStore.ADCOUNT.NULL)
	            	.addItem(panel.pingbackItems.getItem("showpay"))
	            	.addItem(PingbackStore.PAGE_CLICK.VIP_RATE.NULL)
	            	.addItem(PingbackStore.PAGE_CLICK.NOW_EPISODETYPE.NULL)
	            	.addItem(PingbackStore.PAGE_CLICK.COPYTYPE.NULL)
	            	.addItem(PingbackStore.PAGE_CLICK.FLOWTYPE.NULL)
	            	.addItem(PingbackStore.PAGE_CLICK.ALLITEMTYPE.NULL)
	            	.addItem(PingbackStore.PAGE_CLICK.DFTITEMTYPE.NULL)
	            	.addItem(PingbackStore.PAGE_CLICK.LINETYPE.NULL)
	            	.addItem(PingbackStore.PAGE_CLICK.HISSRCHTYPE.NULL)
	            	.addItem(PingbackStore.PAGE_CLICK.S2Type.NULL)
	            	.addItem(panel.pingbackItems.getItem("videolist"))
	            	.addItem(panel.pingbackItems.getItem("rec"))
	            	.addItem(panel.pingbackItems.getItem("series"))
	            	.addItem(panel.pingbackItems.getItem("star"))
	            	.addItem(PingbackStore.PAGE_CLICK.SAWITEMTYPE.NULL)
	            	.addItem(PingbackStore.PAGE_CLICK.ISADTYPE.NULL)
	            	.post();
			}
		} else {
			// Reached when either the video or its album is null; the message says the video is
			// null in both cases.
			if (LogUtils.mIsDebug) {
				LogUtils.d("AlbumDetail/UI/BasicInfoPanel", "video is null");
			}
		}
	}

}
