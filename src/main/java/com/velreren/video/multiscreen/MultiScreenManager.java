/*
 * Receives each phone message as JSON text in onMessage, marks the phone connected and parses it
 * as an MSCommand. Sync messages go to onSyncMessage, which builds the event and passes it to the
 * QMultiScreenActivity in front, keeping the phone's screen size on the way. Other messages are
 * routed by control: a push starts playback through pushVideo, a pull or get is answered from the
 * ids of setPullMedia or from the reply the screen leaves in PullVideo, and a key is turned into a
 * KeyKind by toKeyKind. All state lives in the single instance: the context from init, the pull
 * ids and the phone size.
 */
package com.velreren.video.multiscreen;

import android.content.Context;
import android.content.Intent;

import com.velreren.multiscreen.dmr.model.MSCommand;
import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.multiscreen.dmr.model.PullVideo;
import com.velreren.multiscreen.dmr.util.ContextProfile;
import com.velreren.multiscreen.dmr.util.MessageUtils;
import com.velreren.multiscreen.dmr.util.RunningState;
import com.velreren.multiscreen.sync.DlnaParser;
import com.velreren.multiscreen.sync.MultiActionEvent;
import com.velreren.multiscreen.sync.MultiBaseEvent;
import com.velreren.multiscreen.sync.MultiEvent;
import com.velreren.multiscreen.sync.MultiFileEvent;
import com.velreren.multiscreen.sync.MultiInputEvent;
import com.velreren.multiscreen.sync.MultiKeyEvent;
import com.velreren.multiscreen.sync.MultiMatrixEvent;
import com.velreren.multiscreen.sync.MultiPhoneSyncEvent;
import com.velreren.multiscreen.sync.MultiPlayEvent;
import com.velreren.video.multiscreen.utils.MsUtils;
import com.velreren.video.system.ugc.UgcScreenActivity;
import com.velreren.video.system.ugc.UgcScreenHelper;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayerUtils;

import org.json.JSONObject;

/**
 * The screen's side of multiscreen: the DLNA renderer hands each message of a phone to onMessage,
 * which plays what the phone pushes, answers what it asks, and passes keys, input and sync
 * events to the screen in front.
 */
public class MultiScreenManager {
    private static final String TAG = "MultiScreenManager";
    /**
     * Created when the class loads, so getInstance never returns null and every caller shares the
     * same fields.
     */
    private static final MultiScreenManager sInstance = new MultiScreenManager();

    /**
     * Holds the application context rather than the one given to init, so the singleton keeps no
     * activity alive; it is null until init runs, and pushVideo passes it on as it is.
     */
    private Context mContext;
    /**
     * When true, onMessage logs every raw message before parsing it.
     */
    private boolean mDebug;
    /**
     * Set by deferInit and cleared by init; nothing in this class acts on it beyond
     * isInitDeferred.
     */
    private boolean mInitDeferred;
    /**
     * Only logged by init here, so it has to be set before init for the log line to show it.
     */
    private String mVersion;
    /**
     * A non-null album id makes every pull or get request answer with these ids without asking the
     * screen; the video id is sent as it is, even when null.
     */
    private String mPullAlbumId;
    private String mPullVideoId;
    /**
     * Written only from a phone sync event that reaches a screen, and read by getPhoneWidth and
     * getPhoneHeight.
     */
    private int mPhoneWidth;
    private int mPhoneHeight;

    public static MultiScreenManager getInstance() {
        return sInstance;
    }

