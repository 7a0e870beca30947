/*
 * Turns push-service payloads and API lookups into CloudMessage objects and sends results out as
 * Android broadcasts. The static ParsePPQCallback… methods parse incoming push text. One yields
 * only a file id and send time, which requestVideoInfo then exchanges over HTTP for full video
 * details. The other unwraps several layers of JSON-encoded strings and classifies the message as
 * phone binding, video, text or picture. requestAlbumInfo fills video details from TVApi by tv id
 * or album id, and both lookups report through IBuildDataCallback tagged with Platform.PPQ or
 * Platform.ITV. The static appContext, set by the constructor, is read by the static push parser
 * and by sendBroadcast, so a BuildData must be constructed before either runs.
 */
package com.velreren.video.messagecenter.builddata;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultAlbum;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiFactory;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.api.ICommonApi;
import com.velreren.video.api.ICommonApiCallback;
import com.velreren.video.messagecenter.log.MessageLog;
import com.velreren.video.messagecenter.config.DataType;
import com.velreren.video.messagecenter.config.Platform;
import com.velreren.video.messagecenter.config.VideoType;
import com.velreren.video.messagecenter.model.CloudMessage;
import com.velreren.video.messagecenter.model.InitData;
import com.velreren.video.messagecenter.model.Message;
import com.velreren.video.messagecenter.model.PPQMessage;
import com.velreren.video.messagecenter.model.tvassistant.Album;
import com.velreren.video.messagecenter.model.tvassistant.FileMeta;
import com.velreren.video.messagecenter.model.tvassistant.LocalFile;
import com.velreren.video.messagecenter.model.tvassistant.PreviewFile;
import com.velreren.video.messagecenter.model.tvassistant.Sender;
import com.velreren.video.messagecenter.model.tvassistant.TVAssistantContent;
import com.velreren.video.messagecenter.model.tvassistant.TVAssistantContentFileInfo;
import com.velreren.video.messagecenter.model.tvassistant.TVAssistantContentOriginal;
import com.velreren.video.messagecenter.model.tvassistant.TVAssistantPushserviceContent;
import com.velreren.video.messagecenter.server.ITVServer;

public class BuildData {
    /**
     * Obtained from ApiFactory once per instance and used only by requestVideoInfo for the HTTP
     * detail lookup.
     */
    private ICommonApi commonApi = null;
    /**
     * Static so the static push parser can read it; every constructor call replaces it, so all
     * instances and static methods use the context of the most recently built BuildData.
     */
    private static Context appContext;
    /**
     * Size suffix that insertBeforeExtension puts in front of the file extension of ITV album
     * pictures.
     */
    public static final String IMAGE_302_180 = "_320_180";

    public BuildData(Context context)
    {
        commonApi = ApiFactory.getCommonApi();
        appContext = context;
    }

    //通过PPQ接口请求，用fileid换取详细的video信息
    public void requestVideoInfo(final CloudMessage cloudMessage, String dfppq, final IBuildDataCallback callback)
    {
        String fileid = cloudMessage.file_id;
        String url = "";
        // Any dfppq value other than the intranet name selects the public endpoint; the file id is
        // then appended directly as the last path segment.
        if(dfppq.equals("intranet.example"))
        {
            url = "https://video.intranet.example/video-api/video/detail/";
        }
        else
            url = "https://video.public.example/video-api/video/detail/";
        url = url + fileid;
        MessageLog.info("url:" + url);
        // The request is asynchronous and cloudMessage is filled inside onSuccess, so callers
        // should read its video fields only from the callback, not right after this method
        // returns.
        commonApi.call(url, new ICommonApiCallback() {
            @Override
            public void onSuccess(String s) {
                MessageLog.info("requestData onSuccess response:"+s);
                // The callback receives the same cloudMessage instance, now holding the parsed
                // user and video fields, together with the raw response text.
                if(parsePPQRequestJson(s, cloudMessage))
                {
                    callback.onSuccess(Platform.PPQ, cloudMessage, s);
                }
            }

            @Override
            public void onException(Exception e, String s) {
                // The second argument from the API layer is passed on unchanged as the failure
                // code.
                callback.onFailed(Platform.PPQ, cloudMessage, s);
            }
        }, false, "ppqapi");
    }

