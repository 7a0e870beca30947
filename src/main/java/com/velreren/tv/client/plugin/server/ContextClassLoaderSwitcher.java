/*
 * Replaces, by reflection, the class loader stored in a context's package info with a
 * ClassLoaderProxy built from the original loader and a given plugin loader. doSwitch unwraps a
 * ContextWrapper to its base, reads mPackageInfo, calls getClassLoader on it, then overwrites its
 * mClassLoader field.
 */
package com.velreren.tv.client.plugin.server;

import android.content.Context;
import android.content.ContextWrapper;

import com.velreren.tv.client.plugin.Log;
import com.velreren.tv.client.plugin.utils.IMethodHolder;
import com.velreren.tv.client.plugin.utils.ObjectFiledHolder;
import com.velreren.tv.client.plugin.utils.ObjectMethodHolder;

/**
 * For switch Context ClassLoader to plugin's ClassLoader
 *
 */
public class ContextClassLoaderSwitcher {

    private final static String TAG = "ContextClassLoaderSwitcher";

    public void doSwitch(Context context, ClassLoader classLoader){

        if(Log.DEBUG){
            Log.w(TAG, "ClassLoaderSwitcher("+context+", "+classLoader+")");
        }

        try {
            Object simpleContext = context;

            if(context instanceof ContextWrapper){
                ObjectFiledHolder<Object> baseHolder = new ObjectFiledHolder<Object>(context, "mBase");
                simpleContext = baseHolder.get();
            }

            ObjectFiledHolder<Object> packageInfoHolder = new ObjectFiledHolder<Object>(simpleContext, "mPackageInfo");
            Object packageInfo = packageInfoHolder.get();

            // The result is discarded; the call runs for its effect on packageInfo before
            // mClassLoader is read.
            IMethodHolder m = new ObjectMethodHolder(packageInfo, "getClassLoader");
            m.invoke();

            ObjectFiledHolder<ClassLoader> classLoaderHolder = new ObjectFiledHolder<ClassLoader>(packageInfo, "mClassLoader");
            ClassLoader oClassLoader = classLoaderHolder.get();

            classLoaderHolder.set(new ClassLoaderProxy(oClassLoader, classLoader));
        } catch (Throwable t) {
            // Every failure is swallowed and logged only when Log.DEBUG is set; a failure before
            // the set leaves the original loader in place.
            if(Log.DEBUG){
                Log.w(TAG, "doSwitch() fail!", t);
            }
        }
    }
}
