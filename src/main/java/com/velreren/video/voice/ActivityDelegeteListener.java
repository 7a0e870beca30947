/*
 * Routes a recognized voice event either to seek handling or to the current scene's keyword
 * actions. dispatchVoiceEvent drops events whose keyword is blank, then tries dispatchSeekEvent,
 * and only if the event is not a seek type tries dispatchToScene. Scene matching converts the
 * spoken keyword and the scene's exact, reserved and fuzzy keys to pinyin and tries those three
 * groups in that order, stopping at the first hit. The matched Chinese key and its runnable go to
 * the IVoiceEvent taken from VoiceController. The reserved group also accepts numbered phrasings
 * such as "di…ji" through digitalIdentificate and digitalIdentificate2.
 */
package com.velreren.video.voice;

import com.velreren.multiscreen.dmr.util.Chinese;
import com.velreren.multiscreen.dmr.util.StringUtils;
import com.velreren.tv.voice.VoiceEvent;
import com.velreren.tv.voice.VoiceEventFactory;
import com.velreren.video.multiscreen.model.KeyValue;
import com.velreren.video.multiscreen.utils.NumTransfer;
import com.velreren.video.multiscreen.utils.Pinyin;
import com.velreren.video.multiscreen.utils.VoiceKind;
import com.velreren.video.multiscreen.voice.IVoiceEvent;
import com.velreren.video.multiscreen.voice.VoiceController;
import com.velreren.video.utils.LogUtils;

import java.util.List;
import java.util.Map;

public class ActivityDelegeteListener implements IVoiceAsyncListener {
	private static final String TAG = "ActivityDelegeteListener";
	
	private static final boolean LOG = true;
	
	@Override
	public void prepare() {
		if (LOG) {
			LogUtils.d(TAG, "prepare()");
		}
	}

	@Override
	public List<VoiceEvent> getSupportedEvents() {
		// Declares no event list and returns null rather than an empty list.
		return null;
	}

	@Override
	public boolean dispatchVoiceEvent(VoiceEvent event) {
		if (LOG) {
			LogUtils.d(TAG, "dispatchVoiceEvent(" + event + ")");
		}
		boolean handled = false;
		String kw = VoiceUtils.getEventKeyword(event);
		if (VoiceUtils.isBlank(kw)) {
			return handled;
		}
		// Set to true up front and reset to false only when neither the seek path nor the scene
		// path claims the event.
		handled = true;
		IVoiceEvent ivoiceEvent = VoiceController.getVoiceEvent();
		// Seek types (1 and 2) are checked first, so they never reach scene matching, even when
		// their keyword would match a scene key.
		if (dispatchSeekEvent(event)) {
			if (LOG) {
				LogUtils.d(TAG, "dispatchSeekEvent!");
			}
		} else if (dispatchToScene(event,ivoiceEvent)) {
			if (LOG) {
				LogUtils.d(TAG, "dispatchVoiceEvent() find scene!");
			}
		} else {
			handled = false;
		}
		if (LOG) {
			LogUtils.d(TAG, "dispatchVoiceEvent(" + event + ") return " + handled);
		}
		return handled;
	}