    //通过ITV接口请求，用tvid（没有则用albumid）换取详细的video信息
    public void requestAlbumInfo(final CloudMessage cloudMessage, String dfpapi, final IBuildDataCallback callback)
    {
        // Prefers the tv id and falls back to the album id only when the tv id is null or empty.
        String albumid = cloudMessage.vTvid;
        if(albumid == null || albumid.equals(""))
            albumid = cloudMessage.vAlbumId;
        IApiCallback<ApiResultAlbum> iApiCallback = new IApiCallback<ApiResultAlbum>() {
            @Override
            public void onException(ApiException e) {
                // Every API exception is reported with the fixed code "200".
                callback.onFailed(Platform.ITV, cloudMessage, "200");
            }

            @Override
            public void onSuccess(ApiResultAlbum apiResultAlbum) {
                if(apiResultAlbum != null && apiResultAlbum.data != null)
                {
                    // Overwrites the message in place: vAlbumId takes qpId and vTvid takes tvQid
                    // from the response, so the id used for the request may be replaced.
                    cloudMessage.vName = apiResultAlbum.data.name;
                    cloudMessage.vVid = apiResultAlbum.data.vid;
                    cloudMessage.vAlbumId = apiResultAlbum.data.qpId;
                    cloudMessage.vLen = apiResultAlbum.data.len;
                    cloudMessage.vPGCType = apiResultAlbum.data.type;
                    cloudMessage.vIsSeries = apiResultAlbum.data.isSeries;
                    cloudMessage.vSourceId = apiResultAlbum.data.sourceCode;
                    cloudMessage.vChnId = apiResultAlbum.data.chnId;
                    cloudMessage.vTvid = apiResultAlbum.data.tvQid;
                    // For example a pic ending in cover.jpg becomes one ending in
                    // cover_320_180.jpg.
                    cloudMessage.vPic = insertBeforeExtension(apiResultAlbum.data.pic, IMAGE_302_180);
                    // ITV success passes null as the response text, whereas the PPQ path passes
                    // the raw JSON.
                    callback.onSuccess(Platform.ITV, cloudMessage, null);
                }
            }
        };
        TVApi.albumInfo.call(iApiCallback, albumid);
    }

    /**
     * Inserts target just before the last dot of fileurl, so "a/b.jpg" with "_320_180" gives
     * "a/b_320_180.jpg"; a string with no dot, or whose only dot is its first character, comes
     * back unchanged.
     */
    private String insertBeforeExtension(String fileurl, String target)
    {
        String path = fileurl;
        int dot = fileurl.lastIndexOf(".");
        if(dot > 0)
        {
            StringBuffer sb = new StringBuffer(fileurl);
            sb.insert(dot, target);
            path = sb.toString();
        }
        return path;
    }

    //解析PPQ通过fileid换取的详细video信息
    private Boolean parsePPQRequestJson(String mes, CloudMessage cloudMessage)
    {
        if(mes == null)
        {
            MessageLog.error("ParsePPQRequestJson message is null");
            return false;
        }

        try
        {
            //parse
            Message message = JSONObject.parseObject(mes, Message.class);
            if(message != null && cloudMessage != null)
            {
                // Sender fields come from data.user and video fields from data; tv_id fills both
                // vTvid and vAlbumId, and the message is marked unread and typed as VIDEO.
                cloudMessage.pUid = message.data.user.uid;
                cloudMessage.pName = message.data.user.user_nick;
                cloudMessage.pIcon = message.data.user.icon;
                cloudMessage.vName = message.data.content;
                cloudMessage.vTvid = message.data.tv_id;
                cloudMessage.vVid = message.data.vid;
                cloudMessage.vPic = message.data.image_url;
                cloudMessage.vLen = message.data.duration;
                cloudMessage.vAlbumId = message.data.tv_id;
                cloudMessage.isRead = false;
                cloudMessage.type = DataType.VIDEO.getDataTypeValue();
                return true;
            }
        }
        catch (JSONException e)
        {
            MessageLog.error("PPQRequestJsonParse JSONException "+e.getMessage());
        }
        // Reached on a null parse result or a JSONException; the false result makes
        // requestVideoInfo skip callback.onSuccess.
        return false;
    }

