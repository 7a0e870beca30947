package com.velreren.user.passport.model;

/** The one-time login key of OptKeyInfo; no field of it is read. */
public class OptKey {
}
