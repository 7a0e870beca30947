/*
 * File details for a shared message: source id, context, expiry and share URL, with the file and
 * the preview each given as a string and as a typed object.
 */
package com.velreren.video.messagecenter.model.tvassistant;

public class TVAssistantContentFileInfo {
    public String source_id;
    public String context;
    public LocalFile cFile;
    public long expire;
    public PreviewFile cPreviewFile;
    public String file;
    public String previewfile;
    public String share_url;
}
