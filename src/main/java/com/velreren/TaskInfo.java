/*
 * Holds one task's inputs as public mutable fields; the constructor sets every string to empty and
 * every int to zero, so no field starts null.
 */
package com.velreren;

public class TaskInfo {
    public String vid;
    public String tvid;
    public String aid;
    public String cid;
    public int timepoint;
    public int vipUser;
    public int vipRes;
    public String cookie;
    public String uuid;

    public TaskInfo() {
        vid = "";
        tvid = "";
        timepoint = 0;
        vipUser = 0;
        vipRes = 0;
        aid = "";
        cid = "";
        cookie = "";
        uuid = "";
    }
}
