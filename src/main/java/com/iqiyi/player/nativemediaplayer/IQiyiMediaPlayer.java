package com.iqiyi.player.nativemediaplayer;

import android.app.Activity;
import android.content.Context;
import android.view.SurfaceHolder;

/** Interface to the PlayerCore Objects */
public interface IQiyiMediaPlayer {
    /* Returns the player state.
     * @return Integer value specifying the state.
     */
    public abstract int GetState();
    
    /* Returns true if initialized successfully.
     * @return true if initialized successfully
     */
    public abstract boolean Initialize(Environment envMap, Settings settingsMap, UserInfo userInfoMap, IPlayerHandler callback, Context context);
    
    /* Used to set the hosted application activity object */
    public abstract void SetActivity(Activity value);
    
    /* SurfaceHolder */
    public abstract SurfaceHolder GetWindow();
    /**
     * Sets the holder that GetWindow returns. Size changes come back through
     * IPlayerHandler.OnVideoSizeChanged, where the surface size is to be refreshed.
     */
    public abstract void SetWindow(SurfaceHolder value);
    public abstract void ClearSurface();
    /**
     * Edges are given as left, top, right, bottom, the same order in which
     * OnVideoRenderAreaChanged reports them.
     */
    public abstract void SetVideoRect(int left, int top, int right, int bottom);
    
    /**
     * Takes a raw int command, unlike SetVideoScale, which takes a VideoScale.
     */
    public abstract void Zoom(int cmd);
    
    /* Releases resources allocated*/
    public abstract void Release();
    
    /* prepares to stream the given movie.
     */
    public abstract void PrepareMovie(String pumaurl);
    /**
     * Same as the URL overload but takes MovieInitParams; SetNextMovie has the same pair.
     */
    public abstract void PrepareMovie(MovieInitParams prepareInfoMap);
    
    /* starts the streaming of the video item set by prepareMovie()
     */
    public abstract void Start();
    
    /* pauses the ongoing streaming
     */
    public abstract void Pause(boolean showLogo);
    
    /* resumes the playback (if prevoisuly paused) */
    public abstract void Resume();
    
    /* calls OnStateChanged after */
    public abstract void Stop();
    
    /* gets the playback position (in ms)
     * @return Returns the seek point
     */
    public abstract int GetCurrentTime();
    
    /* seeks to a playback position
     * @param ms Value specifying the seek position to be applied in milliseconds.
     */
    public abstract int SeekTo(int ms);
    
    /* to get movie info (when the OnPlayerStateChanged(Ready) is called)
     * @return JSON which consists of resource's characteristics.
     */
    public abstract String GetMovieJSON();
    
    /* gets video set info (if any)
     * @return The information to the video.
     */
    public abstract VideoInfo GetVideoInfo();
    
    /* to get log string
     * @return The information of logging mechanism.
     */
    public abstract String GetLog();
    
    /* gets the error if OnError() is called
     * @return Returned error code.
     */
    public abstract PumaError GetErrorCode();
    
    /* releases the currently set movie and sets the one specified
     */
    public abstract void SetNextMovie(String pumaurl);
    /**
     * The MovieInitParams counterpart of the URL overload, matching PrepareMovie.
     */
    public abstract void SetNextMovie(MovieInitParams prepareInfoMap);
    
    public abstract LogoInfo GetLogoInfo();
    
    /* starts an adaptive bitstream
     * @param from Bitstream info starts from
     * @param to Bitstream info ends to
     */
    public abstract void StartAdaptiveBitStream(BitStream from, BitStream to);
    
    /* returns all the sub titles information
     * @return Array of all the subtitle languages.
     */
    public abstract SubtitleLanguage[] GetSubtitleLanguages();
    
    /* sets the subtitle language along with its delay, style and color
     */
    public abstract void SetSubtitleParams(SubtitleLanguage language, long delay, int style, int color);
    
    /**
     * Loads subtitles from a path, whereas SetSubtitleParams picks one of the languages from
     * GetSubtitleLanguages.
     */
    public abstract void LoadSubtitle(String path);
    
    /* Sets the left and right volume levels
     */
    public abstract void SetVolume(int left, int right);
    
    /* Media player contrast level
     * @param level signed integer contrast value ranging from -100 to +100
     */
    public abstract void SetContrast(int level);
    
    /* Media player brightness level
     * @param level signed integer brightness value ranging from -100 to +100
     */
    public abstract void SetBrightness(int level);
    
    /* to get lists of all the audio tracks available for current movie
     * @return Returns the list of all the audio tracks available for current movie.
     */
    public abstract AudioTrackLanguage[] GetAudioTracks();
    
    /* returns all the bitstreams available for the audio track specified
     * @return The available bitstreams.
     */
    public abstract BitStream[] GetBitStreams(AudioTrackLanguage audioTrack);
    
    /* returns the current bitstream
     */
    public abstract BitStream GetCurrentBitStream();
    
    /* returns audio track selected
     * @return language of the returning audio track.
     */
    public abstract AudioTrackLanguage GetCurrentAudioTrack();
    
    /* returns total time/duration of playback (in ms)
     * @return Returns the duration of current movie.
     */
    public abstract int GetDuration();
    
    /* returns duration of buffer (in ms)
     * @return Returns the duration of the buffer of current movie.
     */
    public abstract int GetBufferLength();
    
    /* sets the audio track to be played
     * @param lang language of the audio track.
     */
    public abstract void SwitchAudioStream(AudioTrackLanguage lang);
    
    /* sets the bitstream to be played
     * @param instrIndex bitstream to switch to.
     */
    public abstract void SwitchBitStream(BitStream instrIndex);
    
    /* assigns the skip title process
     * @param value Boolean values indicating whether to skip the titles.
     */
    public abstract void SetSkipTitles(boolean value);
    
    /* assigns the skip traile process
     * @param value Boolean values indicating whether to skip the trailer.
     */
    public abstract void SetSkipTrailer(boolean value);
    
    public abstract boolean StartEarphone();
    public abstract boolean StopEarphone();
    public abstract void SetMute(boolean value);
    public abstract VideoScale GetVideoScale();
    public abstract void SetVideoScale(VideoScale value);
    public abstract String GetVIJSON();
    public abstract void Retry();
    
    public abstract void SleepPlayer();	
    public abstract void WakeupPlayer();
    
    //advertisement
    public abstract int GetAdCountDown();
    /**
     * Each request is identified by an ADCommand and its reply comes back as a string. Ad events
     * the player raises itself arrive through IPlayerHandler.OnAdCall instead.
     */
    public abstract String AdCommand(ADCommand command, String params);
    /**
     * Takes the same UserInfo type that Initialize receives.
     */
    public abstract void Login(UserInfo userInfoMap);
    public abstract void Logout();
    public abstract int GetEndStateReason();
}
