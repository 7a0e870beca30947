/*
 * Interface that extends IVocal and declares no members of its own.
 */
package com.velreren.video.voice;

import com.velreren.tv.voice.service.IVocal;

public interface VoiceService extends IVocal
{
}
