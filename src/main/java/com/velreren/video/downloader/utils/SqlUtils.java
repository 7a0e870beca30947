/*
 * Builds SQL strings for the albums table; the placeholder insert is the only one meant for bound
 * arguments. Insert, select, update and delete builders share one column-list prefix and small
 * WHERE helpers that each end with a type filter. Text values go through quote, which escapes them
 * with DatabaseUtils.sqlEscapeString, while numbers and status codes are appended as they are. The
 * returned string is run by the caller; nothing here touches a database.
 */
package com.velreren.video.downloader.utils;

import android.database.DatabaseUtils;

import com.velreren.video.downloader.Constants;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.utils.LogUtils;

public class SqlUtils
{
  public static String buildInsertPlaceholderSql()
  {
    StringBuilder sb = new StringBuilder();
    sb.append(buildInsertPrefix());
    // Thirteen placeholders, one per column in buildInsertPrefix, to be bound in that same order.
    sb.append(" VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
    return sb.toString();
  }

  public static String buildInsertSql(OfflineAlbum album) {
    StringBuilder sb = new StringBuilder();
    sb.append(buildInsertPrefix());
    sb.append(" VALUES(");
    // Values follow the column order of buildInsertPrefix (qp_id, tv_qid, play_order, qp_album and
    // on), so the serialized album lands in qp_album.
    sb.append(quote(album.qpId));
    sb.append(",");
    sb.append(quote(album.tvQid));
    sb.append(",");
    // Numbers are appended bare; only text passes through quote.
    sb.append(album.order);
    sb.append(",");
    sb.append(quote(AlbumSerializer.serialize(album)));
    sb.append(",");
    sb.append(quote(album.getAuthVrsTvId()));
    sb.append(",");
    sb.append(quote(album.getAuthVrsVid()));
    sb.append(",");
    sb.append(quote(album.getDefinite()));
    sb.append(",");
    sb.append(album.getPriority());
    sb.append(",");
    sb.append(album.getStatus());
    sb.append(",");
    sb.append(album.getOfflineType());
    sb.append(",");
    sb.append(album.playTime);
    sb.append(",");
    sb.append(quote(album.getPath()));
    sb.append(",");
    sb.append(quote(album.getQviFileName()));
    sb.append(")");
    return sb.toString();
  }

  /**
   * String.valueOf turns null into the text "null", so a null value is written as the quoted word
   * null, not SQL NULL; a name like O'Brien becomes 'O''Brien'.
   */
  private static String quote(Object value) {
    return DatabaseUtils.sqlEscapeString(String.valueOf(value));
  }

  /**
   * Always filters on type, and queryType adds conditions and order, e.g. SELECT_MAX_PRIORITY with
   * type 1 gives SELECT * FROM albums WHERE type=1 ORDER BY priority DESC LIMIT 0,1.
   */
  public static String buildSelectSql(Constants.QueryType queryType, int type) {
    StringBuilder sb = new StringBuilder();
    sb.append(buildSelectAllSql());

    StringBuilder where = new StringBuilder();
    where.append(" WHERE ");
    where.append("type=");
    where.append(type);
    StringBuilder order = new StringBuilder();
    switch (queryType) {
    case SELECT_MAX_PRIORITY:
      order.append(" ORDER BY ");
      order.append("priority DESC LIMIT 0,1");
      break;
    // SQL binds AND tighter than OR. This clause reads as type=X AND (status=WAITING OR
    // status=DOWNLOADING).
    case SELECT_MIN_PRIORITY:
      where.append(" AND (");
      where.append("status=");
      where.append(OfflineAlbum.Status.WAITING.getStatus());
      where.append(" OR ");
      where.append("status=");
      where.append(OfflineAlbum.Status.DOWNLOADING.getStatus());
      where.append(")");

      // Returns one row: the lowest-priority waiting or downloading row of the type.
      order.append(" ORDER BY ");
      order.append("priority ASC LIMIT 0,1");
      break;
    // Rows whose vrs_vid is empty; no ORDER or LIMIT, so every match is returned.
    case SELECT_UNAUTH_TASK:
      where.append(" AND ");
      where.append("vrs_vid=''");
      break;
    // One row, the lowest id, with a non-empty vrs_vid, not downloading, and a time_stamp older
    // than 14 days before SQLite's current datetime.
    case SELECT_TWO_WEEK_AGO:
      where.append(" AND ");
      where.append("vrs_vid <> ''");
      where.append(" AND ");
      where.append("status<>");
      where.append(OfflineAlbum.Status.DOWNLOADING.getStatus());
      where.append(" AND ");
      where.append("time_stamp < datetime('now', '-14 day')");

      order.append(" ORDER BY ");
      order.append("id ASC LIMIT 0,1");
      break;
    // Any other query type returns all rows of the type; only type 2 gets newest-first order by
    // id.
    default:
      if (type == 2) {
        order.append(" ORDER BY ");
        order.append("id DESC");
      }
      break;
    }

    // WHERE and ORDER text are joined straight after the SELECT prefix, so each piece must start
    // with a space.
    sb.append(where.toString());
    sb.append(order.toString());
    LogUtils.d("SqlUtils", "getAlbums sql---" + sb.toString());
    return sb.toString();
  }

  /**
   * Same conditions as the SELECT_TWO_WEEK_AGO select, but the age is a parameter, e.g. days=30
   * gives time_stamp < datetime('now', '-30 day').
   */
  public static String buildAutoDeleteSql(Constants.QueryType queryType, int type, int days) {
    StringBuilder sb = new StringBuilder();
    sb.append(buildSelectAllSql());

    StringBuilder where = new StringBuilder();
    where.append(" WHERE ");
    where.append("type=");
    where.append(type);
    StringBuilder order = new StringBuilder();
    order.append(" ORDER BY ");
    switch (queryType) {
    case SELECT_TWO_WEEK_AGO:
      where.append(" AND ");
      where.append("vrs_vid <> ''");
      where.append(" AND ");
      where.append("status<>");
      where.append(OfflineAlbum.Status.DOWNLOADING.getStatus());
      where.append(" AND ");
      where.append("time_stamp < datetime('now', '-" + days + " day')");

      // Clears the builder so the clause is written once, followed by the id sort.
      order.setLength(0);
      order.append(" ORDER BY ");
      order.append("id ASC LIMIT 0,1");
      break;
    default:
      break;
    }

    sb.append(where.toString());
    sb.append(order.toString());
    LogUtils.d("SqlUtils", "getAutoDeleteSql sql---" + sb.toString());
    return sb.toString();
  }

  /**
   * Sets one column on the rows matching tvQid and type, e.g. UPDATE_STATUS with value 3, tvQid
   * "a" and type 1 gives UPDATE albums SET status=3 WHERE tv_qid='a' AND type=1. Numeric fields
   * take value as given, while file_name, qvi_video_path, qvi_name and definite are quoted.
   */
  public static String buildUpdateSql(Constants.UpdateField field, Object value, String tvQid, int type) {
    String sqlSetValue = null;
    StringBuilder sb = new StringBuilder();
    sb.append("UPDATE ");
    sb.append("albums");
    sb.append(" SET ");

    StringBuilder bw = new StringBuilder();
    bw.append(buildWhereTvQid(tvQid, type));
    switch (field) {
    case UPDATE_STATUS:
      sqlSetValue = "status=" + value;
      sb.append(sqlSetValue);
      sb.append(bw.toString());
      break;
    case UPDATE_PRIORITY:
      sqlSetValue = "priority=" + value;
      sb.append(sqlSetValue);
      sb.append(bw.toString());
      break;
    case UPDATE_PLAY_TIME:
      sqlSetValue = "play_time=" + value;
      sb.append(sqlSetValue);
      sb.append(bw.toString());
      break;
    case UPDATE_FILE_NAME:
      // Text columns pass through quote, so embedded single quotes are doubled.
      sqlSetValue = "file_name=" + quote(value);
      sb.append(sqlSetValue);
      sb.append(bw.toString());
      break;
    case UPDATE_DOWNLOADLEN:
      sqlSetValue = "download_len=" + value;
      sb.append(sqlSetValue);
      sb.append(bw.toString());
      break;
    case UPDATE_TOTALLEN:
      sqlSetValue = "total_len=" + value;
      sb.append(sqlSetValue);
      sb.append(bw.toString());
      break;
    case UPDATE_M3U8:
      sqlSetValue = "qvi_video_path=" + quote(value);
      sb.append(sqlSetValue);
      sb.append(bw.toString());
      break;
    case UPDATE_QVI_FILE_NAME:
      sqlSetValue = "qvi_name=" + quote(value);
      sb.append(sqlSetValue);
      sb.append(bw.toString());
      break;
    case UPDATE_DEFINITE:
      sqlSetValue = "definite=" + quote(value);
      sb.append(sqlSetValue);
      sb.append(bw.toString());
    }

    return sb.toString();
  }

  /**
   * Same field handling as buildUpdateSql, but rows are matched by album_mid, play_order and type
   * instead of tv_qid.
   */
  public static String buildUpdateSqlForEpisode(Constants.UpdateField field, Object value, String albumMid, int order, int type) {
    String sqlSetValue = null;
    StringBuilder sb = new StringBuilder();
    sb.append("UPDATE ");
    sb.append("albums");
    sb.append(" SET ");

    StringBuilder bw = new StringBuilder();
    bw.append(buildWhereAlbumOrder(albumMid, order, type));
    switch (field) {
    case UPDATE_STATUS:
      sqlSetValue = "status=" + value;
      sb.append(sqlSetValue);
      sb.append(bw.toString());
      break;
    case UPDATE_PRIORITY:
      sqlSetValue = "priority=" + value;
      sb.append(sqlSetValue);
      sb.append(bw.toString());
      break;
    case UPDATE_PLAY_TIME:
      sqlSetValue = "play_time=" + value;
      sb.append(sqlSetValue);
      sb.append(bw.toString());
      break;
    case UPDATE_FILE_NAME:
      sqlSetValue = "file_name=" + quote(value);
      sb.append(sqlSetValue);
      sb.append(bw.toString());
      break;
    case UPDATE_DOWNLOADLEN:
      sqlSetValue = "download_len=" + value;
      sb.append(sqlSetValue);
      sb.append(bw.toString());
      break;
    case UPDATE_TOTALLEN:
      sqlSetValue = "total_len=" + value;
      sb.append(sqlSetValue);
      sb.append(bw.toString());
      break;
    case UPDATE_M3U8:
      sqlSetValue = "qvi_video_path=" + quote(value);
      sb.append(sqlSetValue);
      sb.append(bw.toString());
      break;
    case UPDATE_QVI_FILE_NAME:
      sqlSetValue = "qvi_name=" + quote(value);
      sb.append(sqlSetValue);
      sb.append(bw.toString());
      break;
    case UPDATE_DEFINITE:
      sqlSetValue = "definite=" + quote(value);
      sb.append(sqlSetValue);
      sb.append(bw.toString());
    }

    return sb.toString();
  }

  /**
   * DELETE_SIGNLE removes rows by tv_qid and type; DELETE_EPISODE removes every row that shares
   * the qp_id within the type.
   */
  public static String buildDeleteSql(Constants.DeleteType deleteType, String qpId, String tvQid, int type) {
    StringBuilder sb = new StringBuilder();
    sb.append("DELETE FROM ");
    sb.append("albums");

    StringBuilder bw = new StringBuilder();
    switch (deleteType) {
    case DELETE_SIGNLE:
      bw.append(buildWhereTvQid(tvQid, type));
      sb.append(bw.toString());
      break;
    case DELETE_EPISODE:
      bw.append(buildWhereQpId(qpId, type));
      sb.append(bw.toString());
    }

    return sb.toString();
  }

  /**
   * DELETE_SIGNLE matches album_mid plus play_order, while DELETE_EPISODE matches every row of
   * that album_mid; both stay within the type.
   */
  public static String buildDeleteSqlForEpisode(Constants.DeleteType deleteType, String albumMid, int order, int type)
  {
    StringBuilder sb = new StringBuilder();
    sb.append("DELETE FROM ");
    sb.append("albums");

    StringBuilder bw = new StringBuilder();
    switch (deleteType) {
    case DELETE_SIGNLE:
      bw.append(buildWhereAlbumOrder(albumMid, order, type));
      sb.append(bw.toString());
      break;
    case DELETE_EPISODE:
      bw.append(buildWhereAlbumMid(albumMid, type));
      sb.append(bw.toString());
    }

    return sb.toString();
  }

  public static String buildSelectAllSql() {
    StringBuilder sb = new StringBuilder();
    sb.append("SELECT * FROM ");
    sb.append("albums");
    return sb.toString();
  }

  /**
   * This column order sets the value order for both insert builders, so a change here must be made
   * there too.
   */
  private static String buildInsertPrefix() {
    StringBuilder sb = new StringBuilder();
    sb.append("INSERT");
    sb.append(" INTO ");
    sb.append("albums");
    sb.append("(");
    sb.append("qp_id,tv_qid,play_order,qp_album,vrs_tvid,vrs_vid,definite,priority,status,type,play_time,path,qvi_name");
    sb.append(")");
    return sb.toString();
  }

  private static String buildWhereTvQid(String tvQid, int type) {
    StringBuilder sb = new StringBuilder();
    sb.append(" WHERE ");
    sb.append("tv_qid");
    sb.append("=");
    sb.append(quote(tvQid));
    sb.append(" AND ");
    sb.append("type");
    sb.append("=");
    sb.append(type);
    return sb.toString();
  }

  /**
   * albumQpid is compared against album_mid; the extra space before AND does not affect the SQL.
   */
  private static String buildWhereAlbumOrder(String albumQpid, int order, int type)
  {
    StringBuilder sb = new StringBuilder();
    sb.append(" WHERE ");
    sb.append("album_mid");
    sb.append("=");
    sb.append(quote(albumQpid));
    sb.append(" ");
    sb.append(" AND ");
    sb.append("play_order");
    sb.append("=");
    sb.append(order);
    sb.append(" AND ");
    sb.append("type");
    sb.append("=");
    sb.append(type);
    return sb.toString();
  }

  private static String buildWhereQpId(String qpId, int type) {
    StringBuilder sb = new StringBuilder();
    sb.append(" WHERE ");
    sb.append("qp_id");
    sb.append("=");
    sb.append(quote(qpId));
    sb.append(" AND ");
    sb.append("type");
    sb.append("=");
    sb.append(type);
    return sb.toString();
  }

  private static String buildWhereAlbumMid(String albumMid, int type) {
    StringBuilder sb = new StringBuilder();
    sb.append(" WHERE ");
    sb.append("album_mid");
    sb.append("=");
    sb.append(quote(albumMid));
    sb.append(" AND ");
    sb.append("type");
    sb.append("=");
    sb.append(type);
    return sb.toString();
  }
}
