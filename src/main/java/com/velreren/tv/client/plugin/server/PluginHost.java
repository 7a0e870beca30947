/*
 * Keeps a process-wide registry of loaded plugins, each a PluginProvider created from a dex or APK
 * file path or from an installed package name, plus a class name. initizlie must run before
 * instance returns anything but null. addPlugin builds a plugin context, swaps in the plugin class
 * loader through ContextClassLoaderSwitcher, instantiates the class and stores it. The feature
 * queries then walk the stored providers under the lock that guards the list, asking each for
 * features of a given type.
 */
package com.velreren.tv.client.plugin.server;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.velreren.tv.client.plugin.IFeature;
import com.velreren.tv.client.plugin.Log;
import com.velreren.tv.client.plugin.PluginProvider;
import com.velreren.tv.client.plugin.utils.Util;

import dalvik.system.DexClassLoader;
import dalvik.system.PathClassLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Plugin host
 * 
 *
 */
public class PluginHost {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_UNKNOWN = 1;
    public static final int CODE_VERSION_NOT_MATCH = 2;

    private static final String TAG = "PluginHost";

    /**
     * One registered plugin; path and className together are its identity for lookup and removal.
     */
    private static class Holder{

        String path;
        String className;
        PluginProvider manager;

        public Holder(String path, String className, PluginProvider manager){
            this.path = path;
            this.className = className;
            this.manager = manager;
        }
    }

    private static PluginHost sInstance;
    /**
     * Guarded by synchronizing on the list itself; insertion order is the order in which features
     * are returned.
     */
    private final List<Holder> mPlugins = new ArrayList<Holder>();

    private Context mContext;

    private ContextClassLoaderSwitcher mSwitcher;

    /**
     * Creates the singleton only on the first call; later calls keep the first context even if
     * another is passed.
     */
    public static synchronized void initizlie(Context context){
        if(sInstance == null){
            sInstance = new PluginHost(context);
        }
    }

    /**
     * Only clears the reference; nothing is called on the loaded plugins, and instance returns
     * null until initizlie runs again.
     */
    public static synchronized void release(){
        sInstance = null;
    }

    public static PluginHost instance(){
        return sInstance;
    }

    private PluginHost(Context context){
        // Holding the application context keeps the host from retaining a shorter-lived context
        // passed in.
        mContext = context.getApplicationContext();
        mSwitcher = new ContextClassLoaderSwitcher();
    }

    public int addPlugin(String pathOrPackageName, String className) {

        int code = CODE_UNKNOWN;

        // A pair already registered reports success without loading it again.
        if(containPlugin(pathOrPackageName, className)){
            code = CODE_SUCCESS;
        }else{
            try {

                Context context = createPluginContext(pathOrPackageName);

                Class<?> pluginClass = context.getClassLoader().loadClass(className);

                // Needs an accessible no-argument constructor; a failure here, or a class that is
                // not a PluginProvider at the cast below, lands in the catch and leaves code as
                // CODE_UNKNOWN.
                Object pluginInstance = pluginClass.newInstance();

                PluginProvider pluginProvider = (PluginProvider)pluginInstance;
                // The provider receives both the host application context and its own plugin
                // context.
                pluginProvider.initialize(mContext, context);

                synchronized (mPlugins) {
                    mPlugins.add(new Holder(pathOrPackageName, className, pluginProvider));
                    code = CODE_SUCCESS;
                }

            } catch (Throwable e) {
                Log.e(TAG, "addPlugin("+pathOrPackageName+", "+className+") fail!", e);
            }
        }

        if(Log.DEBUG){
            Log.d(TAG, "addPlugin("+pathOrPackageName+", "+className+") return "+code);
        }

        return code;
    }

