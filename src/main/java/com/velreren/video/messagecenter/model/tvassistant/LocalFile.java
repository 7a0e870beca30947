/*
 * Describes one stored file by id, name, type, size, URLs, checksum, tags, locations, status and
 * creation time. Metadata appears both as the file_meta string and as a FileMeta object in
 * cfile_meta.
 */
package com.velreren.video.messagecenter.model.tvassistant;

public class LocalFile {
    public String id;
    public String file_name;
    public String file_type;
    public int file_size;
    public String cover_url;
    public String access_url;
    public String checksum;
    public String file_meta;
    public FileMeta cfile_meta;
    public String[] tags;
    public String[] locations;
    public String file_status;
    public long create_time;
}
