package com.velreren.tvapi.vrs.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): a user's VIP membership. */
public class QiyiVipInfo {
    public DeadLine deadline;

    public DeadLine getDeadLine() {
        return deadline;
    }
}
