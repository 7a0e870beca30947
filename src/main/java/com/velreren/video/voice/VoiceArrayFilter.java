/*
 * Translator filter that accepts only fields whose names start with "voice_" and end with
 * "_array", e.g. voice_x_array but not voice_x.
 */
package com.velreren.video.voice;

import com.velreren.tv.voice.service.ResourceSemanticTranslator;

import java.lang.reflect.Field;

class VoiceArrayFilter
  implements ResourceSemanticTranslator.Filter
{
  final VoiceInitTask initTask;

  VoiceArrayFilter(VoiceInitTask initTask)
  {
    this.initTask = initTask;
  }

  public boolean access(Field field) {
    String name = field.getName();
    return (name.startsWith("voice_")) && (name.endsWith("_array"));
  }
}
