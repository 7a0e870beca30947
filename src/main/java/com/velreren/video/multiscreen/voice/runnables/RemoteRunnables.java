/*
 * Maps spoken remote-control phrases, read from string resources, to Runnables that act on the
 * player. Unless the global-remote flag is set, phrases for open, close, up, down, left, right,
 * home and menu send a system key through MsUtils with VoiceController's current context.
 * Page-turn phrases are always added and send a fling through the multiscreen callback instead.
 * Several phrases share one Runnable instance. setGlobalRemote must come before init, because the
 * flag is read only while the map is built, and init builds it just once per instance.
 */
package com.velreren.video.multiscreen.voice.runnables;

import android.content.Context;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.video.R;
import com.velreren.video.multiscreen.IMSListener;
import com.velreren.video.multiscreen.utils.MsUtils;
import com.velreren.video.multiscreen.voice.VoiceController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RemoteRunnables {

    private Context mContext = null;
    private Map<String, Runnable> mMap = new HashMap<String, Runnable>();
    /**
     * Set after the first init; later init calls, even with another context, change nothing.
     */
    boolean mIsInitCompleted = false;
    private boolean mIsUseGlobalRemote = false;

    /**
     * Needs a non-null context, because getStr reads its resources while the map is filled.
     */
    public void init(Context context){
        if(!mIsInitCompleted){
            mContext=context;
            inits();
            mIsInitCompleted = true;
        }
    }
    
    /**
     * 是否系统全局遥控器
     * @param isUseGlobal 
     */
    public void setGlobalRemote(boolean isUseGlobal) {
        mIsUseGlobalRemote = isUseGlobal;        
    }
    
    /**
     * 得到映射集所有的key键值
     */
    public List<String> getKeys() {
        // Copies the keys into a new list; the order follows the HashMap and is not fixed.
        List<String> list = new ArrayList<String>();
        Set<String> set = mMap.keySet();
        for (String info : set) {
            list.add(info);
        }

        return list;
    }

    /**
     * 得到该key对应的Runnable
     */
    public Runnable getRunnable(String key) {
        return mMap.containsKey(key) ? mMap.get(key) : null;
    }
    
    /**
     * 初始化keys和runnables
     */
    private void inits(){
    	
        if(!mIsUseGlobalRemote) {
            
            //MSMessage.KeyKind.CLICK 打开
            RemoteRunnable rrClick =  new RemoteRunnable(MSMessage.KeyKind.CLICK);
            // If two resources resolve to the same text, the later put replaces the earlier
            // Runnable for that phrase.
            mMap.put(getStr(R.string.voice_remote_open1), rrClick);
            mMap.put(getStr(R.string.voice_remote_open2), rrClick);
            mMap.put(getStr(R.string.voice_remote_open3), rrClick);
            mMap.put(getStr(R.string.voice_remote_open4), rrClick);
         
            //MSMessage.KeyKind.BACK 关闭
            RemoteRunnable rrBack =  new RemoteRunnable(MSMessage.KeyKind.BACK);
            mMap.put(getStr(R.string.voice_remote_close1), rrBack);
            mMap.put(getStr(R.string.voice_remote_close2), rrBack);
            mMap.put(getStr(R.string.voice_remote_close3), rrBack);
            mMap.put(getStr(R.string.voice_remote_close4), rrBack);
            
            //MSMessage.KeyKind.DOWN 下
            RemoteRunnable rrDown =  new RemoteRunnable(MSMessage.KeyKind.DOWN);
            mMap.put(getStr(R.string.voice_remote_down1), rrDown);
            mMap.put(getStr(R.string.voice_remote_down2), rrDown);
            
            //MSMessage.KeyKind.UP 上
            RemoteRunnable rrUp =  new RemoteRunnable(MSMessage.KeyKind.UP);
            mMap.put(getStr(R.string.voice_remote_up1), rrUp);
            mMap.put(getStr(R.string.voice_remote_up2), rrUp);
            
            //MSMessage.KeyKind.HOME 主页
            RemoteRunnable rrHome =  new RemoteRunnable(MSMessage.KeyKind.HOME);
            mMap.put(getStr(R.string.voice_remote_home1), rrHome);
            mMap.put(getStr(R.string.voice_remote_home2), rrHome);
            
            //MSMessage.KeyKind.LEFT 左
            RemoteRunnable rrLeft =  new RemoteRunnable(MSMessage.KeyKind.LEFT);
            mMap.put(getStr(R.string.voice_remote_left1), rrLeft);
            mMap.put(getStr(R.string.voice_remote_left2), rrLeft);

            //MSMessage.KeyKind.MENU 菜单
            RemoteRunnable rrMenu =  new RemoteRunnable(MSMessage.KeyKind.MENU);
            mMap.put(getStr(R.string.voice_remote_menu), rrMenu);

            //MSMessage.KeyKind.RIGHT 右
            RemoteRunnable rrRight =  new RemoteRunnable(MSMessage.KeyKind.RIGHT);
            mMap.put(getStr(R.string.voice_remote_right1), rrRight);
            mMap.put(getStr(R.string.voice_remote_right2), rrRight);
        }

        //MSMessage.KeyKind.LEFT 上一页
        FlingRunnable frPrevious =  new FlingRunnable(MSMessage.KeyKind.LEFT);
        mMap.put(getStr(R.string.voice_remote_previouspage1), frPrevious);
        mMap.put(getStr(R.string.voice_remote_previouspage2), frPrevious);
        
        //MSMessage.KeyKind.RIGHT 下一页
        FlingRunnable frNext =  new FlingRunnable(MSMessage.KeyKind.RIGHT);
        mMap.put(getStr(R.string.voice_remote_nextpage1), frNext);
        mMap.put(getStr(R.string.voice_remote_nextpage2), frNext);
        mMap.put(getStr(R.string.voice_remote_nextpage3), frNext);
        
    }
    
    private String getStr(int id){        
        return mContext.getResources().getString(id);
    }
    
    /**
     * Does nothing when no multiscreen callback is registered.
     */
    class FlingRunnable implements Runnable {

        private MSMessage.KeyKind mKeyKind;

        FlingRunnable(MSMessage.KeyKind keyKind) {
            mKeyKind = keyKind;
        }

        public void run() {
            IMSListener listener =VoiceController.getVoiceEvent().getMSCallback();
            if(listener != null)
            listener.onFlingEvent(mKeyKind);
        }
    }

    /**
     * Being static, it holds no reference to a RemoteRunnables instance; the context is read from
     * VoiceController on each run, not at construction.
     */
    public static class RemoteRunnable implements Runnable {

        private MSMessage.KeyKind mKeyKind;

        RemoteRunnable(MSMessage.KeyKind keyKind) {
            mKeyKind = keyKind;
        }

        public void run() {
            Context context = VoiceController.getVoiceEvent().getContext();
            MsUtils.sendSysKey(context, mKeyKind);
        }

        /**
         * Like run, but returns the boolean from MsUtils.sendSysKey, which run discards.
         */
        public boolean runWithResult() {
            Context context = VoiceController.getVoiceEvent().getContext();
            return MsUtils.sendSysKey(context, mKeyKind);
        }

    }

}
