package com.velreren.tvapi.feedback;

public class Feedback {
}