    private Context createPluginContext(String pathOrPackageName) throws PackageManager.NameNotFoundException{

        Context context = null;

        // A path that Util.isAvaliableFile accepts is loaded as code from that file; anything else
        // is treated as an installed package name.
        if(Util.isAvaliableFile(pathOrPackageName)){

            ClassLoader pluginClassLoader = createDexClassLoader(pathOrPackageName);

            context = new ContextProxy(mContext, pathOrPackageName);
            // In this branch the switch targets the host's own application context, not the plugin
            // context.
            mSwitcher.doSwitch(mContext, pluginClassLoader);

        }else{
            PackageManager pm = mContext.getPackageManager();
            // Throws NameNotFoundException when no such package is installed; addPlugin catches it
            // and returns CODE_UNKNOWN.
            ApplicationInfo appInfo = pm.getApplicationInfo(pathOrPackageName, 0);

            String apkPath = appInfo.sourceDir;

            // The parent is the host loader, so host classes stay visible to plugin code through
            // parent delegation.
            ClassLoader pluginClassLoader = new PathClassLoader(apkPath, mContext.getClassLoader());
            // CONTEXT_INCLUDE_CODE lets the package context load the plugin's code;
            // CONTEXT_IGNORE_SECURITY allows that even when the package does not share the host's
            // user ID.
            context = mContext.createPackageContext(pathOrPackageName, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            mSwitcher.doSwitch(context, pluginClassLoader);
        }

        return context;
    }

    private DexClassLoader createDexClassLoader(String dexPath){

        // Optimized dex output goes to the app-private directory from getDir("dex"), created if
        // absent; no native library path is given.
        File dexOutputDir = mContext.getDir("dex", 0);
        String dexOutputPath = dexOutputDir.getAbsolutePath();
        DexClassLoader dexClassLoader = new DexClassLoader(dexPath, dexOutputPath, null, mContext.getClassLoader());

        return dexClassLoader;
    }

    public boolean removePlugin(String pathOrPackageName, String className){

        // Removes every matching entry, not just the first; nothing is called on a removed
        // provider, and the method returns true whether or not anything matched.
        synchronized (mPlugins) {
            Iterator<Holder> iterator = mPlugins.iterator();
            while(iterator.hasNext()){
                Holder holder = iterator.next();
                if(pathOrPackageName != null && pathOrPackageName.equals(holder.path) && className != null && className.equals(holder.className)){
                    iterator.remove();
                }
            }
        }

        return true;
    }

    private boolean containPlugin(String pathOrPackageName, String className){

        boolean result = false;

        synchronized (mPlugins) {

            Iterator<Holder> iterator = mPlugins.iterator();

            while(iterator.hasNext()){
                Holder holder = iterator.next();
                // Null arguments never match, so a lookup with a null path or class name is always
                // false.
                if(pathOrPackageName != null && pathOrPackageName.equals(holder.path) && className != null && className.equals(holder.className)){
                    result = true;
                    break;
                }
            }
        }

        if(Log.DEBUG){
            Log.d(TAG, "containPlugin("+pathOrPackageName+", "+className+") return "+result);
        }

        return result;
    }

    public List<IFeature> getFeatures(int type) {

        final List<IFeature> plugins = new ArrayList<IFeature>();

        synchronized (mPlugins) {

            Iterator<Holder> iterator = mPlugins.iterator();

            while(iterator.hasNext()){
                Holder holder = iterator.next();
                // Each provider's getFeature runs while the list lock is held; a null result is
                // skipped.
                List<IFeature> temp = holder.manager.getFeature(type);
                if(temp!= null){
                    plugins.addAll(temp);
                }
            }
        }

        if(Log.DEBUG){
            Log.d(TAG, "getFeatures("+type+") return "+plugins);
        }

        // Never null; for example, providers returning [f1, f2], null and [f3] yield [f1, f2, f3].
        return plugins;
    }

    public IFeature getFeature(int type) {

        IFeature feature = null;

        List<IFeature> features = getFeatures(type);
        if(!features.isEmpty()){
            // First in registration order, so with the example above the result is f1; null when
            // no provider has the type.
            feature = features.get(0);
        }

        if(Log.DEBUG){
            Log.d(TAG, "getFeatures("+type+") return "+feature);
        }

        return feature;
    }

    public List<IFeature> getFeatures(String pathOrPackageName, String className, int type) {

        final List<IFeature> plugins = new ArrayList<IFeature>();

        synchronized (mPlugins) {

            Iterator<Holder> iterator = mPlugins.iterator();

            while(iterator.hasNext()){
                Holder holder = iterator.next();

                // Only providers registered under exactly this path and class are asked.
                if(pathOrPackageName != null && pathOrPackageName.equals(holder.path) && className != null && className.equals(holder.className)){

                    List<IFeature> temp = holder.manager.getFeature(type);
                    if(temp!= null){
                        plugins.addAll(temp);
                    }
                }
            }
        }

        if(Log.DEBUG){
            Log.d(TAG, "getFeatures("+pathOrPackageName+", "+className+", "+type+") return "+plugins);
        }

        return plugins;
    }

    public IFeature getFeature(String pathOrPackageName, String className, int type) {

        IFeature feature = null;

        List<IFeature> features = getFeatures(pathOrPackageName, className, type);
        if(!features.isEmpty()){
            // Null when the pair is not registered or its provider returns no features of the
            // type.
            feature = features.get(0);
        }

        if(Log.DEBUG){
            Log.d(TAG, "getFeatures("+pathOrPackageName+", "+className+", "+type+") return "+feature);
        }

        return feature;
    }
}
