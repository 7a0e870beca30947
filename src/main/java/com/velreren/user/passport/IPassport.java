package com.velreren.user.passport;

public interface IPassport {
}