    //解析PPQ推送服务发来的消息，取出fileid和发送时间
    public static CloudMessage ParsePPQCallbackJsonforFileId(String mes)
    {
        if(mes == null)
        {
            MessageLog.error("ParsePPQCallbackJsonforFileId message is null");
            return null;
        }
        try
        {
            CloudMessage cloudMessage = new CloudMessage();
            // The push text carries its content as a JSON-encoded string; removing the quotes
            // around the braces and every backslash turns it into a nested object, so
            // {"content":"{\"fileId\":\"f1\"}"} becomes {"content":{"fileId":"f1"}}. Escaped
            // quotes inside other string values are unescaped as well.
            mes = mes.replace("\"{", "{").replace("}\"", "}").replace("\\","");
            MessageLog.info("ParsePPQCallbackJsonforFileId mes:"+mes);
            PPQMessage ppqMessage = JSONObject.parseObject(mes, PPQMessage.class);
            String fileid = ppqMessage.content.fileId;
            // Only fileId and currentTime are taken; the remaining video fields are left for
            // requestVideoInfo, which looks them up by this file id.
            long sendtime = ppqMessage.content.currentTime;
            cloudMessage.file_id = fileid;
            cloudMessage.time = sendtime;
            return cloudMessage;
        }
        catch (JSONException e)
        {
            MessageLog.error("PPQCallbackJsonParse JSONException "+e.getMessage());
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    //解析TV助手推送服务发来的消息，包括video、message、图片和手机绑定
    public static CloudMessage ParsePPQCallbackforTVAssistantPushServiceContent(String mes)
    {
        if(mes == null)
        {
            MessageLog.error("ParsePPQCallbackforTVAssistantPushServiceContent message is null");
            return null;
        }
        try
        {
            CloudMessage cloudMessage = new CloudMessage();
            // Reads the device id through the static appContext before any parsing; it is used
            // only in the local video and photo URLs built for message type 3.
            String pushServiceDeviceId = ITVServer.instance().getPushServiceDeviceId(appContext);
            // Parses the outer JSON and each nested JSON string; a parse exception propagates to
            // the catch below, so the method returns null.
            TVAssistantPushserviceContent tvAssistantPushserviceContent = parseTVAssistantPushserviceContent(mes);
            if (tvAssistantPushserviceContent == null) {
                MessageLog.error("tvAssistantPushserviceContent is null");
                return null;
            }
            // Defaults that apply when gContent is absent: platform 0 reaches the default switch
            // case, so the returned message carries only its send time.
            int dataPlatform = 0;
            String protocolVersion = "1.0";
            if (tvAssistantPushserviceContent.gContent != null) {
                // A msgType of 1 returns at once with only the PHONEBIND type set, skipping the
                // send time and the platform checks.
                if(tvAssistantPushserviceContent.gContent.msgType == 1)
                {//通知APP绑定手机
                    cloudMessage.type = DataType.PHONEBIND.getDataTypeValue();
                    return cloudMessage;
                }
                // Without file info or original content, the fields come from gContent itself. If
                // either is present, only the original content's fields are read here, and file
                // info is handled in case 3 below.
                if (tvAssistantPushserviceContent.gContent.gmsg_content_fileinfo == null &&
                        tvAssistantPushserviceContent.gContent.gmsg_content_original == null) {
                    // Line breaks become spaces, so "hi", a newline, then "there" turns into "hi
                    // there".
                    cloudMessage.sMsg = tvAssistantPushserviceContent.gContent.content.replace("\n", " ");
                    if (tvAssistantPushserviceContent.gContent.gSender != null) {
                        cloudMessage.pName = tvAssistantPushserviceContent.gContent.gSender.name;
                        cloudMessage.pCookie = tvAssistantPushserviceContent.gContent.gSender.cookie;
                        cloudMessage.pUid = tvAssistantPushserviceContent.gContent.gSender.uid;
                    }
                    if (tvAssistantPushserviceContent.gContent.gAlbum != null) {
                        cloudMessage.vAlbumId = tvAssistantPushserviceContent.gContent.gAlbum.albumId;
                        cloudMessage.vTvid = tvAssistantPushserviceContent.gContent.gAlbum.tvId;
                        cloudMessage.file_id = tvAssistantPushserviceContent.gContent.gAlbum.fileid;
                        cloudMessage.vPlayTime = tvAssistantPushserviceContent.gContent.gAlbum.playtime;
                        cloudMessage.vPic = tvAssistantPushserviceContent.gContent.gAlbum.pic;
                    }
                    // gContent's own type and protocolVersion choose the switch case and the
                    // version check below.
                    dataPlatform = tvAssistantPushserviceContent.gContent.type;
                    protocolVersion = tvAssistantPushserviceContent.gContent.protocolVersion;
                } else {
                    // Type and version come from the original content. When only file info is
                    // present, the defaults 0 and "1.0" remain, so the switch takes the default
                    // case and the file info is never read.
                    if (tvAssistantPushserviceContent.gContent.gmsg_content_original != null) {
                        cloudMessage.sMsg = tvAssistantPushserviceContent.gContent.gmsg_content_original.content.replace("\n", " ");
                        dataPlatform = tvAssistantPushserviceContent.gContent.gmsg_content_original.type;
                        protocolVersion = tvAssistantPushserviceContent.gContent.gmsg_content_original.protocolVersion;
                        if (tvAssistantPushserviceContent.gContent.gmsg_content_original.cSender != null) {
                            cloudMessage.pName = tvAssistantPushserviceContent.gContent.gmsg_content_original.cSender.name;
                            cloudMessage.pCookie = tvAssistantPushserviceContent.gContent.gmsg_content_original.cSender.cookie;
                            cloudMessage.pUid = tvAssistantPushserviceContent.gContent.gmsg_content_original.cSender.uid;
                        }
                        if (tvAssistantPushserviceContent.gContent.gmsg_content_original.cAlbum != null) {
                            cloudMessage.vAlbumId = tvAssistantPushserviceContent.gContent.gmsg_content_original.cAlbum.albumId;
                            cloudMessage.vName = tvAssistantPushserviceContent.gContent.gmsg_content_original.cAlbum.fileName;
                            cloudMessage.vTvid = tvAssistantPushserviceContent.gContent.gmsg_content_original.cAlbum.tvId;
                            cloudMessage.file_id = tvAssistantPushserviceContent.gContent.gmsg_content_original.cAlbum.fileid;
                            cloudMessage.vPlayTime = tvAssistantPushserviceContent.gContent.gmsg_content_original.cAlbum.playtime;
                        }
                    }
                }
            }
            // The send time is set on every path past the phone-binding check.
            cloudMessage.time = tvAssistantPushserviceContent.sendtime;
            MessageLog.info("dataPlatform:" + dataPlatform);
            MessageLog.info("protocolVersion:" + protocolVersion);
            // Only protocol version "1.0" is handled; any other version falls through to the final
            // return null, and a null version throws here and is caught, also giving null.
            if (protocolVersion.equals("1.0")) {
                MessageLog.info("get protocolVersion: 1.0");
                switch (dataPlatform) {
                    // A PGC video needs at least one of album id or tv id; if both are null or
                    // empty, the message is dropped.
                    case 1://PGC
                        cloudMessage.type = DataType.VIDEO.getDataTypeValue();
                        cloudMessage.vType = VideoType.PGC.getValue();
                        if (cloudMessage.vAlbumId == null || cloudMessage.vAlbumId.isEmpty()) {
                            if (cloudMessage.vTvid == null || cloudMessage.vTvid.isEmpty()) {
                                return null;
                            }
                        }
                        break;
                    // A UGC video needs a file id, the key requestVideoInfo uses to fetch its
                    // details.
                    case 2://UGC
                        cloudMessage.type = DataType.VIDEO.getDataTypeValue();
                        cloudMessage.vType = VideoType.UGC.getValue();
                        if (cloudMessage.file_id == null || cloudMessage.file_id.isEmpty()) {
                            return null;
                        }
                        break;
                    // Type 3 covers plain text, shared local video, shared photo and preview
                    // video, chosen by whether file info exists and by its file type.
                    case 3://message
                        // Without file info the message is text and must have a non-empty sMsg
                        // after the newline replacement.
                        if (tvAssistantPushserviceContent.gContent.gmsg_content_fileinfo == null) {
                            cloudMessage.type = DataType.MESSSGE.getDataTypeValue();
                            if(tvAssistantPushserviceContent.gContent.gmsg_content_original != null)
                                cloudMessage.sMsg = tvAssistantPushserviceContent.gContent.gmsg_content_original.content.replace("\n", " ");
                            if (cloudMessage.sMsg == null || cloudMessage.sMsg.isEmpty()) {
                                return null;
                            }
                        } else {
                            // file_type must equal "VIDEO" exactly, case included; a null cFile
                            // skips to the photo and preview checks.
                            if (tvAssistantPushserviceContent.gContent.gmsg_content_fileinfo.cFile != null && "VIDEO".equals(tvAssistantPushserviceContent.gContent.gmsg_content_fileinfo.cFile.file_type)) {
                                cloudMessage.type = DataType.VIDEO.getDataTypeValue();
                                cloudMessage.vType = VideoType.LOCATION.getValue();

                                MessageLog.info("ParsePPQCallbackforTVAssistantContent PushServiceDeviceId:"+pushServiceDeviceId);
                                // The device id goes in the id query parameter, and the play URL
                                // also carries type 1mb_mp4.
                                String urlappend = "?id=" + pushServiceDeviceId + "&type=1mb_mp4&";
                                cloudMessage.vName = tvAssistantPushserviceContent.gContent.gmsg_content_fileinfo.cFile.file_name;
                                // The cover and play URLs are both derived from share_url and
                                // differ only in the type parameter.
                                cloudMessage.vPic = buildUrlWithParams(tvAssistantPushserviceContent.gContent.gmsg_content_fileinfo.share_url, "?id=" + pushServiceDeviceId + "&type=cover&");
                                MessageLog.info("vPic:" + cloudMessage.vPic);
                                cloudMessage.vPlayUrl = buildUrlWithParams(tvAssistantPushserviceContent.gContent.gmsg_content_fileinfo.share_url, urlappend);
                                MessageLog.info("vPlayUrl:" + cloudMessage.vPlayUrl);
                                cloudMessage.expire = tvAssistantPushserviceContent.gContent.gmsg_content_fileinfo.expire;
                                MessageLog.info("expire time=" + cloudMessage.expire);
                                cloudMessage.file_id = tvAssistantPushserviceContent.gContent.gmsg_content_fileinfo.source_id;
                                cloudMessage.isPreview = false;
                                if (tvAssistantPushserviceContent.gContent.gmsg_content_fileinfo.cFile.cfile_meta != null) {
                                    // vLen is set only when the file metadata string was present
                                    // and parsed.
                                    cloudMessage.vLen = String.valueOf(tvAssistantPushserviceContent.gContent.gmsg_content_fileinfo.cFile.cfile_meta.duration);
                                }
                                // A null share_url gives an empty play URL, so the message is
                                // dropped.
                                if (cloudMessage.vPlayUrl == null || cloudMessage.vPlayUrl.isEmpty()) {
                                    return null;
                                }
                            } else {
                                if (tvAssistantPushserviceContent.gContent.gmsg_content_fileinfo.cFile != null && "PHOTO".equals(tvAssistantPushserviceContent.gContent.gmsg_content_fileinfo.cFile.file_type)) {
                                    cloudMessage.type = DataType.PIC.getDataTypeValue();
                                    // Photo URLs carry only the id parameter, with no type.
                                    cloudMessage.sPic = buildUrlWithParams(tvAssistantPushserviceContent.gContent.gmsg_content_fileinfo.share_url, "?id=" + pushServiceDeviceId + "&");
                                    MessageLog.info("sPic:" + cloudMessage.sPic);
                                    cloudMessage.expire = tvAssistantPushserviceContent.gContent.gmsg_content_fileinfo.expire;
                                    MessageLog.info("expire time=" + cloudMessage.expire);
                                    if (cloudMessage.sPic == null || cloudMessage.sPic.isEmpty()) {
                                        return null;
                                    }
                                } else {
                                    // When the file is neither VIDEO nor PHOTO, a preview file
                                    // makes this a preview video whose picture and play URLs are
                                    // used as given, without the device id.
                                    if (tvAssistantPushserviceContent.gContent.gmsg_content_fileinfo.cPreviewFile != null) {
                                        cloudMessage.type = DataType.VIDEO.getDataTypeValue();
                                        cloudMessage.vType = VideoType.LOCATION.getValue();
                                        cloudMessage.file_id = tvAssistantPushserviceContent.gContent.gmsg_content_fileinfo.cPreviewFile.fileId;
                                        cloudMessage.isPreview = true;
                                        cloudMessage.vPic = tvAssistantPushserviceContent.gContent.gmsg_content_fileinfo.cPreviewFile.picPath;
                                        cloudMessage.vPlayUrl = tvAssistantPushserviceContent.gContent.gmsg_content_fileinfo.cPreviewFile.transformVideo;
                                        cloudMessage.vLen = tvAssistantPushserviceContent.gContent.gmsg_content_fileinfo.cPreviewFile.duration;
                                        MessageLog.info("preview play url=" + cloudMessage.vPlayUrl);
                                        if (cloudMessage.vPlayUrl == null || cloudMessage.vPlayUrl.equals("")) {
                                            return null;
                                        }
                                    } else {
                                        // File info with no recognised file and no preview file
                                        // drops the message.
                                        MessageLog.info("nonrecognition type");
                                        return null;
                                    }
                                }
                            }
                        }
                        break;
                    // Platform types other than 1, 2 and 3 keep whatever fields were filled and do
                    // not assign type here.
                    default:
                        break;
                }
                return cloudMessage;
            }
        }
        catch (Exception e)
        {
            // Every failure, including JSON errors and null dereferences in the nested fields,
            // ends in null.
            MessageLog.error("PPQCallbackJsonParse Exception " + e.getMessage());
        }
        return null;
    }

    /**
     * Each JSON layer holds its children as JSON strings, and each non-empty string is parsed into
     * its matching object field. For example, album becomes gAlbum and sender becomes gSender, and
     * the original-content and file-info strings are parsed with their own nested album, sender,
     * file and preview strings. A field stays null when its string is null or empty.
     */
    private static TVAssistantPushserviceContent parseTVAssistantPushserviceContent(String mes)
    {
        TVAssistantPushserviceContent tvAssistantPushserviceContent = JSONObject.parseObject(mes, TVAssistantPushserviceContent.class);
        if(tvAssistantPushserviceContent != null)
        {
            // An empty inner content returns the outer object with gContent null, which the caller
            // treats as a message without content.
            if(tvAssistantPushserviceContent.content == null || tvAssistantPushserviceContent.content.equals(""))
            {
                return tvAssistantPushserviceContent;
            }
            TVAssistantContent tvAssistantContent = JSONObject.parseObject(tvAssistantPushserviceContent.content, TVAssistantContent.class);
            if(tvAssistantContent != null)
            {
                if(tvAssistantContent.album != null && !tvAssistantContent.album.equals(""))
                {
                    tvAssistantContent.gAlbum = JSONObject.parseObject(tvAssistantContent.album, Album.class);
                }
                if(tvAssistantContent.sender != null && !tvAssistantContent.sender.equals(""))
                {
                    tvAssistantContent.gSender = JSONObject.parseObject(tvAssistantContent.sender, Sender.class);
                }
                if(tvAssistantContent.msg_content_original != null && !tvAssistantContent.msg_content_original.equals(""))
                {
                    TVAssistantContentOriginal tvAssistantContentOriginal = JSONObject.parseObject(tvAssistantContent.msg_content_original, TVAssistantContentOriginal.class);
                    if(tvAssistantContentOriginal != null)
                    {
                        if(tvAssistantContentOriginal.album != null && !tvAssistantContentOriginal.album.equals(""))
                        {
                            tvAssistantContentOriginal.cAlbum = JSONObject.parseObject(tvAssistantContentOriginal.album, Album.class);
                        }
                        if(tvAssistantContentOriginal.sender != null && !tvAssistantContentOriginal.sender.equals(""))
                        {
                            tvAssistantContentOriginal.cSender = JSONObject.parseObject(tvAssistantContentOriginal.sender, Sender.class);
                        }
                    }
                    tvAssistantContent.gmsg_content_original = tvAssistantContentOriginal;
                }
                if(tvAssistantContent.msg_content_fileinfo != null && !tvAssistantContent.msg_content_fileinfo.equals(""))
                {
                    TVAssistantContentFileInfo tvAssistantContentFileInfo = JSONObject.parseObject(tvAssistantContent.msg_content_fileinfo, TVAssistantContentFileInfo.class);
                    if(tvAssistantContentFileInfo != null)
                    {
                        if(tvAssistantContentFileInfo.file != null && !tvAssistantContentFileInfo.file.equals(""))
                        {
                            LocalFile localFile = JSONObject.parseObject(tvAssistantContentFileInfo.file, LocalFile.class);
                            if(localFile != null)
                            {
                                // file_meta is another nested JSON string and becomes cfile_meta.
                                if(localFile.file_meta != null && !localFile.file_meta.equals(""))
                                {
                                    localFile.cfile_meta = JSONObject.parseObject(localFile.file_meta, FileMeta.class);
                                }
                                tvAssistantContentFileInfo.cFile = localFile;
                            }
                        }
                        if(tvAssistantContentFileInfo.previewfile != null && !tvAssistantContentFileInfo.previewfile.equals(""))
                        {
                            PreviewFile previewFile = JSONObject.parseObject(tvAssistantContentFileInfo.previewfile, PreviewFile.class);
                            tvAssistantContentFileInfo.cPreviewFile = previewFile;
                        }
                        tvAssistantContent.gmsg_content_fileinfo = tvAssistantContentFileInfo;
                    }
                }
                tvAssistantPushserviceContent.gContent = tvAssistantContent;
            }
        }
        return tvAssistantPushserviceContent;
    }

    /**
     * 按空白和问号拆分播放地址，在第一段之后插入指定参数，再拼接其余部分
     * @param playUrl 播放地址
     * @param urlappend 参数
     * @return 拼接后的地址，playUrl为空时返回空串
     */
    private static String buildUrlWithParams(String playUrl, String urlappend) {
        MessageLog.info("play Url="+playUrl);
        StringBuilder builder = new StringBuilder();
        if(playUrl!=null){
            // Splits on whitespace runs or '?' and drops those separators, then puts urlappend
            // after the first piece. So "h/f.mp4?k=v" with "?id=D&type=cover&" becomes
            // "h/f.mp4?id=D&type=cover&k=v". The trailing '&' in urlappend joins the original
            // query, and later pieces are concatenated with nothing between them.
            String[] url = playUrl.split("\\s+|[?]");
            if (url != null) {
                for (int i = 0; i < url.length; i++) {
                    builder.append(url[i]);
                    if (i == 0) {
                        builder.append(urlappend);
                    }
                }
            }else {
                builder.append(playUrl);
            }
        }

        return builder.toString();
    }

    //生成广播消息
    public String getTvAssistantBroadCastMessge(String senderName, String videoType, String uid)
    {
        // Produces a single JSON object whose keys senderName, videoType and uid hold the
        // arguments as given.
        JSONObject message = new JSONObject();
        try {
            message.put("senderName", senderName);
            message.put("videoType", videoType);
            message.put("uid", uid);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        MessageLog.info("getBroadCastMessge ,senderName="+senderName+",videoType="+videoType+",uid="+uid);
        String msg = message.toString();
        MessageLog.info("getBroadCastMessge,message="+msg);
        return msg;
    }

    //生成附加信息，包含appversion和协议版本
    public static String getExtraInfo(InitData initData){
        JSONObject message=new JSONObject();
        try {
            // initData must not be null; its appVersion is written as is.
            message.put("appversion", initData.appVersion);
            // Fixed at "1.0", the same version ParsePPQCallbackforTVAssistantPushServiceContent
            // accepts.
            message.put("protocolVersion", "1.0");
        }catch (JSONException e){
            e.printStackTrace();
        }
        String msg=message.toString();
        MessageLog.info("getExtraInfo,msg="+msg);
        return msg;
    }

    //发送消息中心广播，手机绑定消息使用单独的action
    public void sendBroadcast(int platform, int dataType, int action, String message)
    {
        // The extras are the same for every data type; only the action differs.
        Intent intent = new Intent();
        intent.setAction("com.velreren.video.messagecenter");
        intent.putExtra("platform", platform);
        intent.putExtra("datatype", dataType);
        intent.putExtra("action", action);
        intent.putExtra("message", message);
        // Phone-binding data replaces the general action with the phonebind action, so receivers
        // registered only for the general action do not get it.
        if(dataType == DataType.PHONEBIND.getDataTypeValue())
            intent.setAction("com.velreren.video.messagecenter.phonebind");
        // Sent through the static appContext, so the context from the latest constructor call
        // sends the broadcast.
        appContext.sendBroadcast(intent);
        MessageLog.info("com.velreren.video.messagecenter"+" sendBroadcast:"+"platform:"+platform+"datatype:"+dataType+"action:"+action+"message:"+message);
    }
}
