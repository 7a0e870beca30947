/*
 * Declares an empty final helper class with no fields or methods.
 */
package com.velreren.video.sdk.client;

public final class ApiHelper
{
}