    public void setDebugMode(boolean debug) {
        mDebug = debug;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    public String getVersion() {
        return mVersion;
    }

    /**
     * Also hands the context to ContextProfile and clears the deferred flag, so calling init again
     * after deferInit ends the deferral.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        ContextProfile.setContext(mContext);
        mInitDeferred = false;
        LogUtils.d(TAG, "init version=", mVersion);
    }

    /** Waits for the home data; init is called again once it is there. */
    public void deferInit() {
        mInitDeferred = true;
    }

    public boolean isInitDeferred() {
        return mInitDeferred;
    }

    /** A key for whatever is in front, a dialog included. */
    public void onKeyKind(Context context, MSMessage.KeyKind kind) {
        // sendSysKey does nothing unless the context is an Activity; its true or false result is
        // dropped here.
        MsUtils.sendSysKey(context, kind);
    }

    /** The video a phone gets when it pulls, set by an outside app. */
    public void setPullMedia(Context context, String albumId, String videoId) {
        // The context is not used; the album id alone decides whether onMessage answers pulls from
        // these ids.
        mPullAlbumId = albumId;
        mPullVideoId = videoId;
    }

    public void clearPullMedia(Context context) {
        mPullAlbumId = null;
        mPullVideoId = null;
    }

    /** The screen size of the phone, as its last sync gave it (0 before one). */
    public int getPhoneWidth() {
        return mPhoneWidth;
    }

    public int getPhoneHeight() {
        return mPhoneHeight;
    }

    /**
     * One message of a phone; returns the reply for it, or null.
     */
    public String onMessage(String json) {
        if (mDebug) {
            LogUtils.d(TAG, "onMessage ", json);
        }
        // Set on every message before parsing, so even a message with no control counts as a
        // connection; nothing in this class sets it back to false.
        RunningState.isPhoneConnected = true;
        MSCommand command = new MSCommand(json);
        // May be null when no multiscreen screen is in front: sync and key messages are then
        // dropped and a pull without set ids gets an error reply.
        QMultiScreenActivity listener = QMultiScreenActivity.getFrontActivity();
        // Sync messages are recognised by type before the control is read, since their routing
        // depends on the parsed event, not on the control.
        if (command.getType() == MSMessage.MessType.SYNC) {
            return onSyncMessage(json, listener);
        }
        // Besides giving no reply, this guard keeps the switch below from throwing, since a switch
        // on a null enum throws NullPointerException.
        if (command.getControl() == null) {
            return null;
        }
        switch (command.getControl()) {
        case PUSHVIDEO:
            // Playback is started with no reply, whether it worked or not; failures are only
            // logged inside pushVideo.
            pushVideo(command.getValue());
            return null;
        case PULLVIDEO:
        case GETVIDEO:
            // Ids set by an outside app take precedence over the screen in front; the third
            // argument is always "0".
            if (mPullAlbumId != null) {
                return MessageUtils.createGetVideo(mPullAlbumId, mPullVideoId, "0");
            }
            if (listener == null) {
                return MessageUtils.createError("no screen");
            }
            // The reply is read right after handleRequest returns, so the screen has to fill it
            // during that call; clearing first keeps an earlier request's reply from being sent
            // again.
            PullVideo.get().clearReply();
            listener.handleRequest(MSMessage.RequestKind.PULLVIDEO, command.getValue());
            return PullVideo.get().getReply();
        case KEY:
            // Converted even when no screen is there; an unknown code becomes UNKNOW and is still
            // handed to the screen.
            MSMessage.KeyKind kind = toKeyKind(command.getValue());
            if (listener != null) {
                listener.handleKeyKind(kind);
            }
            return null;
        default:
            return null;
        }
    }

    private String onSyncMessage(String json, QMultiScreenActivity listener) {
        // With no screen in front, the whole sync event is dropped, so a phone sync then leaves
        // the stored phone size unchanged.
        if (listener == null) {
            return null;
        }
        MultiEvent reply = null;
        // Key events are recognised by type alone and built straight from the JSON, without
        // DlnaParser.parse.
        if (DlnaParser.parseType(json) == MultiBaseEvent.DlnaEventType.KEY) {
            listener.handleMultiKey(new MultiKeyEvent(json));
            return null;
        }
        MultiEvent event = DlnaParser.parse(json);
        // Only a phone sync can produce a reply; every other branch leaves reply null, so
        // onMessage returns null for it.
        if (event instanceof MultiPhoneSyncEvent) {
            // The size is stored before handlePhoneSync runs, so the screen already sees the new
            // values through getPhoneWidth and getPhoneHeight.
            mPhoneWidth = ((MultiPhoneSyncEvent) event).getScreenWidth();
            mPhoneHeight = ((MultiPhoneSyncEvent) event).getScreenHeight();
            reply = listener.handlePhoneSync((MultiPhoneSyncEvent) event);
        } else if (event instanceof MultiPlayEvent) {
            listener.handlePlayEvent((MultiPlayEvent) event);
        } else if (event instanceof MultiInputEvent) {
            listener.onInputChanged((MultiInputEvent) event);
        } else if (event instanceof MultiActionEvent) {
            listener.onActionChanged((MultiActionEvent) event);
        } else if (event instanceof MultiFileEvent) {
            // A cast photo goes to the casting screen; any other screen in front opens it.
            if (listener instanceof UgcScreenActivity) {
                listener.handleFileEvent((MultiFileEvent) event);
            } else {
                // The screen in front serves as the context for the intent, and the parsed file
                // model travels in the "ugc_model" extra.
                Intent intent = new Intent(listener, UgcScreenActivity.class);
                intent.putExtra("ugc_model", UgcScreenHelper.parseFileModel((MultiFileEvent) event));
                listener.startActivity(intent);
            }
        } else if (event instanceof MultiMatrixEvent) {
            listener.handleMatrixEvent((MultiMatrixEvent) event);
        }
        return reply == null ? null : reply.toProtocol();
    }

    private void pushVideo(String value) {
        try {
            // Missing keys give null for aid, tvid and vid and "0" for history; for example
            // {"tvid":"123"} gives aid null, tvid "123", vid null and history "0".
            JSONObject json = new JSONObject(value);
            MultiScreenParams params = new MultiScreenParams();
            params.aid = json.optString("aid", null);
            params.tvid = json.optString("tvid", null);
            params.vid = json.optString("vid", null);
            params.history = json.optString("history", "0");
            PlayerUtils.startVideoPlayForPushVideo(mContext, params, "phone", null);
        } catch (Exception e) {
            LogUtils.e(TAG, "pushVideo ", value, e);
        }
    }

    /** Key codes of the protocol (see Pingback) to key kinds. */
    private static MSMessage.KeyKind toKeyKind(String value) {
        int code;
        try {
            // Text that is not a whole number, such as "up", or null makes parseInt throw
            // NumberFormatException, which gives UNKNOW.
            code = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return MSMessage.KeyKind.UNKNOW;
        }
        // Several codes can give one kind: "0" and "127" both give UP, "2" and "57" both give
        // LEFT, and "4" gives UNKNOW.
        switch (code) {
        case 0:
        case 127:
            return MSMessage.KeyKind.UP;
        case 1:
            return MSMessage.KeyKind.DOWN;
        case 2:
        case 57:
            return MSMessage.KeyKind.LEFT;
        case 3:
        case 58:
            return MSMessage.KeyKind.RIGHT;
        case 49:
            return MSMessage.KeyKind.HOME;
        case 50:
            return MSMessage.KeyKind.CLICK;
        case 51:
            return MSMessage.KeyKind.BACK;
        case 52:
            return MSMessage.KeyKind.MENU;
        default:
            return MSMessage.KeyKind.UNKNOW;
        }
    }
}
