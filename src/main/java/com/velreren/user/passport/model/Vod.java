package com.velreren.user.passport.model;

/** The on-demand title a product is sold with; no field of it is read. */
public class Vod {
}