	private boolean dispatchToScene(VoiceEvent event,IVoiceEvent ivoiceEvent) {
		if (LOG) {
			LogUtils.d(TAG, "dispatchToScene(" + event + ", " + ivoiceEvent + ")");
		}
		boolean have = true;
		
		// A null scene is replaced by an empty KeyValue so the key getters below can be called
		// without a null check.
		KeyValue scenceData = ivoiceEvent.onGetSceneData();
		
		if (scenceData == null) {
			scenceData = new KeyValue();
		}
		// Types 11 and 12 discard the spoken keyword and use the pinyin of the fixed phrases for
		// previous episode and next episode. Every other type keeps its own keyword, turned into
		// pinyin so it compares with the pinyin forms of the scene keys.
		if(event.getType() == 11){
			event = VoiceEventFactory.createVoiceEvent(event.getType(),Chinese.getStringPinYin("上一集"));	
		} else if(event.getType() == 12){
			event = VoiceEventFactory.createVoiceEvent(event.getType(),Chinese.getStringPinYin("下一集"));	
		} else
		{
		event = VoiceEventFactory.createVoiceEvent(event.getType(),
				Chinese.getStringPinYin(VoiceUtils.getEventKeyword(event)));
		}
		
		if (LOG) {
			LogUtils.d(TAG, "dispatchToScene() event=" + event);
		}
		VoiceUtils.dumpList("dispatchVoiceEvent() extract keys", scenceData.getExactKeys());
		VoiceUtils.dumpList("dispatchVoiceEvent() resercved keys", scenceData.getReservedKeys());
		VoiceUtils.dumpList("dispatchVoiceEvent() fuzzy keys", scenceData.getFuzzyKeys());
	    String message = VoiceUtils.getEventKeyword(event);
		//精确 
		Map<String, String> mapwmap = Pinyin.transferChinese(scenceData.getExactKeys());
		// mapwmap is keyed by pinyin, so the matched pinyin is looked up again to get the scene's
		// own Chinese key, which selects the runnable.
		String exKw = StringUtils.matchEntirelyValue(message,
					Pinyin.getMapPinyinList(mapwmap));
		
	if (exKw != null) {
		   String chn_word = mapwmap.get(exKw);
	       Runnable run =   scenceData.getExactRunnable(chn_word);
	       ivoiceEvent.onAction(chn_word,run);
	       if (LOG) {
				LogUtils.d(TAG, "dispatchToScene() find extract! " + run);
			}
		} else {
			//保留
			mapwmap = Pinyin.transferChinese(scenceData.getReservedKeys());
			List<String> pyList = Pinyin.getMapPinyinList(mapwmap);
			//匹配"第几集"
			String matchResult = StringUtils.matchEntirelyValue(message, pyList);
			if(matchResult == null) {
				// When the whole message does not match, the number is pulled out and the
				// "di<n>ji" form is rebuilt before matching again.
				matchResult = digitalIdentificate(message, pyList);
			}
			if(matchResult == null) {
				matchResult = digitalIdentificate2(message, pyList);
			}
			if (matchResult != null) {
					 String chn_word = mapwmap.get(matchResult);
		             Runnable run = scenceData.getReservedRunnable(chn_word);
		             ivoiceEvent.onAction(chn_word,run);
					if (LOG) {
						LogUtils.d(TAG, "dispatchToScene() find reserved! + " + chn_word + " " + run);
					}
				} else {
					//模糊
					mapwmap = Pinyin.transferChinese(scenceData.getFuzzyKeys());
					List<String> pyList2 = Pinyin.getMapPinyinList(mapwmap);
					String fuzzyKw = StringUtils.matchFuzzyValue(message, pyList2);
					if (fuzzyKw != null) {
				    	 String chn_word = mapwmap.get(fuzzyKw);
				    	 Runnable run = scenceData.getFuzzyRunnable(chn_word);
					     ivoiceEvent.onAction(chn_word,run);
						if (LOG) {
							LogUtils.d(TAG, "dispatchToScene() find fuzzy! " + run);
						}
					} else {
						// Reached only when the exact, reserved and fuzzy groups all miss.
						have = false;
						if (LOG) {
							LogUtils.d(TAG, "dispatchToScene() return false");
						}
					}
				}
			}
		
		
		return have;
	}

