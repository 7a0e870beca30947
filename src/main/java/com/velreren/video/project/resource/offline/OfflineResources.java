package com.velreren.video.project.resource.offline;

/**
 * The texts and pictures a download view shows for the offline states.
 */
public class OfflineResources {
}