	private boolean dispatchSeekEvent(VoiceEvent event) {
		if (LOG) {
			LogUtils.d(TAG, "dispatchSeekEvent(" + event + ")");
		}
		boolean have = true;
		IVoiceEvent voiceEvent = VoiceController.getVoiceEvent();
		VoiceKind kind = VoiceKind.DEFAULT;
	
		// type 2: seek by offset, type 1: seek to position
		if (2 == event.getType()) {
			// If the keyword does not parse, the exception is printed and offet stays 0, which
			// counts as fast-forward.
			int offet = 0;
			try {
				offet = Integer.valueOf(VoiceUtils.getEventKeyword(event));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			// The sign picks the direction: "-30" gives SEEK_OFFSET_RW, while "30" or "0" gives
			// SEEK_OFFSET_FF.
			if (offet >= 0) {
				kind = VoiceKind.SEEK_OFFSET_FF;
			} else {
				kind = VoiceKind.SEEK_OFFSET_RW;
			}
		} else if (1 == event.getType()) {
			kind = VoiceKind.SEEK_TO;
		} else {
			have = false;
		}
		
		if (have) {
			String mess = VoiceUtils.getEventKeyword(event);
			int value = VoiceUtils.parseIntOrDefault(mess, 0);
			// Only the magnitude is sent because the kind already carries the direction; "-30" is
			// sent as "30". Parsing uses 0 as its default.
			voiceEvent.onMessage(kind, String.valueOf(Math.abs(value)));
			
		}
		
		if (LOG) {
			LogUtils.d(TAG, "dispatchSeekEvent() return " + have);
		}
		return have;
	}
	

	
	/**
	 * Returns the reserved pinyin key matching an episode number, or null. It tries three ways to
	 * get the number: the text between "di" and "ji", then the same text taken only when the
	 * message starts with "di" and ends with "ji", then the text before "ji,g,G" read as an
	 * integer or a number word. Here -1 means no number was found. A found number n is rebuilt as
	 * "di" + n + "ji", converted to pinyin and matched whole against pyList.
	 */
	private String digitalIdentificate(String message, List<String> pyList) {

		String matchResult = null;

		String newMess =  StringUtils.getBetweenAandB(message, "di", "ji");
		int num = NumTransfer.transferNumBew0To10(newMess);
		if (num == -1) {
			num = NumTransfer.transferNumBew0To10(getSimpleBetweenAandB(message,
					"di", "ji"));
		}
		if (num == -1) {
			newMess = StringUtils.getBeforeAString(message, "ji,g,G");
			num = StringUtils.parseInt(newMess);
			if (num == -1) {
				num = NumTransfer.transferNumBew0To10(newMess);
			}
		}

		if (num != -1) {
			newMess = "di" + num + "ji";
			matchResult = StringUtils.matchEntirelyValue(
					Chinese.getStringPinYin(newMess), pyList);
		}

		return matchResult;
	}
		
	/**
	 * Same approach with the "ge" suffix, but without the strict start-and-end fallback.
	 */
	private String digitalIdentificate2(String message, List<String> pyList) {
		String matchResult = null;

		String newMess = StringUtils.getBetweenAandB(message, "di", "ge");
		int num = NumTransfer.transferNumBew0To10(newMess);

		if (num == -1) {
			newMess = StringUtils.getBeforeAString(message, "ge");
			num = StringUtils.parseInt(newMess);
			if (num == -1) {
				num = NumTransfer.transferNumBew0To10(newMess);
			}
		}

		if (num != -1) {
			newMess = "di" + num + "ge";
			matchResult = StringUtils.matchEntirelyValue(
					Chinese.getStringPinYin(newMess), pyList);
		}

		return matchResult;

	}

	
	/**
	 * Gives "" for null input or when mess lacks prefix a or suffix b; otherwise it strips both.
	 * ("di5ji", "di", "ji") gives "5", and ("diji", "di", "ji") gives "".
	 */
	public static String getSimpleBetweenAandB(String mess, String a, String b) {
		String matchResult = "";
		if (mess == null || a == null || b == null) {
			return matchResult;
		}
		if (mess.startsWith(a) == false || mess.endsWith(b) == false) {
			return matchResult;
		}
		int ai = a.length();
		int bi = b.length();
		return mess.substring(ai, mess.length() - bi);
	}
}
